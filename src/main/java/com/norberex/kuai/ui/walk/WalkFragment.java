/*
 * Displays a weekly walking screen. initView reads the daily target and seven per-day records from
 * the SharedPreferences file JUZHEN_Account_DATA, fills a seven-column grid, and hands this
 * fragment to listener objects for the sign, target, weight, height and permission buttons.
 * checkPermissionAndSensors registers MainActivity's step listener on the step sensors when the
 * permissions are granted. updateProgress uses the public fields targetStep and currentStep to
 * refresh the progress bar, tip text and sign button. It then writes today's step count, date and
 * target back under the WeekNstep, WeekNdate and WeekNTargetStep keys, which initView reads on the
 * next load.
 */
package com.norberex.kuai.ui.walk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norberex.kuai.R;
import com.norberex.kuai.adapter.WalkSignRecordAdapter;
import com.norberex.kuai.bean.WalkSignRecord;
import com.norberex.kuai.databinding.FragmentWalkBinding;
import com.norberex.kuai.ui.MainActivity;
import com.svkj.basemvvm.base.BaseActivity;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmFragment;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.dialog.HeightDialog;
import app.dialog.TargetStepDialog;
import app.dialog.WeightDialog;
import app.step.core.ui.listeners.HeightListener;
import app.step.core.ui.listeners.PermissionListener;
import app.step.core.ui.listeners.SignListener;
import app.step.core.ui.listeners.TargetStepListener;
import app.step.core.ui.listeners.WeightListener;
import utils.AppUtils;

public class WalkFragment extends MvvmFragment {
    // 存储一周 7 天的记录数据
    public List<WalkSignRecord> records;

    // 目标步数，默认10000
    public int targetStep = 10000;
    // 实时步数
    public long currentStep = 0L;

    //体重对话框
    public WeightDialog weightDialog;
    //预设步数
    public TargetStepDialog targetStepDialog;
    //身高对话框
    public HeightDialog heightDialog;

    // 打卡记录适配器
    public WalkSignRecordAdapter adapter;

