/*
 * Sets the activity_ajxcsob40 layout as its content on creation and holds no state or other logic.
 */
package com.norberex.kuai.ezeuqe4;

import android.app.Activity;
import android.os.Bundle;

import com.norberex.kuai.R;

public class Ajxcsob40Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajxcsob40);
    }

}
