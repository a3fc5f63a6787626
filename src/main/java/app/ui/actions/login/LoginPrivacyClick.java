/*
 * Opens WebViewActivity from the login screen, passing 1 to goWebView; LoginWebAgreementClick is
 * the same listener with 0, and neither touches other state.
 */
package app.ui.actions.login;

import android.view.View;

import com.veldalin.quan.ui.WebViewActivity;
import com.veldalin.quan.ui.login.LoginActivity;

public final class LoginPrivacyClick implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginPrivacyClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        WebViewActivity.goWebView(activity, 1);
    }
}
