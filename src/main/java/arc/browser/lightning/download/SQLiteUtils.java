/*
 * Records downloaded files in table file_downloaded_two, keyed by url. Each operation opens the
 * database through getSQLiteDatabase, which creates the table on first use, does its work and
 * closes it. insertData refuses rows that isUrlExist already matches and stores id "-1"; updateId
 * later replaces that value so deleteDataById can find the row. updateStatus, updateId and
 * deleteData address rows by url. delete works on a separate database's downloads table by _id.
 */
package arc.browser.lightning.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQLiteUtils {
	public static SQLiteDatabase getSQLiteDatabase(Context context) {
		SQLiteDatabase db = context.openOrCreateDatabase("coccoc_ntt_browser.db", Context.MODE_PRIVATE, null);
		if(! isTableExists("file_downloaded_two",db)){
			String query = "CREATE TABLE file_downloaded_two "
					+" (  url TEXT "
					+" primary key,"
					+"name TEXT,"
					+"type TEXT,"
					+"uri TEXT,"
					+"domain TEXT,"
					+"status TEXT,"
					+"size TEXT,"
					+"exp TEXT,"
					+"id TEXT"
					+")";
			db.execSQL(query);
		}
		return db;
	}
	/**
	 * m.youtube.com entries are matched by name alone, others by url or uri. String.valueOf turns
	 * a null argument into the text "null", so no bind argument is null.
	 */
	public static boolean isUrlExist(Context context,String url,String uri,SQLiteDatabase sqldb,String domain,String name){
		String Query ;
		String[] args;
		if(domain.contains("m.youtube.com")){
			Query = "select * from file_downloaded_two where name=?";
			args = new String[]{String.valueOf(name)};
		}else{
			Query = "select * from file_downloaded_two where url=? or uri=?";
			args = new String[]{String.valueOf(url), String.valueOf(uri)};
		}
		Cursor cur = sqldb.rawQuery(Query, args);
		boolean flag = true;
		// Any matching row counts as existing; the cursor is closed on both branches.
		if(cur.getCount() <= 0){
			flag = false;
			cur.close();
		}
		else{
			cur.close();
			flag = true;
		}
		return flag;
	}
	public static boolean isTableExists(String tableName,SQLiteDatabase db) {
		String queryTableName = "select DISTINCT tbl_name from sqlite_master where tbl_name = '"+tableName+"'";
		Cursor cr = db.rawQuery(queryTableName, null);
		if(cr != null){
			if(cr.getCount()>0){
				cr.close();
				return true;
			}
			cr.close();
		}
		return false;
	}
	public static void updateStatus(Context context,String url,String stt){
		SQLiteDatabase db = getSQLiteDatabase(context);
		ContentValues cv = new ContentValues();
		cv.put("status", stt);
		db.update("file_downloaded_two", cv, "url=?", new String[]{String.valueOf(url)});
		SQLiteUtils.closeDatabase(db);
	}
	public static void updateId(Context context,String url,String id){
		SQLiteDatabase db = getSQLiteDatabase(context);
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		db.update("file_downloaded_two", cv, "url=?", new String[]{String.valueOf(url)});
		SQLiteUtils.closeDatabase(db);
	}
	public static void closeDatabase(SQLiteDatabase db){
		db.close();
	}
	/**
	 * Returns -1 both for a duplicate and on any exception, otherwise the new row id. The finally
	 * block closes the database even on the early return.
	 */
	public static long insertData(Context c,String url,String uri,String name,String status ,String type,String domain,String size,String exp){
		long value = -1;
		SQLiteDatabase db = SQLiteUtils.getSQLiteDatabase(c);
		try {
			if(SQLiteUtils.isUrlExist(c, url, uri, db,domain,name)) {
				return -1;
			}
			ContentValues value1 = new ContentValues();
			value1.put("url", url);
			value1.put("uri", uri);
			value1.put("name", name);
			value1.put("status", status);
			value1.put("type", type);
			value1.put("domain", domain);
			value1.put("size", size);
			value1.put("exp", exp);
			// Placeholder id until updateId stores the real one.
			value1.put("id", "-1");
			value = db.insert("file_downloaded_two", null, value1);
		} catch(Exception e) {

		} finally {
			SQLiteUtils.closeDatabase(db);
		}
		
		return value;
	}
	
	public static void deleteData(Context context,String url){
		SQLiteDatabase db = SQLiteUtils.getSQLiteDatabase(context);
		db.delete("file_downloaded_two", "url=?",new String[]{url});
		SQLiteUtils.closeDatabase(db);
	}
	public static void deleteDataById(Context context,String id){
		SQLiteDatabase db = SQLiteUtils.getSQLiteDatabase(context);
		db.delete("file_downloaded_two", "id=?",new String[]{id});
		SQLiteUtils.closeDatabase(db);
	}
	
	public static String[][] getAllFileName(Context context){
		int[] size = new int[2];
		
		SQLiteDatabase db = getSQLiteDatabase(context);
		// Null columns select all of them in table order: url, name, type, uri, domain, status,
		// size, exp, id. That order fixes the indices 0 to 8 below.
		Cursor cr = db.query("file_downloaded_two", null, null, null, null, null, null);
		cr.moveToFirst();
		size[0] = cr.getCount();
		size[1] = 9;
		String[][] result = new String[size[0]][size[1]];
		int i = 0;
		while(!cr.isAfterLast()){
			String name=cr.getString(1);
			// Only the name column gets a fallback text when it is null.
			if(cr.getString(1) == null){
				name = "Chưa rõ";
			}
			result[i][0] = new String(cr.getString(0));
			result[i][1] = new String(name);
			result[i][2] = new String(cr.getString(2));
			result[i][3] = new String(cr.getString(3));
			result[i][4] = new String(cr.getString(4));
			result[i][5] = new String(cr.getString(5));
			result[i][6] = new String(cr.getString(6));
			result[i][7] = new String(cr.getString(7));
			result[i][8] = new String(cr.getString(8));
			i++;
			cr.moveToNext();
		}
		cr.close();
		closeDatabase(db);
		return result;
	}
	public static void delete(Context context,String id) {
		// Opened directly rather than through getSQLiteDatabase, so no table is created here.
		SQLiteDatabase db = context.openOrCreateDatabase("coccoc_ntt_downloads.db", Context.MODE_PRIVATE, null);
		db.delete("downloads", "_id=?", new String[]{id});
		closeDatabase(db);
	}
}
