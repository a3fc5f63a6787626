/*
 * Receives the user profile fetched after login, caches it in MyApplication and as JSON in the
 * account preferences, then closes the about-us screen; an error just closes the screen.
 */
package app.mine.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.norberex.kuai.MyApplication;
import com.norberex.kuai.bean.UserInfo;
import com.norberex.kuai.ui.mine.AboutUsActivity;

import app.network.support.ResultCallback;
import utils.AppUtils;

public class AboutUsUserInfoCallback implements ResultCallback {

    public final AboutUsActivity activity;

    public AboutUsUserInfoCallback(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast matches the UserInfo class passed to AppUtils.enqueue in AboutUsLoginCallback.
        UserInfo userInfo = (UserInfo) obj;
        Log.d("dev", "onSuccess: " + userInfo.toString());
        MyApplication.userInfo = userInfo;
        SharedPreferences.Editor editor = MyApplication.application.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        editor.putString("userInfo", AppUtils.toJson(userInfo));
        // commit writes synchronously, so the profile JSON is saved before finish runs.
        editor.commit();
        activity.finish();
    }

    @Override
    public void onError(String code, String msg, String content) {
        activity.finish();
    }

}
