/*
 * Opens WebViewActivity from the login screen, passing 0 to goWebView; it mirrors
 * LoginPrivacyClick, which passes 1, and changes no login state.
 */
package app.ui.actions.login;

import android.view.View;

import com.veldalin.quan.ui.WebViewActivity;
import com.veldalin.quan.ui.login.LoginActivity;

public final class LoginWebAgreementClick implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginWebAgreementClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        WebViewActivity.goWebView(activity, 0);
    }
}
