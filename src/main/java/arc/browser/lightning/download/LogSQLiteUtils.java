/*
 * Keeps a log of user actions in a private SQLite database. Each row holds a user id, the local
 * date and time of insertion, a url, exp and type. Every static operation opens the database
 * through getSQLiteDatabase, which creates the table on first use, then runs one statement and
 * closes the handle.
 */
package arc.browser.lightning.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogSQLiteUtils {
	/**
	 * Opens or creates the log database and its table on every call; callers here close the handle
	 * when done.
	 */
	public static SQLiteDatabase getSQLiteDatabase(Context context) {
		SQLiteDatabase db = context.openOrCreateDatabase("ntt_browser_log_user.db", Context.MODE_PRIVATE, null);
		if(! isTableExists("log_user",db)){
			String query = "CREATE TABLE log_user "
					+" ( "
					+" id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+"user_id TEXT,"
					+"date TEXT,"
					+"time TEXT,"
					+"url TEXT,"
					+"exp TEXT,"
					+"type TEXT"
					+")";
			db.execSQL(query);
		}
		return db;
	}
	public void createTable(){
		
	}
	public static boolean isTableExists(String tableName,SQLiteDatabase db) {
		// Looks up sqlite_master by table name; any matching row means the table exists. The
		// cursor is closed on both paths.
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
	public int generateId(){
		return 0;
	}
	/**
	 * SimpleDateFormat without a locale uses the default locale and time zone, so both stamps
	 * follow the device settings.
	 */
	public static String getDate(){
		Date date = new Date();
		String strDateFormat = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
		return sdf.format(date);
	}
	public static String getTime(){
		Date date = new Date();
		String strDateFormat = "HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
		return sdf.format(date);
	}
	public static long insertData(Context context,String userId,String url,String exp ,String type){
		ContentValues value = new ContentValues();
		value.put("user_id", userId);
		value.put("date", LogSQLiteUtils.getDate());
		value.put("time", LogSQLiteUtils.getTime());
		value.put("url", url);
		value.put("exp", exp);
		value.put("type", type);
		SQLiteDatabase db = LogSQLiteUtils.getSQLiteDatabase(context);
		// insert gives the new row id, or -1 if the row could not be written.
		long id = db.insert("log_user", null, value);
		db.close();
		return id;
	}
	
	public static void deleteData(Context context,int id){
		SQLiteDatabase db = LogSQLiteUtils.getSQLiteDatabase(context);
		db.delete("log_user", "id=?",new String[]{id+""});
		db.close();
	}
	public static String[][] getAllUserLog(Context context){
		int[] size = new int[2];
		
		SQLiteDatabase db = getSQLiteDatabase(context);
		Cursor cr = db.query("log_user", null, null, null, null, null, null);
		cr.moveToFirst();
		// An empty table gives a 0-by-7 array; 7 matches the columns id through type.
		size[0] = cr.getCount();
		size[1] = 7;
		String[][] result = new String[size[0]][size[1]];
		int i = 0;
		// If an exception occurs, the rows read so far are returned and the rest stay null. The
		// finally block closes the cursor and the database either way.
		try{
			while(!cr.isAfterLast()){
				// Concatenating with "" turns a null column into the text "null".
				result[i][0] = new String(cr.getInt(0)+"");
				result[i][1] = new String(cr.getString(1)+"");
				result[i][2] = new String(cr.getString(2)+"");
				result[i][3] = new String(cr.getString(3)+"");
				result[i][4] = new String(cr.getString(4)+"");
				result[i][5] = new String(cr.getString(5)+"");
				result[i][6] = new String(cr.getString(6)+"");
				i++;
				cr.moveToNext();
			}
			return result;
		}catch(Exception e){
		}finally{
			cr.close();
			db.close();
		}
		return result;
	}
}
