/*
 * Contact screen that shows a phone number from the saved system config, or a string resource when
 * the saved number is empty. The back button's listener is set twice, and the one set last in
 * onCreate replaces the first.
 */
package com.veldalin.quan.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.veldalin.quan.R;
import com.veldalin.quan.utils.SharePreferenceUtils;

import app.ui.actions.mine.ContactUsBackClickListener;
import app.ui.actions.mine.ContactUsInitBackClickListener;

/**
 * 描述： 联系我们
 */
public class ContactUsActivity extends AppCompatActivity {
    public MyBinding mViewDataBinding;

    public class MyBinding {
        public ImageView imgBack = findViewById(R.id.img_back);
        public TextView tvContactNo = findViewById(R.id.tv_contactNo);
    }

    public void initView() {
        String contactInfo;
        // TextUtils.isEmpty is true for both null and "", so either case uses the resource string.
        if (TextUtils.isEmpty(SharePreferenceUtils.getSystemConfigInfo(this).getTelNum())) {
            contactInfo = this.getResources().getString(R.string.contact_num);
        } else {
            contactInfo = SharePreferenceUtils.getSystemConfigInfo(this).getTelNum();
        }

        // Replaced by the listener set at the end of onCreate, since a view keeps only one click
        // listener.
        mViewDataBinding.imgBack.setOnClickListener(new ContactUsInitBackClickListener(this));
        mViewDataBinding.tvContactNo.setText("联系方式：" + contactInfo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        setContentView(R.layout.walk_activity_contact_us);
        mViewDataBinding = new MyBinding();
        initView();

        // Runs after initView, so this listener is the one the back button keeps.
        mViewDataBinding.imgBack.setOnClickListener(new ContactUsBackClickListener(this));
    }
}
