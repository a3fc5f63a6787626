// Stand-in for com.svkj.basemvvm.base.BaseActivity (the MVVM base library, not served by any
// registry): the AppCompat activity under MvvmActivity, with the log tag the code reads.
package com.svkj.basemvvm.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = "BaseActivity";
}
