package app.ui.actions.login;

import android.widget.Toast;

import com.veldalin.quan.ui.login.LoginActivity$1;

public final class LoginToastTask implements Runnable {
    public final LoginActivity$1 owner;
    public final String json;

    public LoginToastTask(LoginActivity$1 owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final void run() {
        // Duration 0 is Toast.LENGTH_SHORT; the outer activity serves as the context.
        Toast.makeText(this.owner.this$0, this.json, 0).show();
    }
}
