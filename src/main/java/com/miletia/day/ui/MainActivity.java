/*
 * Hosts the three tabs and keeps today's step total. The view model's tabIndex drives a LiveData
 * observer that lazily creates the walk, weather and mine fragments, hides the current one, shows
 * or adds the chosen one, and loads an ad for non-members. While resumed, StepSensorListener turns
 * the step counter's total into today's steps against a dated baseline kept in preferences and
 * writes it into the walk fragment. EventBus events trigger an ad or a click handler; back presses
 * return to the walk tab or need a second press to exit.
 */
package com.miletia.day.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.norberex.kuai.R;
import com.svkj.basemvvm.base.BaseActivity;
import com.svkj.basemvvm.base.MvvmActivity;
import com.svkj.weatherlib.ry.SVWeatherFragmentRyTwoBlack;
import com.miletia.day.MyApplication;
import com.miletia.day.bean.EB_BackToFront;
import com.miletia.day.bean.EB_ClickEvent;
import com.miletia.day.databinding.ActivityMainBinding;
import com.miletia.day.databinding.FragmentWalkBinding;
import com.miletia.day.ui.mine.MineFragment;
import com.miletia.day.ui.walk.WalkFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lib.app.core.ad.AdLoader;
import lib.toolkit.core.common.data.util.AppUtils;

/**
 * Description : 首页窗口
 * PackageName : com.miletia.day.ui
 */
