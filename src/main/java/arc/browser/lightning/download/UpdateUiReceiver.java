/*
 * Acts only on broadcasts with the "com.thanh.lightning.update_two" action, passing the download
 * id they carry to two SQLiteUtils delete calls.
 */
package arc.browser.lightning.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import acr.browser.lightning.X_MediaObject;

import java.util.ArrayList;

public class UpdateUiReceiver extends BroadcastReceiver {
    ArrayList<X_MediaObject> url=new ArrayList<>();
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.thanh.lightning.update_two")){
            intent.getStringExtra("link").split("/");

            // A missing id extra yields -2, which is still passed on as the string "-2".
            long id = intent.getLongExtra("id",-2);
            SQLiteUtils.delete(context,id+"");

            SQLiteUtils.deleteDataById(context, ""+id);

        }
    }
}