    /**
     * Gets the view model through an AndroidViewModelFactory built from the host activity's
     * application, so getActivity must be non-null when this runs.
     */
    @Override
    public BaseViewModel createViewModel() {
        return ViewModelProviders.of(this, new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(WalkFragmentViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_walk;
    }

    @Override
    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public int getBindingVariable() {
        return 10;
    }

    @Override
    public void initData() {

    }

    /**
     * Needs API 26 or higher for java.time. The loop below must fill records before the adapter is
     * built, because the adapter and updateProgress both index into that list.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initView(View view) {

        // 读取目标值配置
        targetStep = getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getInt("TargetStep", 0);
        // A missing TargetStep key reads as 0, so a fresh install gets a target of 3000 here and
        // not the field's initial 10000.
        if (targetStep <= 0) {
            targetStep = 3000;
        }

        // ISO numbering runs from Monday as 1 to Sunday as 7. It picks the WeekN preference keys
        // and, after subtracting one, the index into records.
        int currentDay = LocalDate.now().getDayOfWeek().getValue(); // 当前天是这一周的第几天？1-7
        // This runs before the grid is built and only toggles the permission tip and sensor
        // registration, so it does not depend on records.
        checkPermissionAndSensors();

        records = new ArrayList<>();
        int alreadyWalk = 0;
        for (int i = 1; i <= 7; i++) {
            WalkSignRecord record = new WalkSignRecord();
            record.setWeekIndex(i);

            // Monday of the current week plus i-1 days, in the form yyyy-MM-dd. For example, on a
            // Wednesday, i=1 gives the Monday two days earlier and i=3 gives today.
            String everydayDate = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusDays(i - 1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            // Every day slot is reused each week, so the stored date tells whether a slot holds
            // this week's data or is left over from an earlier week.
            String thisDate = getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("Week" + i + "date", "");
            int thisStep = getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getInt("Week" + i + "step", 0);
            int everydayTargetStep = getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getInt("Week" + i + "TargetStep", 0);

            // Days up to and including today may have saved data. Later days in the week always
            // start at 0 steps with the current target.
            if (i <= currentDay) {
                // 今天及之前的日期：本地记录是这一天的才使用
                if (everydayDate.equals(thisDate)) {
                    // Only a stored date that matches this week's date counts. Its saved steps go
                    // into the weekly total, and its saved target is used even if the global
                    // target has changed since.
                    record.setTargetStep(everydayTargetStep);
                    record.setStep(thisStep);
                    alreadyWalk = alreadyWalk + thisStep;
                } else {
                    // A stale or empty slot, such as last Monday's record seen on a Wednesday,
                    // shows 0 steps and today's target instead of old data.
                    record.setDate(everydayDate);
                    record.setStep(0);
                    record.setTargetStep(targetStep);
                }
            } else {
                // 日期比当前天大的默认今日的目标值，以及当天的 0步
                record.setStep(0);
                record.setTargetStep(targetStep);
            }
            // Added in order, so index i-1 holds day i, which matches the currentDay-1 lookups in
            // updateProgress.
            records.add(record);
        }

        //初始进度
        ((FragmentWalkBinding) binding).tvStepTip.setText(new StringBuilder("还差")
                .append(targetStep - currentStep)
                .append("步，加油！").toString());
        ((FragmentWalkBinding) binding).tvCurrentStep.setText(String.valueOf(currentStep));

        // 本周累计步数
        ((FragmentWalkBinding) binding).tvWeekStep.setText(String.valueOf(alreadyWalk));

        // 点击立即打卡按钮
        ((FragmentWalkBinding) binding).btnSign.setOnClickListener(new SignListener(this));

        // 设置预设步数
        ((FragmentWalkBinding) binding).btnTargetStep.setOnClickListener(new TargetStepListener(this));

        // 设置体重
        ((FragmentWalkBinding) binding).btnWeight.setOnClickListener(new WeightListener(this));

        // 设置身高
        ((FragmentWalkBinding) binding).btnHeight.setOnClickListener(new HeightListener(this));

        // 设置打卡
        ((FragmentWalkBinding) binding).rvSignRecord.setLayoutManager(new GridLayoutManager(getActivity(), 7));

        // 初始化适配器
        adapter = new WalkSignRecordAdapter(records);
        ((FragmentWalkBinding) binding).rvSignRecord.setAdapter(adapter);
    }

    /**
     * Must run after initView, because it dereferences records and binding without checks.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void updateProgress() {
        // Guards the division. For example, 1500 steps against a target of 3000 gives
        // 1500*100/3000 = 50, computed in long so large counts cannot overflow before the cast.
        if (targetStep > 0) {
            ((FragmentWalkBinding) binding).progressStep.setProgress((int) (currentStep * 100L / targetStep)); // 进度条区域显示的是 int 类型
        } else {
            ((FragmentWalkBinding) binding).progressStep.setProgress(0); // 目标值为0的时候，进度为0
        }

        // Reaching the target exactly, for example 3000 of 3000, already counts as signed and
        // disables the button.
        if (currentStep < targetStep) { // 当步数小于目标值的时候
            // 按钮状态默认，
            ((FragmentWalkBinding) binding).tvStepTip.setText(new StringBuilder("还差")
                    .append(targetStep - currentStep)
                    .append("步，加油！").toString());
            ((FragmentWalkBinding) binding).btnSign.setText("立即打卡");
            ((FragmentWalkBinding) binding).btnSign.setEnabled(true);
            ((FragmentWalkBinding) binding).btnSign.setTextColor(Color.parseColor("#000000"));
            ((FragmentWalkBinding) binding).btnSign.setBackgroundResource(R.drawable.ic_sign_main);
        } else {
            // 恭喜按钮状态
            ((FragmentWalkBinding) binding).tvStepTip.setText("恭喜你！打卡成功");
            ((FragmentWalkBinding) binding).btnSign.setText("打卡成功");
            ((FragmentWalkBinding) binding).btnSign.setEnabled(false);
            ((FragmentWalkBinding) binding).btnSign.setTextColor(Color.parseColor("#ff533e00"));
            ((FragmentWalkBinding) binding).btnSign.setBackgroundResource(R.drawable.ic_sign_btn_bg);
        }

        int currentDay = LocalDate.now().getDayOfWeek().getValue(); //当前天是这一周的第几天？ 1-7

        // Uses the same yyyy-MM-dd pattern as initView, so the saved date matches that day's
        // everydayDate on the next load.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // Each commit writes synchronously. The step count is cast to int, and all three keys for
        // the day are overwritten on every call.
        getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putInt("Week" + currentDay + "step", (int) currentStep).commit();
        getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putString("Week" + currentDay + "date", today).commit();
        getActivity().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().putInt("Week" + currentDay + "TargetStep", targetStep).commit();

        // Keeps the in-memory list in sync with what was just saved, so the grid and the weekly
        // total below need no reload.
        records.get(currentDay - 1).setStep((int) currentStep);
        records.get(currentDay - 1).setTargetStep(targetStep);

        // 使用保存的adapter
        if (adapter != null) {
            // Redraws only today's cell. The check covers calls made before initView has created
            // the adapter.
            adapter.notifyItemChanged(currentDay - 1);
        }

        // Sums only Monday through today. For example, on a Wednesday it adds records 0, 1 and 2,
        // whose later days are always 0 anyway.
        int everydayWeekStep = 0;
        for (int i = 0; i < currentDay; i++) {
            everydayWeekStep = everydayWeekStep + records.get(i).getStep();
        }
        ((FragmentWalkBinding) binding).tvWeekStep.setText(String.valueOf(everydayWeekStep));
    }

    // 检查权限并初始化传感器
    public void checkPermissionAndSensors() {
        // Starts as true and is cleared by each missing permission, so sensors register only when
        // every required one is granted.
        boolean permissionsGranted = true;

        // 检查所有必要的权限
        if (requireActivity().checkSelfPermission(Manifest.permission.BODY_SENSORS) != PackageManager.PERMISSION_GRANTED) {
            permissionsGranted = false;
        }

        // Android 10+需要检查活动识别权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ACTIVITY_RECOGNITION is a runtime permission only from API 29, so older devices skip
            // this check.
            if (requireActivity().checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                permissionsGranted = false;
            }
        }

        if (permissionsGranted) {
            // 权限已授予，初始化传感器
            MainActivity actWalk = (MainActivity)requireActivity();
            // The sensor manager and listener are stored on MainActivity, not on this fragment, so
            // the cast fails if another activity hosts it.
            actWalk.mSensorManager = (SensorManager) actWalk.getSystemService(Context.SENSOR_SERVICE);
            // Each call creates a new inner listener object and overwrites the activity's field
            // with it.
            actWalk.mSensorListener = actWalk.new StepSensorListener(); // 使用MainActivity的计步监听
            // Registers the same listener for both per-step events and the cumulative counter, so
            // it receives both sensor types.
            actWalk.mSensorManager.registerListener(actWalk.mSensorListener, actWalk.mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), SensorManager.SENSOR_DELAY_NORMAL);
            // 同时注册计步器传感器
            actWalk.mSensorManager.registerListener(actWalk.mSensorListener,
                    actWalk.mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                    SensorManager.SENSOR_DELAY_NORMAL);

            // The device may lack either sensor. In that case only a debug message is logged, and
            // the fragment carries on.
            if (actWalk.mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) == null || actWalk.mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) == null){
                Log.d(BaseActivity.TAG, "onResume: mSensorManager");
            }
            // 隐藏权限提示
            ((FragmentWalkBinding) binding).permissionTip.setVisibility(View.GONE);
        } else {
            // 权限未授予，显示提示
            ((FragmentWalkBinding) binding).permissionTip.setVisibility(View.VISIBLE);
            // The tip stays visible and clickable. The click listener is set after this branch, so
            // it is attached whether or not permissions were granted.
            AppUtils.showToast(requireContext(),"需要开启计步权限~");
        }

        ((FragmentWalkBinding) binding).permissionTip.setOnClickListener(new PermissionListener(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 当fragment处于使用状态时的时候
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
