package com.norberex.kuai;

/**
 * The app's MyApplication for tests. Robolectric runs every test in one class loader, so the
 * static singleton of the previous test's application is still set; on a device each start is a
 * new process. This clears it before MyApplication.onCreate runs as written.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        instance = null;
        super.onCreate();
    }
}
