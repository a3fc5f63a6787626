/*
 * Keeps link navigation inside the WebView; the activity passed to the constructor is not stored.
 */
package app.ui.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norberex.kuai.ui.WebViewActivity;

public class InlineWebViewClient extends WebViewClient {
    public InlineWebViewClient(WebViewActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Load every link in this same WebView
        view.loadUrl(url);
        // Returning true tells WebView that the load was handled here.
        return true;
    }
}
