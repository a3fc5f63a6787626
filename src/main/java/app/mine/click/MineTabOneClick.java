/*
 * Switches the mine fragment to its first tab, index 0; MineTabTwoClick does the same for index 1.
 */
package app.mine.click;

import android.view.View;

import com.norberex.kuai.ui.mine.MineFragment;

public final class MineTabOneClick implements View.OnClickListener {
    public final MineFragment fragment;

    public MineTabOneClick(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.switchTab(0);
    }
}
