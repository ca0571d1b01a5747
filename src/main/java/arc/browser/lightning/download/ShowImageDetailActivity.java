/*
 * Opens the address passed in the "URL" intent extra inside a WebView with JavaScript on, after
 * showing that address in a toast.
 */
package arc.browser.lightning.download;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.talvedex.coccoc.R;

public class ShowImageDetailActivity extends Activity {

    WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.long_click_popup);
        wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        wv.setWebViewClient(new WebViewClient());
        wv.getSettings().setJavaScriptEnabled(true);
        Toast.makeText(this,"i"+getIntent().getStringExtra("URL"),Toast.LENGTH_LONG).show();
        wv.loadUrl(getIntent().getStringExtra("URL"));
    }
}
