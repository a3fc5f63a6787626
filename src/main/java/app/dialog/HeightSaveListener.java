/*
 * Save handler for HeightDialog that writes the picked height to the shared preferences file under
 * the key the dialog reads, then closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public final class HeightSaveListener implements View.OnClickListener {
    public final HeightDialog dialog;

    public HeightSaveListener(HeightDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
    HeightDialog hd = dialog;

    SharedPreferences.Editor editor = hd.context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
    editor.putInt("Height", hd.height);
    // commit() writes synchronously, so the value is stored before the dialog closes and the next
    // HeightDialog reads it.
    editor.commit();

    hd.dialog.dismiss();
}
}
