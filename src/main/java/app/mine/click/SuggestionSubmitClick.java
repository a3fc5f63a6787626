/*
 * Validates two text inputs of the suggestion screen in order and shows a prompt toast for the
 * first empty one; when both have text, it shows a thank-you toast and finishes the activity.
 */
package app.mine.click;

import android.text.TextUtils;
import android.view.View;

import utils.AppUtils;

import com.norberex.kuai.ui.mine.SuggestionActivity;

public final class SuggestionSubmitClick implements View.OnClickListener {
    public final SuggestionActivity activity;

    public SuggestionSubmitClick(SuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String content = activity.A.a.getText().toString();
        String contact = activity.A.b.getText().toString();
        // TextUtils.isEmpty treats null and "" alike, while whitespace-only input counts as
        // filled, so " " passes.
        if (TextUtils.isEmpty(content)) {
            AppUtils.showToast(activity, "请输入意见建议内容");
        } else if (TextUtils.isEmpty(contact)) {
            AppUtils.showToast(activity, "请输入您的联系方式");
        } else {
            AppUtils.showToast(activity, "非常感谢您的宝贵意见和建议，我们会及时查阅和改进！~");
            activity.finish();
        }
    }
}
