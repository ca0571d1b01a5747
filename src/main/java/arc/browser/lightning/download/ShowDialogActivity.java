/*
 * Shows a one-off notice over a blank screen: onCreate builds a custom action bar with an empty
 * title, then opens a title-less dialog saying the internet is disconnected. Every way out of it
 * ends the activity (OK, Setting, cancelling the dialog, or the back icon in the action bar), so
 * the activity lasts only as long as that prompt.
 */
package arc.browser.lightning.download;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedex.coccoc.R;

public class ShowDialogActivity extends Activity implements DialogInterface.OnCancelListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank);
        // An empty title leaves the back icon as the only visible part of the custom bar.
        customActionBar("");
        showDialog();

    }

    /**
     * Swaps the default home icon and title for an inflated custom view whose back icon finishes
     * the activity.
     */
    public void customActionBar(String title) {
        ActionBar mActionBar = getActionBar();
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.custom_action_bar, null);
        TextView tvTitle = (TextView) mCustomView.findViewById(R.id.tvTitleActionBar);
        ImageView ivBack = (ImageView) mCustomView.findViewById(R.id.ibIconActionBar);
        tvTitle.setText(title);
        ivBack.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_previous_normal));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                finish();
            }
        });
        mActionBar.setCustomView(mCustomView);
        // Without this flag the custom view set just above is not displayed.
        mActionBar.setDisplayShowCustomEnabled(true);
    }

    private void showDialog() {
        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.alert_layout);
        TextView tvDialog = (TextView) d.findViewById(R.id.tvDialog);
        Button btYes = (Button) d.findViewById(R.id.btYes);
        Button btNo = (Button) d.findViewById(R.id.btNo);
        // The layout's yes/no buttons are relabelled: btYes becomes OK and only closes, btNo
        // becomes Setting and opens the Wi-Fi settings.
        tvDialog.setText("Internet Disconnected !");
        btYes.setText("OK");
        btNo.setText("Setting");
        btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the system Wi-Fi settings screen, then finishes this activity straight
                // away rather than staying behind it.
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
                finish();
            }
        });
        d.show();
        // Cancelling the dialog, for example with the back key, calls onCancel below, which
        // finishes the activity so the blank screen is not left open.
        d.setOnCancelListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }
}
