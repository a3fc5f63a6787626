/*
 * Shows a full-width height picker preloaded from the shared preferences file. The picker, cancel
 * and save listeners each hold this object. The picker listener copies every new value into the
 * public height field, and the save listener writes that field back under the same key, so the
 * field is the state they share.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norberex.kuai.R;
import com.shawnlin.numberpicker.NumberPicker;

public class HeightDialog {
    public Context context;
    public Dialog dialog;
    public View view;
    public TextView cancelButton;
    public TextView saveButton;
    public NumberPicker picker;
    /**
     * The picked height; it holds the loaded value until the picker reports a change.
     */
    public int height = 0;

    public HeightDialog(Context context) {
        this.context = context;
        height = this.context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getInt("Height", 0);
        // A missing key reads as 0, so with nothing stored, or with a non-positive value, the
        // picker opens at 170.
        if (height <= 0) {
            height = 170;
        }
        dialog = new Dialog(context, R.style.dialog_style);
        view = LayoutInflater.from(context).inflate(R.layout.height_dialog, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        cancelButton = view.findViewById(R.id.bt_cancel_policy);
        saveButton = view.findViewById(R.id.bt_agree_policy);
        picker = view.findViewById(R.id.heightPicker);
        // The range 0 to 250 includes the default of 170.
        picker.setMinValue(0);//最小值
        picker.setMaxValue(250);//最大值
        picker.setValue(height);

        picker.setOnValueChangedListener(new HeightPickerListener(this));

        cancelButton.setOnClickListener(new HeightCancelListener(this));

        saveButton.setOnClickListener(new HeightSaveListener(this));
        dialog.show();
        dialog.setContentView(view);

        // Neither the back key nor an outside touch closes it; only the cancel and save buttons
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
}
