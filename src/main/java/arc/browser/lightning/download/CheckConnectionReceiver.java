/*
 * Reacts to a broadcast only while this app's package owns the top running task. A connected
 * network shows a toast and re-arms the static flag. A lost network opens ShowDialogActivity once,
 * and later disconnected broadcasts do nothing until a connected one sets the flag again.
 */
package arc.browser.lightning.download;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talvedex.coccoc.R;

import java.util.List;

public class CheckConnectionReceiver extends BroadcastReceiver {

	/**
	 * Static, so the one-shot state outlives each receiver instance within the process.
	 */
	static boolean flag = true;
	@Override
	public void onReceive(Context context, Intent intent) 
	{      
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List< ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(Integer.MAX_VALUE); 
		boolean isActivityFound =false;
		// getRunningTasks lists the most recent task first, so entry 0 is the foreground task.
		if (taskInfo.get(0).topActivity.getPackageName().equalsIgnoreCase(context.getPackageName())) {          
			isActivityFound = true;
		}
		if(isActivityFound){
			if (checkConnection(context)) {
				flag = true;
				Toast.makeText(context, "Internet Connected !",Toast.LENGTH_LONG).show();
			}else{
				if(flag){
					flag = false;
					Intent intent1 = new Intent(context, ShowDialogActivity.class);
					// Needed because the activity is started from a non-Activity context.
					intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent1);
				}
			}
		}
	}
	/**
	 * Builds a title-less dialog from alert_layout with fixed texts. It shows the dialog 100 ms
	 * later through a Handler on the calling thread's looper.
	 */
	private void showDialog(Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		dialog.setContentView(R.layout.alert_layout);
		TextView tvDialog = (TextView)dialog.findViewById(R.id.tvDialog);
		Button btYes = (Button)dialog.findViewById(R.id.btYes);
		Button btNo = (Button)dialog.findViewById(R.id.btNo);
		tvDialog.setText("Mất kết nối, Vui lòng kiểm tra lại !");
		btYes.setText("OK");
		btNo.setText("Cài đặt");
		btYes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		btNo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				dialog.show();
			}
		}, 100);
	}
	/**
	 * Tries wifi, then mobile, then the active network, and stops at the first connected one.
	 * Returns false only when all three are null or not connected.
	 */
	public boolean checkConnection(Context context) {
        boolean result = true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        
        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo==null || !netInfo.isConnected()) {
        	 netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
             if (netInfo==null || !netInfo.isConnected()) {
            	 netInfo = cm.getActiveNetworkInfo();
                 if (netInfo==null || !netInfo.isConnected()) {
                	 result = false;
                 }
             }
        }

        return result;
    }
}
