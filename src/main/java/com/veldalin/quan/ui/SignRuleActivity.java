/*
 * Shows the sign-in rules full screen. The layout draws under a transparent status bar with the
 * action bar hidden. The rules text is filled from a string resource, and tapping the back view
 * finishes the screen.
 */
package com.veldalin.quan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.veldalin.quan.R;

/**
 * Sign-in rules page, opened from SignDayDialog's rule link.
 */
public class SignRuleActivity extends AppCompatActivity {

    public TextView tvContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content extend behind the status bar,
        // which the next line makes transparent so that the layout's own top shows through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        //隐藏ActionBar
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar gives null when the theme has no action bar, and then there is
        // nothing to hide.
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.walk_activity_sign_rule);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Set after the back listener, from a resource, so the text follows the device language
        // like any string resource.
        tvContent.setText(R.string.sign_rules);
    }
}
