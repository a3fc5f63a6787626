/*
 * Detects shakes from the accelerometer. The constructor registers this object at game rate. For
 * each reading, the length of the acceleration vector minus gravity is compared with the
 * threshold. A reading that passes calls the listener at most once per second. A reading that
 * passes while no listener is set still moves the time gate.
 */
package com.veldalin.quan.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * 摇一摇检测：监听加速度传感器，加速度超过阈值时回调 OnShakeListener.onShake()。
 * Listening starts when the helper is built and ends with stop().
 */
public class SensorManagerHelper implements SensorEventListener {

    // 摇晃的加速度阈值（去掉重力后，单位 m/s²）
    private static final float SHAKE_THRESHOLD = 15f;

    // 两次摇晃回调的最短间隔
    private static final long SHAKE_INTERVAL_TIME = 1000;

    private SensorManager sensorManager;

    private OnShakeListener onShakeListener;

    /**
     * Elapsed-realtime milliseconds of the last accepted shake, 0 until the first one.
     */
    private long lastShakeTime = 0;

    public SensorManagerHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        start();
    }

    private void start() {
        // When getSystemService gives no manager, nothing is registered and stop() does nothing.
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A device without an accelerometer gets no registration, so no shake is ever reported on
        // it.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Example: (0, 0, 9.81) gives about 0, so no shake. (20, 0, 9.81) gives 22.28 − 9.81 ≈
        // 12.5, still below 15. (25, 0, 9.81) gives about 17.0, which counts.
        double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        if (acceleration < SHAKE_THRESHOLD) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // A value of 0 means no shake has been accepted yet, so the first one always passes.
        // elapsedRealtime is used because it never goes backwards.
        if (lastShakeTime != 0 && now - lastShakeTime < SHAKE_INTERVAL_TIME) {
            return;
        }
        lastShakeTime = now;
        if (onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
