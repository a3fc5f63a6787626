/*
 * Shows short messages through one shared Toast that is reused, so a new message replaces the
 * current text instead of stacking. The timed variant keeps re-showing the toast on timers until a
 * given number of seconds has passed.
 */
package com.veldalin.quan.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 类的描述: Toast的工具类，用于显示提示文案信息
 */
public class ToastUtil {
    public static Toast mToast;

    /**
     * Toast常规显示，文案超过10个字符时使用 Toast.LENGTH_LONG
     */
    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }

        // More than 10 characters picks the long duration, so an 11-character message shows long
        // and a 10-character one shows short.
        int duration = msg.length() > 10 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;

        if (mToast == null) {
            // The application context is kept in the static Toast so that it does not hold on to
            // the caller's activity.
            mToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        } else {
            mToast.setText(msg);
            mToast.setDuration(duration);   //显示时间要重新赋值
        }

        mToast.show();
    }

    /**
     * 可设置显示时间 秒为单位
     */
    public static void showToast(Context context, String msg, int time) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }

        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        showTimeToast(mToast, time * 1000);
    }

    public static void showTimeToast(final Toast toast, int duration) {
        final Timer timer = new Timer();
        // Re-shows the toast every 3000 ms starting now, and the second timer cancels both after
        // duration ms. For example, time 7 shows it at 0, 3000 and 6000 ms, then cancels at 7000.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, duration);
    }
}
