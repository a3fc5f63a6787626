/*
 * Back-button listener that delegates to the activity's onBackPressed, so it behaves the same as
 * the system back key.
 */
package app.ui.actions.login;

import android.view.View;

import com.veldalin.quan.ui.login.LoginActivity;

public final class LoginBackClick implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginBackClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
