/*
 * Shows an in-app web page chosen by an int "type" extra and, for arbitrary pages, a "url" extra,
 * both put into the Intent by the two static goWebView launchers. onCreate binds the title bar and
 * back button, then initViews configures the WebView and picks the title and address from those
 * extras.
 */
package com.veldalin.quan.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;

public class WebViewActivity extends AppCompatActivity {

    public WebView webView;
    public TextView tv_title;
    /**
     * getInt returns 0 when the key is absent, so extras without "type" show the first fixed
     * agreement page.
     */
    public int type = 0;

    public static void goWebView(Context context, int type) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("type", type));
    }

    /**
     * Always sends type 2, which no case matches, so the switch takes the default branch and loads
     * the given url.
     */
    public static void goWebView(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("type", 2).putExtra("url", url));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.walk_activity_webview);

        webView = findViewById(R.id.webView);
        tv_title = findViewById(R.id.tv_title);

        ImageView img_titleBack = findViewById(R.id.img_titleBack);
        img_titleBack.setImageTintList(ColorStateList.valueOf(0xff232323));
        tv_title.setTextColor(0xff232323);
        findViewById(R.id.rl_titleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initViews();
    }

    public void initViews() {
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // JavaScript and DOM storage are enabled for script-driven pages, and mixed content lets
        // an HTTPS page load HTTP resources.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // With no extras at all nothing is loaded and the title keeps its layout text.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");

            switch (type) {
                case 0 :
                    tv_title.setText("用户协议");
                    webView.loadUrl("https://agreement.example/veldalin/yhxy.html?appName=" + getResources().getString(R.string.app_name) + "&appTheme=示例企业");
                    break;
                case 1:
                    tv_title.setText("隐私政策");
                    webView.loadUrl("https://agreement.example/veldalin/ysxy.html?appName=" + getResources().getString(R.string.app_name) + "&appTheme=示例企业");
                    break;
                // Default sits before case 3, but Java matches cases by value, so 3 still reaches
                // its own branch; any other type, including 2, loads the url extra and leaves the
                // title unchanged.
                default:
                    webView.loadUrl(getIntent().getExtras().getString("url"));
                    break;
                case 3 :
                    tv_title.setText("会员协议");
                    // Example: package "a.b" and flavor "f" give
                    // .../veldalin/a.b/f/hyxy.html?appName=...
                    webView.loadUrl("https://agreement.example/veldalin/" + ChargeSdk.getInstance().getSdkBuilder().getPackageName() + "/" + ChargeSdk.getInstance().getSdkBuilder().getFlavor() + "/" + "hyxy.html" + "?appName=" + getResources().getString(R.string.app_name) + "&appTheme=示例企业");
                    break;
            }
        }
    }

}
