/*
 * Reacts to a logout request from the about-us screen: success shows a confirmation toast and runs
 * AboutUsActivity.logout, while an error shows the server message and leaves the screen open.
 */
package app.mine.click;

import com.norberex.kuai.ui.mine.AboutUsActivity;

import app.network.support.ResultCallback;
import app.common.utils.ToastUtils;

public class AboutUsLogoutCallback implements ResultCallback {

    public final AboutUsActivity activity;

    public AboutUsLogoutCallback(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        ToastUtils.show(activity.getContext(), "注销成功");
        AboutUsActivity.logout(activity);
    }

    @Override
    public void onError(String code, String msg, String content) {
        ToastUtils.show(activity.getContext(), msg);
    }

}
