/*
 * Builds and immediately shows a full-width confirmation dialog with a message and two buttons.
 * Each button is wired to a listener that keeps a reference to this object, calls the matching
 * DialogCallback method through the public callback field and then closes the public dialog field.
 * Creating an instance is all a caller does to display it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.hhjz.adlib.R;

public class CommonDialog {

    /**
     * Receives the user's choice; each button click calls exactly one of these methods before the
     * dialog closes.
     */
    public interface DialogCallback {
        void clickCancel();

        void clickSure();
    }

    public Context context;
    public Dialog dialog;
    public View view;
    public Button cancelButton;
    public Button sureButton;
    public String message;
    public DialogCallback callback;

    public CommonDialog(Context context, String message, final DialogCallback callback) {
        this.message = message;
        this.callback = callback;
        this.context = context;
        dialog = new Dialog(context, R.style.dialog_style);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_common_hh, null);
        TextView title = view.findViewById(R.id.tv_title);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        TextView content = view.findViewById(R.id.tv_content);
        cancelButton = view.findViewById(R.id.bt_cancel);
        sureButton = view.findViewById(R.id.bt_sure);
        // A null or empty message keeps whatever text the layout already provides.
        if (!TextUtils.isEmpty(message)) {
            content.setText(message);
        }
        sureButton.setOnClickListener(new ConfirmClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));
        dialog.show();
        dialog.setContentView(view);

        // The back key does not close it, but a touch outside does, and that path dismisses
        // without calling either callback method.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
    }
}
