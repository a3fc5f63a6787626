/*
 * Runnable that shows a short toast of the message given at construction; it holds a strong
 * reference to the LoginActivity until it runs.
 */
package app.ui.actions.login;

import android.widget.Toast;

import com.veldalin.quan.ui.login.LoginActivity;

public final class LoginToastTask implements Runnable {
    public final LoginActivity owner;
    public final String message;

    public LoginToastTask(LoginActivity owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // The activity serves as the context.
        Toast.makeText(this.owner, this.message, Toast.LENGTH_SHORT).show();
    }
}
