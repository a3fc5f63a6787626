/*
 * Keeps HeightDialog's height field in step with the picker, so the save button writes the latest
 * choice without reading the picker itself.
 */
package app.dialog;

import com.shawnlin.numberpicker.NumberPicker;

public final class HeightPickerListener implements NumberPicker.OnValueChangeListener {
    public final HeightDialog dialog;

    public HeightPickerListener(HeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onValueChange(NumberPicker view, int oldVal, int newVal) {
    dialog.height = newVal;
}
}
