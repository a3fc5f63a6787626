/*
 * Completes the remind flow once fresh user info arrives. It stores the info globally, then closes
 * the dialog, which also fires onDialogDismiss, and then calls onUpdated. An error leaves the
 * dialog open.
 */
package com.veldalin.quan.dialog;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.net.interceptors.OnResponseListener;

public class WithdrawalRemindUserInfoResponse implements OnResponseListener {
    public final WithdrawalRemindResponse response;

    public WithdrawalRemindUserInfoResponse(WithdrawalRemindResponse response) {
        this.response = response;
    }

    @Override
    public void onError(String error_code, String message, String content) {

    }

    @Override
    public void onSuccess(Object data) {
        ChargeSdk.setUserInfo((UserInfo) data);
        response.dialog.dismiss();
        if(response.dialog.onUserInfoListener!=null){
            response.dialog.onUserInfoListener.onUpdated();
        }
    }
}
