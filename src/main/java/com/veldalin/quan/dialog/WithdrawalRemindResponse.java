/*
 * Handles a server reply for WithdrawalRemindDialog. Toast tasks are posted to the main looper so
 * they run on the UI thread. A success also refetches user info and passes this object on, so the
 * next step can reach the dialog.
 */
package com.veldalin.quan.dialog;

import android.os.Handler;
import android.os.Looper;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;

import app.dialog.actions.WithdrawalRemindToastTask;
import app.dialog.actions.WithdrawalSuccessToastTask;

public class WithdrawalRemindResponse implements OnResponseListener {
    public final WithdrawalRemindDialog dialog;

    public WithdrawalRemindResponse(WithdrawalRemindDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(String error_code, String message, String content) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new WithdrawalRemindToastTask(this, message));
    }

    @Override
    public void onSuccess(Object data) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new WithdrawalSuccessToastTask(this));
        // The refresh starts after the toast is queued, and its handler closes the dialog.
        ServerApi.getUserInfo(ChargeSdk.getUserId(), new WithdrawalRemindUserInfoResponse(this));
    }
}
