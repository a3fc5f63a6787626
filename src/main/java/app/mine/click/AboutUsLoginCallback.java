/*
 * Handles the result of a login request made from the about-us screen. On success it stores the
 * returned token and user id in the account preferences and in MyApplication, then requests the
 * user profile with an AboutUsUserInfoCallback, which saves it and closes the screen. On failure
 * it shows a network hint and closes the screen.
 */
package app.mine.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norberex.kuai.MyApplication;
import com.veldalin.quan.bean.LoginInfo;
import com.norberex.kuai.bean.UserInfo;
import com.norberex.kuai.ui.mine.AboutUsActivity;

import app.network.service.VeldalinApiService;
import app.network.service.VeldalinBackupApiService;
import app.network.support.ResultCallback;
import utils.AppUtils;
import app.common.utils.ToastUtils;

public class AboutUsLoginCallback implements ResultCallback {
    public final AboutUsActivity activity;

    public AboutUsLoginCallback(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object result) {
        // All the work is posted to the UI thread, so the preference writes and the follow-up
        // request run there whatever thread delivered the result.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String message = (String) result;
                // Both API services reset their caches before the new login data is stored and the
                // profile request is made.
                VeldalinBackupApiService.instance.resetCache();
                VeldalinApiService.instance.resetCache();
                // A null result skips all storage and the profile request, so the screen stays
                // open.
                if (message != null) {
                    LoginInfo loginInfo = AppUtils.fromJson(message, LoginInfo.class);
                    Context context = MyApplication.getAppContext();
                    SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
                    editor.putString("token", loginInfo.getAuthorization());
                    editor.commit();
                    String userId = MyApplication.userId = loginInfo.getUserId();
                    SharedPreferences.Editor userIdEditor = MyApplication.application
                            .getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
                    userIdEditor.putString("userId", userId);
                    userIdEditor.commit();
                    // An empty or null id falls back to the value stored under "userId", or to ""
                    // when no value is stored.
                    if (TextUtils.isEmpty(MyApplication.userId)) {
                        MyApplication.userId = MyApplication.application.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
                                .getString("userId", "");
                    }
                    AboutUsUserInfoCallback callback = new AboutUsUserInfoCallback(activity);
                    // The profile is requested with the resolved user id and parsed as UserInfo;
                    // the callback finishes the activity on both success and error.
                    AppUtils.enqueue(VeldalinBackupApiService.instance.getService().getUserInfo(MyApplication.userId),
                            callback, UserInfo.class);
                }
            }
        });

    }

    @Override
    public void onError(String code, String reason, String otherReason) {
        // Any login error shows the same network hint and closes the screen.
        ToastUtils.show(activity.getContext(), "请先检查网络");
        activity.finish();
    }
}
