// Stand-in for com.svkj.basemvvm.base.MvvmActivity (the MVVM base library, not served by any
// registry). onCreate sets the layout getLayoutId() through data binding into A, hands the view
// model m() to the layout's variable l(), then calls initView() and initData(). g() asks for a
// full-screen window; n(Class) gives the activity's view model of that class.
package com.svkj.basemvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class MvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {
    public V A;
    public VM viewModel;

    public abstract int getLayoutId();

    public abstract VM m();

    public abstract int l();

    public abstract void initView();

    public abstract void initData();

    public boolean g() {
        return false;
    }

    public <T extends ViewModel> T n(Class<T> cls) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(cls);
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (g()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        A = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = m();
        A.setVariable(l(), viewModel);
        A.setLifecycleOwner(this);
        A.executePendingBindings();
        initView();
        initData();
    }
}
