/*
 * Save handler for WeightDialog that writes both wheel values to the shared preferences file under
 * the keys the dialog reads, then closes it.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public final class WeightSaveListener implements View.OnClickListener {
    public final WeightDialog dialog;

    public WeightSaveListener(WeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
    WeightDialog wd = dialog;
    SharedPreferences.Editor editor = wd.context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
    editor.putInt("FirstWeight", wd.firstWeight);
    editor.commit();
    // The second value goes through its own editor and commit, so the two keys are stored in two
    // separate writes rather than one.
    SharedPreferences.Editor editor2 = wd.context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
    editor2.putInt("SecondWeight", wd.secondWeight);
    editor2.commit();
    wd.dialog.dismiss();
}
}
