/*
 * Shows a web page under a back bar: open starts it with a type extra, and onCreate maps the type
 * to a title and page, or loads a caller-given url for unlisted types.
 */
package com.miletia.day.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norberex.kuai.R;

import lib.app.core.ui.AppWebViewClient;

public class WebViewActivity extends AppCompatActivity {
    public int pageType = 0;
    public TextView titleView;
    public WebView webView;


    /**
     * Only the type extra is set here; a type other than 0, 1 or 3 also needs a url extra, which
     * this method does not pass.
     */
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webView);
        titleView = findViewById(R.id.tv_title);
        ImageView imageView = findViewById(R.id.img_titleBack);
        // The back icon and the title get the same dark grey.
        imageView.setImageTintList(ColorStateList.valueOf(0xff232323));
        titleView.setTextColor(0xff232323);
        // The back area acts like the system back button.
        findViewById(R.id.rl_titleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Enables JavaScript, DOM storage, zoom controls and a wide viewport, and lets HTTPS pages
        // load HTTP content.
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new AppWebViewClient(this));
        // Without extras the title stays as laid out and nothing loads.
        if (getIntent().getExtras() != null) {
            pageType = getIntent().getExtras().getInt("type");
            String appName = getResources().getString(R.string.app_name);
            // Types 0 and 1 append the app name to the agreement page's query; default comes
            // before case 3 in the source but only catches values with no case, such as 2.
            switch (pageType) {
                case 0:
                    titleView.setText("用户协议");
                    webView.loadUrl("https://agreement.example/veldalin/yhxy.html?appName=" + appName + "&appTheme=示例企业");
                    break;
                case 1:
                    titleView.setText("隐私政策");
                    webView.loadUrl("https://agreement.example/veldalin/ysxy.html?appName=" + appName + "&appTheme=示例企业");
                    break;
                default:
                    // This branch leaves the title unset.
                    String url = getIntent().getExtras().getString("url");
                    webView.loadUrl(url);
                    break;
                case 3:
                    titleView.setText("会员协议");
                    webView.loadUrl("https://agreement.example/veldalin/com.norberex.kuai/xiaomi/hyxy.html");
                    break;
            }
        }
    }

}
