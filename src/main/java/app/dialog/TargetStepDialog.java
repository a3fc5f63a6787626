/*
 * Shows a bottom-anchored step-goal picker over ten fixed goals from 3000 to 12000, preloaded with
 * the stored goal. The picker works in positions starting at 1 that index into displayedValues.
 * The picker listener maps each position back to a step count in targetStep, and the save listener
 * stores that field and forwards it to the optional listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norberex.kuai.R;
import com.shawnlin.numberpicker.NumberPicker;

public class TargetStepDialog {

    public Context context;
    public Dialog dialog;
    public View view;
    /**
     * Optional receiver that the caller sets after construction; the save handler uses it only
     * when it is non-null.
     */
    public OnTargetStepListener listener;

    public TextView cancelButton;
    public TextView saveButton;

    public NumberPicker picker;

    /**
     * Holds the goal as a step count, not as a picker position.
     */
    public int targetStep = 0;

    public String displayedValues[] = {"3000", "4000", "5000", "6000", "7000", "8000", "9000", "10000", "11000", "12000"};

    public TargetStepDialog(Context context) {

        this.context = context;

        targetStep = this.context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getInt("TargetStep", 0);

        // A missing or non-positive stored goal becomes 3000, the first entry.
        if (targetStep <= 0) {
            targetStep = 3000;
        }
        dialog = new Dialog(context, R.style.dialog_style);
        view = LayoutInflater.from(context).inflate(R.layout.target_step_dialog, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);

        cancelButton = view.findViewById(R.id.bt_cancel_policy);
        saveButton = view.findViewById(R.id.bt_agree_policy);

        picker = view.findViewById(R.id.heightPicker);
        picker.setDisplayedValues(displayedValues);
        // Max equals the entry count, and the listener subtracts 1 from each position, so position
        // 1 shows 3000 and position 10 shows 12000.
        picker.setMaxValue(displayedValues.length);
        // Finds the goal's text among the entries and adds 1 to get its position: 8000 is index 5,
        // so position 6. A goal not in the list gives an indexOf of -1, so position 0.
        picker.setValue(java.util.Arrays.asList(displayedValues).indexOf(String.valueOf(targetStep)) + 1);
        picker.setOnValueChangedListener(new TargetStepPickerListener(this));

        cancelButton.setOnClickListener(new TargetStepCancelListener(this));

        saveButton.setOnClickListener(new TargetStepSaveListener(this));
        dialog.show();
        dialog.setContentView(view);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Marker type with no methods; the save handler casts it to a concrete listener to reach the
     * walk screen.
     */
    public interface OnTargetStepListener {
    }
}
