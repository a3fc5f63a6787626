// Stand-in for com.svkj.basemvvm.base.BaseViewModel (the MVVM base library, not served by any
// registry): the application-scoped view model the screens' view models extend.
package com.svkj.basemvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
