/*
 * Copies the QQ group number from the qq_num string resource to the system clipboard when clicked,
 * then confirms with a toast.
 */
package app.mine.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import utils.AppUtils;

import com.norberex.kuai.R;
import com.norberex.kuai.ui.mine.ContactUsActivity;

public final class ContactUsCopyQqClick implements View.OnClickListener {
    public final ContactUsActivity activity;

    public ContactUsCopyQqClick(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((ClipboardManager) activity.getSystemService("clipboard"))
                .setPrimaryClip(ClipData.newPlainText("Label", activity.getResources().getString(R.string.qq_num)));
        // The toast is shown after the clip is set, telling the user the group number can now be
        // pasted.
        AppUtils.showToast(activity, "已将QQ群号复制到粘贴板");
    }
}