public class MainActivity extends MvvmActivity<ActivityMainBinding, MainActivityViewModel> {
    public static final int DEFAULT_TAB = 0;
    public WalkFragment walkFragment;
    public SVWeatherFragmentRyTwoBlack weatherFragment;
    public MineFragment mineFragment;
    public FragmentManager fragmentManager;
    public SensorManager sensorManager;
    public StepSensorListener stepListener;
    public int stepDetections = 0;
    /**
     * Latest raw total from TYPE_STEP_COUNTER, which the platform counts since the last reboot,
     * not since this app started.
     */
    public int stepCount = 0;
    /**
     * Time in ms of the last walk-fragment refresh; 0 lets the first event through.
     */
    public long lastSensorUpdate = 0;

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getBindingVariable() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The listener is created here but registered only between onResume and onPause.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        stepListener = new StepSensorListener();
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        // LiveData hands the observer the initial tab 0 once the activity starts, which takes the
        // currentFragment == null branch and adds the walk fragment with a plain commit.
        getViewModel().tabIndex.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Fragment fragment = null;
                // Each fragment is built once and then reused, so a tab keeps its state across
                // switches.
                switch ((int) o) {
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
                // Later switches hide the old fragment and show the new one, adding it first if it
                // was never added, tagged by class name. Reselecting the current tab changes
                // nothing here but still reaches the ad check.
                if (currentFragment != null && currentFragment != fragment) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (fragment.isAdded()) {
                        transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
                    } else {
                        transaction.hide(currentFragment).add(R.id.frameLayout, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
                    }
                    currentFragment = fragment;
                } else if (currentFragment == null) {
                    fragmentManager.beginTransaction().add(R.id.frameLayout, fragment, fragment.getClass().getSimpleName()).commit();
                    currentFragment = fragment;
                }
                // Non-members get an ad on each tab change, at most one per 500 ms: changes at 0
                // ms and 300 ms load one ad, a third at 700 ms loads another.
                if (!"1".equals(MyApplication.getUserInfo().getMemberStatus())) {
                    long time = System.currentTimeMillis();
                    if (time - lastAdShown > 500) {
                        lastAdShown = time;
                        new AdLoader(MainActivity.this).load("YOUR_AD_CODE_ID");
                    }

                }
            }
        });
        // Records agree = true in the same preferences file that holds the userId and the step
        // baseline.
        SharedPreferences.Editor edit = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE)
                .edit();
        edit.putBoolean("agree", true);
        edit.commit();

    }

    public long lastAdShown = 0;
    /**
     * Time of the first back press on the walk tab, opening the 2 s exit window.
     */
    public long lastBackPress = 0;
    /**
     * The fragment now shown; null until the first tabIndex value arrives.
     */
    public Fragment currentFragment = null;


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public MainActivityViewModel getViewModel() {
        return provideViewModel(MainActivityViewModel.class);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_ClickEvent event) {
        if (event.clickEvent) {
            if (event.clickFromAdd) {
                handleAddClick();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_BackToFront event) {
        //处置切换到前台事件
        if (event.isBackToFront){
            new AdLoader(MainActivity.this).load("YOUR_AD_CODE_ID");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On any other tab, back switches to the walk tab through tabIndex instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //不为首页
            if (currentFragment != walkFragment) {
                getViewModel().tabIndex.setValue(0);
                return true;
            }
            //判断是否在两秒之内
            if (System.currentTimeMillis() - lastBackPress > 2000) {
                lastBackPress = System.currentTimeMillis();
                AppUtils.Helper.toast(this, "再点一次退出应用");
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives events from both step sensors; both run the same baseline logic that turns the
     * counter total into today's steps.
     */
    public class StepSensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            System.out.println("@@@:" + event.sensor.getType() + "--" + Sensor.TYPE_STEP_DETECTOR + "--" + Sensor.TYPE_STEP_COUNTER);
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                // Detector events are only tallied in stepDetections and never shown. Their events
                // still rerun the baseline logic below with the last counter value, once there is
                // one.
                if (event.values[0] == 1.0f) {
                    stepDetections++;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                // The counter delivers a float total; the cast keeps whole steps.
                stepCount = (int) event.values[0];
            }
            // Until the counter has reported there is no total to subtract the baseline from.
            if (stepCount == 0) {
                return;
            }
            // The baseline and its day live in preferences, so a restart on the same day keeps
            // counting from the same baseline.
            long oldCount = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getLong("StepCount", 0);
            String stepTime = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getString("StepTime", "");
            // A new day, a stored baseline of 0, or a total restarted below it by a reboot, stores
            // the current total as the new baseline and shows 0. For example, a baseline of 12000
            // and a later total of 12350 shows 350.
            boolean clearStep = oldCount == 0 || !new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(stepTime) || stepCount < oldCount;
            long step;
            if (clearStep) {
                oldCount = stepCount;
                SharedPreferences.Editor edit = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).edit();
                edit.putLong("StepCount", oldCount);
                edit.commit();
                SharedPreferences.Editor dateEdit = getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).edit();
                dateEdit.putString("StepTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                dateEdit.commit();
                step = 0;
            } else {
                if (new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(stepTime)) {
                    step = stepCount - oldCount;
                } else {
                    step = 0;
                }
            }
            Log.d(BaseActivity.TAG, "onSensorChanged: mStepCounter" + stepCount + " oldCount:" + oldCount + " stepTime：" + stepTime + "step" + step);

            if (walkFragment != null) {
                // The walk fragment's number and views refresh at most once per second: events at
                // 0, 400 and 1100 ms update at 0 and 1100. Steps computed before the walk fragment
                // exists are not shown.
                if (lastSensorUpdate == 0 || new Date().getTime() - lastSensorUpdate >= 1 * 1000) {
                    lastSensorUpdate = new Date().getTime();
                    walkFragment.todaySteps = step;
                    ((FragmentWalkBinding) walkFragment.binding).tvSteps.setText(String.valueOf(step));
                    walkFragment.updateStepViews();
                }
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both sensors are registered on every resume; if either is missing only a log line
        // records it.
        sensorManager.registerListener(stepListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(stepListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) == null
                || sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) == null) {
            Log.d(BaseActivity.TAG, "onResume: mSensorManager");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering stops updates while paused; since the counter total is cumulative, steps
        // taken meanwhile appear at the next counter event.
        sensorManager.unregisterListener(stepListener);
    }

}
