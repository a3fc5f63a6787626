/*
 * Shows a full-width weight picker with two wheels, the first from 0 to 150 and the second from 0
 * to 99, each preloaded from the shared preferences file. Each wheel's listener copies its value
 * into firstWeight or secondWeight, and the save listener writes both fields back under the keys
 * read here.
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

public class WeightDialog {
    public Context context;
    public Dialog dialog;
    public View view;

    public TextView cancelButton;
    public TextView saveButton;

    public NumberPicker firstPicker;
    public NumberPicker secondPicker;

    public int firstWeight = 0;
    /**
     * No fallback applies to this value, so with nothing stored the second wheel opens at 0.
     */
    public int secondWeight = 0;

    public WeightDialog(Context context) {

        this.context = context;

        firstWeight = this.context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getInt("FirstWeight", 0);
        secondWeight = this.context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getInt("SecondWeight", 0);

        // Only the first value has a default, so with nothing stored the dialog opens at 50 and 0.
        if (firstWeight <= 0) {
            firstWeight = 50;
        }
        dialog = new Dialog(context, R.style.dialog_style);
        view = LayoutInflater.from(context).inflate(R.layout.weight_dialog, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        cancelButton = view.findViewById(R.id.bt_cancel_policy);
        saveButton = view.findViewById(R.id.bt_agree_policy);

        firstPicker = view.findViewById(R.id.firstPicker);
        firstPicker.setMinValue(0);//最小值
        firstPicker.setMaxValue(150);//最大值
        firstPicker.setValue(firstWeight);

        secondPicker = view.findViewById(R.id.secondPicker);
        secondPicker.setMinValue(0);//最小值
        secondPicker.setMaxValue(99);//最大值
        secondPicker.setValue(secondWeight);

        secondPicker.setOnValueChangedListener(new WeightSecondPickerListener(this));

        firstPicker.setOnValueChangedListener(new WeightFirstPickerListener(this));

        cancelButton.setOnClickListener(new WeightCancelListener(this));

        saveButton.setOnClickListener(new WeightSaveListener(this));
        dialog.show();
        dialog.setContentView(view);

        // Only the cancel and save buttons close it, not the back key or an outside touch.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
}
