/*
 * Hosts the three main tabs and the step counter. The view model's currentTab LiveData drives an
 * observer that creates each tab fragment once, hides the old one and shows or adds the new one,
 * and loads an interstitial ad for non-members at most every 500 ms. StepSensorListener turns the
 * cumulative step counter into today's steps, using a baseline kept in the "JUZHEN_Account_DATA"
 * preferences, and pushes the result to the walk fragment at most once a second. Permissions are
 * requested one at a time from permissionStack, and each grant result calls requestNextPermission
 * again. The back key returns to the walk tab, then needs a second press within two seconds to
 * exit.
 */
package com.norberex.kuai.ui;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.hhjz.adlib.R;
import com.norberex.kuai.MyApplication;
import com.norberex.kuai.bean.EB_BackToFront;
import com.norberex.kuai.bean.EB_ClickEvent;
import com.norberex.kuai.databinding.ActivityMainBinding;
import com.norberex.kuai.databinding.FragmentWalkBinding;
import com.norberex.kuai.ui.mine.MineFragment;
import com.norberex.kuai.ui.walk.WalkFragment;
import com.svkj.basemvvm.base.BaseActivity;
import com.svkj.basemvvm.base.MvvmActivity;
import com.svkj.weatherlib.ry.SVWeatherFragmentRyTwoBlack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Stack;

