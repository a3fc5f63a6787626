/*
 * Copies each new value of WeightDialog's first wheel into firstWeight, so the save button stores
 * the latest choice without reading the picker.
 */
package app.dialog;

import com.shawnlin.numberpicker.NumberPicker;

public final class WeightFirstPickerListener implements NumberPicker.OnValueChangeListener {
    public final WeightDialog dialog;

    public WeightFirstPickerListener(WeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onValueChange(NumberPicker view, int oldVal, int newVal) {
    dialog.firstWeight = newVal;
}
}
