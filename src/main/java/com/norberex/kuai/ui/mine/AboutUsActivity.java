/*
 * Account screen that shows a version string and, for non-visitors, two buttons that each need
 * confirmation. Confirming A.a runs logout, which resets both services' caches, clears the saved
 * token and queues a login built from device identifiers. Confirming A.b queues a delete-user
 * request on the backup service.
 */
package com.norberex.kuai.ui.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.norberex.kuai.MyApplication;
import com.norberex.kuai.R;
import com.norberex.kuai.databinding.ActivityAboutUsBinding;
import com.svkj.basemvvm.base.MvvmActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.dialog.CommonDialog;
import app.network.service.VeldalinApiService;
import app.network.service.VeldalinBackupApiService;
import app.step.core.network.device.DeviceUtils;
import app.mine.click.AboutUsLoginCallback;
import app.mine.click.AboutUsLogoutCallback;
import utils.AppUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AboutUsActivity extends MvvmActivity<ActivityAboutUsBinding, AboutUsViewModel> {

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public AboutUsViewModel m() {
        return n(AboutUsViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A fixed literal, not read from the package, unlike the codeVersion that logout sends.
        A.c.setText("2.2");
        // Both buttons are gone for a visitor and visible otherwise; the two lines phrase the same
        // test differently.
        A.a.setVisibility(MyApplication.getInstance().isVisitor() ? View.GONE : View.VISIBLE);
        A.b.setVisibility(!MyApplication.getInstance().isVisitor() ? View.VISIBLE : View.GONE);
        A.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs only from clickSure; cancelling leaves the session untouched.
                new CommonDialog(AboutUsActivity.this, "确定退出登录吗？", new CommonDialog.DialogCallback() {
                    @Override
                    public void clickSure() {
                        AboutUsActivity.logout(AboutUsActivity.this);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
            }
        });
        A.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog(AboutUsActivity.this, "确定注销账号吗？", new CommonDialog.DialogCallback() {
                    @Override
                    public void clickSure() {
                        //注销
                        AboutUsLogoutCallback aboutUsLogoutCallback = new AboutUsLogoutCallback(AboutUsActivity.this);
                        // Unlike logout's login call, this passes null instead of String.class as
                        // the last argument.
                        AppUtils.enqueue(VeldalinBackupApiService.instance.getService().deleteUser(), aboutUsLogoutCallback, null);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
            }
        });
    }

    @Override
    public int l() {
        return 1;
    }

    public static void logout(AboutUsActivity activity) {
        VeldalinBackupApiService.instance.resetCache();
        VeldalinApiService.instance.resetCache();
        // putString with null removes the key and commit writes synchronously, so the token is
        // gone before the login below is queued.
        SharedPreferences.Editor account = activity.getContext().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        account.putString("token", null);
        account.commit();
        AboutUsLoginCallback aboutUsLoginCallback = new AboutUsLoginCallback(activity);
        Map<String, String> params = new HashMap<String, String>();
        params.put("channel", "1");
        params.put("codeVersion", DeviceUtils.getVersionCode(MyApplication.getContext()));
        // deviceId is chosen in priority order: MyApplication.deviceId unless it is empty or holds
        // the zeroed pattern, then DeviceUtils' id if non-empty, else a stored or newly generated
        // random id.
        if (!TextUtils.isEmpty(MyApplication.deviceId) && !MyApplication.deviceId.contains("00000000-0000-0000"))
            params.put("deviceId", MyApplication.deviceId);
        else if (!TextUtils.isEmpty(DeviceUtils.getDeviceId(MyApplication.getContext())))
            params.put("deviceId", DeviceUtils.getDeviceId(MyApplication.getContext()));
        else {
            String randomId = "";
            final Context context = MyApplication.getContext();
            // A saved random id is reused, so repeated logouts without a real id send the same
            // value.
            if (!TextUtils.isEmpty(context.getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getString("randomId", null)))
                randomId = context.getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).getString("randomId", null);
            else {
                // The alphabet has 62 characters, so nextInt(62) gives indexes 0 to 61 and each of
                // the 16 draws can pick any of them.
                String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                Random random = new Random();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < 16; i++) {
                    int number = random.nextInt(62);
                    sb.append(str.charAt(number));
                }
                // Committed before use so the next logout takes the reuse branch above.
                SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_Account_DATA", MODE_PRIVATE).edit();
                editor.putString("randomId", sb.toString());
                editor.commit();
                randomId = sb.toString();
            }
            params.put("deviceId", randomId);
        }
        // oaid gets MyApplication.deviceId as is, even when deviceId above was replaced by another
        // value.
        params.put("oaid", MyApplication.deviceId);
        params.put("phoneNo", "");
        params.put("position", "");
        // Params go out as JSON but labelled text/plain; AboutUsLoginCallback handles the result,
        // with String.class passed to enqueue.
        AppUtils.enqueue(VeldalinApiService.instance.getService().login(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), AppUtils.toJson(params))), aboutUsLoginCallback, String.class);
    }
}
