/*
 * Toggles the selected state of the agreement checkbox image on each click; LoginWechatClick reads
 * that state and refuses to start login while it is unselected.
 */
package app.ui.actions.login;

import android.view.View;
import android.widget.ImageView;

import com.veldalin.quan.ui.login.LoginActivity;

public final class LoginCheckClick implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginCheckClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = this.activity.mViewDataBinding.imgCheck;
        imageView.setSelected(!imageView.isSelected());
    }
}
