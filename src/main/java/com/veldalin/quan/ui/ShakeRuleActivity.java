/*
 * Shows the shake event's rules page; tapping the back view returns to the previous screen.
 */
package com.veldalin.quan.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.veldalin.quan.R;

/**
 * 摇一摇活动规则
 */
public class ShakeRuleActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.walk_activity_shake_rule);
        findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the default back handling, which finishes this screen.
                onBackPressed();
            }
        });
    }
}
