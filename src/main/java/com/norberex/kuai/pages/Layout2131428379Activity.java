/*
 * Shows the layout activity_layout2131428379 as this activity's whole screen, with no other setup,
 * state or logic.
 */
package com.norberex.kuai.pages;

import android.app.Activity;
import android.os.Bundle;

import com.norberex.kuai.R;

public class Layout2131428379Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout2131428379);
    }
}
