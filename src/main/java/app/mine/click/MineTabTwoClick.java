/*
 * Switches the mine fragment to its second tab, index 1; MineTabOneClick does the same for index
 * 0.
 */
package app.mine.click;

import android.view.View;

import com.norberex.kuai.ui.mine.MineFragment;

public final class MineTabTwoClick implements View.OnClickListener {
    public final MineFragment fragment;

    public MineTabTwoClick(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.switchTab(1);
    }
}
