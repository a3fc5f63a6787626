/*
 * Guards daily sign-in: a user who has already signed today gets only a toast; otherwise a
 * SignDayDialog is built with a HomeRefreshListener for the fragment.
 */
package app.ui.actions.home;

import android.view.View;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.dialog.SignDayDialog;
import com.veldalin.quan.ui.home.HomeFragment;
import com.veldalin.quan.ui.home.HomeRefreshListener;
import com.veldalin.quan.utils.ToastUtil;

public final class HomeSignClick implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeSignClick(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        if (ChargeSdk.getUserInfo().isTodaySign()) {
            // requireContext throws if the fragment is detached, so this click must arrive while
            // the fragment is attached.
            ToastUtil.showToast(fragment.requireContext(), "今日已签到，明日可继续签到～");
        } else {
            new SignDayDialog(fragment.requireContext(), new HomeRefreshListener(fragment));
        }
    }
}
