/*
 * Shows an agreement page or any other page in a WebView under a title bar, chosen by the "type"
 * int extra. Types 0, 1 and 3 set a fixed title and load a fixed agreement page, and the first two
 * pass the app name as a query parameter. Any other type loads the "url" extra. The back row calls
 * onBackPressed, and page navigation goes through an InlineWebViewClient that is given this
 * activity.
 */
package com.norberex.kuai.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.R;

import app.ui.listeners.InlineWebViewClient;

public class WebViewActivity extends AppCompatActivity {

    public static final int TYPE_USER_AGREEMENT = 0;            //用户协议

    public WebView webView;
    public TextView titleView;
    /**
     * Stays 0 when the intent has no extras, but in that case no title or page is set at all.
     */
    public int agreementType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norberex.kuai.R.layout.common_webview_title_bottom);
        webView = findViewById(R.id.webView);
        titleView = findViewById(com.hhjz.adlib.R.id.tv_title);
        ((ImageView) findViewById(com.norberex.kuai.R.id.iv_back)).setImageTintList(ColorStateList.valueOf(0xff232323));
        // Same opaque dark gray, 0xff232323 in ARGB, as the back icon tint just above.
        titleView.setTextColor(0xff232323);
        findViewById(com.norberex.kuai.R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With JavaScript, script-opened windows and DOM storage enabled, the loaded pages can run
        // scripts, open windows and use local storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);

        // Lets pages served over https load http subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new InlineWebViewClient(this));
        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without "type" show the user
            // agreement.
            agreementType = getIntent().getExtras().getInt("type");
            String appName = getResources().getString(com.qq.e.R.string.app_name);
            switch (agreementType) {
                case TYPE_USER_AGREEMENT:
                    titleView.setText("用户协议");
                    webView.loadUrl("https://agreement.example/veldalin/yhxy.html?appName=" + appName +
                            "&appTheme=示例企业");
                    break;
                case 1:
                    titleView.setText("隐私政策");
                    webView.loadUrl("https://agreement.example/veldalin/ysxy.html?appName=" + appName +
                            "&appTheme=示例企业" +
                            "&recommended=0");
                    break;
                // Type 2 has no case, so like any unlisted value it falls to default and loads the
                // "url" extra.
                case 3:
                    titleView.setText("会员协议");
                    webView.loadUrl("https://agreement.example/veldalin/com.norberex.kuai/huawei/hyxy.html");
                    break;
                default:
                    String url = getIntent().getExtras().getString("url");
                    webView.loadUrl(url);
                    break;
            }
        }
    }
}
