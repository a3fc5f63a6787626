/*
 * On click, posts an EB_ClickEvent(true) on the default EventBus, reports click code 00004, then
 * schedules ShowAppStartAgreeTask.
 */
package app.dialog.actions;

import android.os.Handler;
import android.view.View;

import com.veldalin.quan.bean.EB_ClickEvent;
import com.veldalin.quan.dialog.ShowAppStartDialog;
import com.veldalin.quan.dialog.ShowAppStartAgreeTask;
import com.veldalin.quan.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public final class ShowAppStartClick implements View.OnClickListener {
    public final ShowAppStartDialog dialog;

    public ShowAppStartClick(ShowAppStartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ShowAppStartDialog dialog = this.dialog;
        EventBus.getDefault().post(new EB_ClickEvent(true));
        Utils.postClickEvent(dialog.mContext, "00004");
        // The no-argument Handler uses the current thread's looper, so the agree task runs on the
        // UI thread 500 ms later.
        new Handler().postDelayed(new ShowAppStartAgreeTask(dialog), 500);
    }
}
