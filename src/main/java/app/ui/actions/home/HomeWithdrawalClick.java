/*
 * Opens a WithdrawalDialog on the fragment's activity with a HomeUpdateListener for the fragment,
 * building a new dialog and listener on every click; getActivity() returns null if the fragment is
 * detached.
 */
package app.ui.actions.home;

import android.view.View;

import com.veldalin.quan.dialog.WithdrawalDialog;
import com.veldalin.quan.ui.home.HomeFragment;
import com.veldalin.quan.ui.home.HomeUpdateListener;

public final class HomeWithdrawalClick implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeWithdrawalClick(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        new WithdrawalDialog(fragment.getActivity(), new HomeUpdateListener(fragment));
    }
}
