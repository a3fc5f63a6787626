/*
 * Starts WeChat login from the login screen once the agreement box is checked: it builds a
 * SendAuth request, registers the app id with the WeChat API and sends the request.
 */
package app.ui.actions.login;

import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldalin.quan.ui.login.LoginActivity;

public final class LoginWechatClick implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginWechatClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        // Reads the selected state that LoginCheckClick toggles; if the box is unchecked, only a
        // toast is shown and no request is made.
        if (!activity.mViewDataBinding.imgCheck.isSelected()) {
            Toast.makeText(activity, "请先勾选同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
            return;
        }
        // Starts WeChat authorization for the user info scope.
        long currentTimeMillis = System.currentTimeMillis();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the current epoch time in milliseconds as a decimal string, so each request
        // carries a time-based value.
        req.state = String.valueOf(currentTimeMillis);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(req);
    }
}