import app.ad.AdLoader;
import utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MvvmActivity<ActivityMainBinding, MainActivityViewModel> {
    public FragmentManager fragmentManager;
    public WalkFragment walkFragment;
    public MineFragment mineFragment;
    public SVWeatherFragmentRyTwoBlack weatherFragment;

    /**
     * Incremented for each step-detector event whose value is 1.0.
     */
    public int stepDetectCount = 0;
    /**
     * Cumulative value from the last TYPE_STEP_COUNTER event. It stays 0 until the first such
     * event, and while it is 0 the listener computes nothing.
     */
    public int stepCounter = 0;
    /**
     * Time in ms of the last walk-fragment refresh; 0 means none yet, so the first computed count
     * is shown at once.
     */
    public long lastStepUpdateTime = 0L;
    /**
     * Popped last-in first-out, so the permission pushed last is requested first; once the stack
     * is empty, requestNextPermission hands over to the walk fragment's check.
     */
    public Stack<String> permissionStack = new Stack<>();
    @Override
    public int getLayoutId() {
        return com.norberex.kuai.R.layout.activity_main;
    }

    /**
     * Index 0 selects the walk fragment in the tab observer, so back presses return there.
     */
    public static final int DEFAULT_TAB = 0;

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public void initData() {
        // onDestroy unregisters mSensorListener through this same manager.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; both onEventMainThread methods receive posted
        // events on the main thread.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        // MutableLiveData starts at 0, so the first delivery after the activity starts adds the
        // walk fragment with a plain commit; later values switch tabs.
        m().currentTab.observe(this, new Observer<Integer> () {
            @Override
            public void onChanged(Integer value) {
                //切换
                Fragment fragment = null;
                // Fragments are created on first selection and kept in fields, so switching back
                // reuses the same instance and its state.
                switch (value) {
                    case 0:
                        if (walkFragment == null) {
                            walkFragment = new WalkFragment();
                        }
                        fragment = walkFragment;
                        break;
                    case 1:
                        if (weatherFragment == null) {
                            weatherFragment = new SVWeatherFragmentRyTwoBlack();
                        }
                        fragment = weatherFragment;
                        break;
                    case 2:
                        if (mineFragment == null) {
                            mineFragment = new MineFragment();
                        }
                        fragment = mineFragment;
                        break;
                }
                // Selecting the tab already shown changes nothing. Otherwise the old fragment is
                // hidden, not removed, and the new one is shown if already added, or else added
                // under its simple class name as tag.
                if (currentFragment != null && currentFragment != fragment) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    if (fragment.isAdded()) {
                        // commitAllowingStateLoss lets a switch happen after the state has been
                        // saved without an exception, but that transaction is then not part of the
                        // saved state.
                        ft.hide(currentFragment).show(fragment).commitAllowingStateLoss();
                    } else {
                        ft.hide(currentFragment)
                                .add(R.id.frameLayout,fragment,fragment.getClass().getSimpleName())
                                .commitAllowingStateLoss();
                    }
                    currentFragment = fragment;
                } else if (currentFragment == null) {
                    fragmentManager.beginTransaction().add(R.id.frameLayout,fragment,fragment.getClass().getSimpleName()).commit();
                    currentFragment = fragment;
                }

                //插屏
                if (!"1".equals(MyApplication.getInstance().getMemberStatus())) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Members, whose status is "1", get no tab ad, and a null status counts as
                    // non-member. The timestamp moves only when an ad loads: switches at 1000 ms
                    // and 1300 ms load one ad, since 300 is not over 500. The first delivery at
                    // start also passes, because the time is compared with 0.
                    if (currentTimeMillis - lastTabSwitchTime > 500) {
                        lastTabSwitchTime = currentTimeMillis;
                        // The ad slot is the tab index plus 3 (walk 3, weather 4, mine 5), apart
                        // from slot 2, which is used on return to the foreground.
                        new AdLoader(MainActivity.this).loadAd(value + 3, "首页切换tab插屏");
                    }
                }
            }
        });

        // Writes agree=true into the same preferences file that holds the step baseline; commit
        // writes synchronously before initView returns.
        SharedPreferences preferences = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("agree", true);
        edit.commit();//agree赋值
    }
    public StepSensorListener mSensorListener;
    public SensorManager mSensorManager;

    /**
     * Requests at most one permission per call, under code 200; onRequestPermissionsResult calls
     * back here on a grant, so the stack is worked through one dialog at a time. A popped
     * permission that is neither BODY_SENSORS nor ACTIVITY_RECOGNITION on Android 10 (Q) or later
     * gets no request, so no result arrives to continue the chain.
     */
    public final void requestNextPermission() {
        if (permissionStack.size() == 0) {
            // 所有申请都已经完成
            if (walkFragment != null) {
                walkFragment.checkPermissionAndSensors();
            }
            return;
        }
        String permission = permissionStack.pop();
        if (permission.equals(Manifest.permission.BODY_SENSORS)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BODY_SENSORS}, 200);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && permission.equals(Manifest.permission.ACTIVITY_RECOGNITION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 200);
        }
    }

    /**
     * Inner class, so it can update the activity's step fields and the walk fragment directly on
     * each event from whichever step sensors it is registered for.
     */
    public class StepSensorListener implements SensorEventListener{

        @Override
        public void onSensorChanged(SensorEvent event) {
            System.out.println("@@@:"+event.sensor.getType()+"--"+Sensor.TYPE_STEP_DETECTOR+"--"+Sensor.TYPE_STEP_COUNTER);
            // Detector events only raise stepDetectCount, so the daily count below then reuses the
            // last counter value, once there is one. The counter reports a cumulative float,
            // truncated to int here.
            if(event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR){
                // A detector event reports 1.0 for each detected step.
                if (event.values[0] == 1.0) {
                    stepDetectCount++;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                stepCounter = (int) event.values[0];
            }
            // Until the counter has reported there is no total to subtract the baseline from.
            if (stepCounter == 0) {
                return;
            }
            long oldCount = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getLong("StepCount", 0l);
            String stepTime = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getString("StepTime", "");
            long step = 0;
            // "StepCount" holds the counter value at the first event of the day named in
            // "StepTime", in local yyyy-MM-dd. Today's steps are the counter minus that baseline.
            // For example, a baseline of 12000 and a counter of 12850 gives 850. A new day, a
            // zero baseline or a counter restarted below it by a reboot makes the current counter
            // the baseline and shows 0.
            if (oldCount != 0 && new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(stepTime) && stepCounter >= oldCount) {
                if (new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(stepTime)) {
                    step = stepCounter - oldCount;
                } else {
                    step = 0;
                }
            } else {
                // Assigned so the log line below shows the new baseline instead of the old one.
                oldCount = stepCounter;
                SharedPreferences.Editor edit = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).edit();
                edit.putLong("StepCount", stepCounter);
                edit.commit();
                edit = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).edit();
                edit.putString("StepTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                edit.commit();
                step = 0;
            }
            Log.d(BaseActivity.TAG, "onSensorChanged: mStepCounter"+stepCounter+" oldCount:"+oldCount+" stepTime："+stepTime+"step"+step);
            // The fragment is refreshed at most once per second. Of events at 10.0 s and 10.4 s,
            // only the first updates it, and the second's count appears only when a later event
            // arrives at 11.0 s or after. currentStep and the text are set before updateProgress
            // runs.
            if(walkFragment!=null && (lastStepUpdateTime == 0 || new Date().getTime() - lastStepUpdateTime >= 1000)){
                lastStepUpdateTime = new Date().getTime();
                walkFragment.currentStep = step;
                ((FragmentWalkBinding) walkFragment.binding).tvCurrentStep.setText(String.valueOf(step));
                walkFragment.updateProgress();
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mSensorManager.unregisterListener(mSensorListener);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_ClickEvent clickEventBus) {
        // Only an event with both clickEvent and clickFromAdd true reaches onClickFromAdd.
        if (clickEventBus.clickEvent) {
            if (clickEventBus.clickFromAdd) {
                onClickFromAdd();
            }
        }
    }

    /**
     * Nothing in the program posts the host EB_ClickEvent, and the add entry it answered is not
     * part of the program, so there is nothing to do.
     */
    public void onClickFromAdd() {
    }

    public long lastBackPressTime = 0L; // 上次按下返回键的时间
    public Fragment currentFragment = null;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On any tab but walk, back switches to DEFAULT_TAB through the LiveData, which runs the
        // tab observer and may load its ad. On the walk tab a press shows a toast and records the
        // time, and a second press within 2000 ms finishes. Presses at 0 and 1500 ms exit; with
        // presses at 0 and 2500 ms, the second shows the toast again. Every back press is consumed
        // by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment!=walkFragment){
                m().currentTab.setValue(DEFAULT_TAB);
                return true;
            } else {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis();
                    AppUtils.showToast(this, "再点一次退出应用");
                    return true;
                }else{
                    finish();
                    return true;
                }
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 前后台切换 插屏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_BackToFront event) {
        // Unlike the tab ad, this slot-2 interstitial has no member check and no throttle.
        if (event.isBackToFront) {
            new AdLoader(MainActivity.this).loadAd(2, "后台切前台插屏");
        }
    }

    public long lastTabSwitchTime = 0L; // 上次切换tab时间

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // An empty permissions array, as when the request is interrupted, is treated like a
            // grant and moves on. A denial shows a toast and leaves the rest of the stack
            // unrequested.
            if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestNextPermission();
            } else {
                // 申请的权限被拒绝
                AppUtils.showToast(this, "获取权限失败,请允许权限后再试");
            }
        }

    }
    @Override
    public MainActivityViewModel m() {
        return n(MainActivityViewModel.class);
    }
    @Override
    public int l() {
        return 7;
    }

}
