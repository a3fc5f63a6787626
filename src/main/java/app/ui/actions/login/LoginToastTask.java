package app.ui.actions.login;

import android.widget.Toast;

import com.veldalin.quan.ui.login.LoginActivity;

public final class LoginToastTask implements Runnable {
    public final LoginActivity owner;
    public final String json;

    public LoginToastTask(LoginActivity owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final void run() {
        // The activity serves as the context.
        Toast.makeText(this.owner, this.json, Toast.LENGTH_SHORT).show();
    }
}
