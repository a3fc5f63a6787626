/*
 * Click listener that only dismisses the RedEnvelopeDialog it was given; it reads and changes no
 * other state.
 */
package app.dialog.actions;

import android.view.View;

import com.veldalin.quan.dialog.RedEnvelopeDialog;

public final class RedEnvelopeCloseClick implements View.OnClickListener {
    public final RedEnvelopeDialog dialog;

    public RedEnvelopeCloseClick(RedEnvelopeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
