/*
 * Turns each new picker position into a step count by reading displayedValues at the position
 * minus one, so position 1 stores 3000 and position 8 stores 10000, for the save handler to use.
 */
package app.dialog;

import com.shawnlin.numberpicker.NumberPicker;

public final class TargetStepPickerListener implements NumberPicker.OnValueChangeListener {
    public final TargetStepDialog dialog;

    public TargetStepPickerListener(TargetStepDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onValueChange(NumberPicker view, int oldVal, int newVal) {
    dialog.targetStep = Integer.parseInt(dialog.displayedValues[newVal - 1]);
}
}
