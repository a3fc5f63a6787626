/*
 * Sets the activity_bxvhugb32 layout as its content on creation and holds no state or other logic.
 */
package com.norberex.kuai.ezeuqe4;

import android.app.Activity;
import android.os.Bundle;

import com.norberex.kuai.R;

public class Bxvhugb32Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bxvhugb32);
    }

}
