/*
 * Checks WalkFragment on the main screen: how it loads the week's stored records, the sign button,
 * and the target, height and weight picker dialogs. Prefs keys "Week<day>date", "Week<day>step"
 * and "Week<day>TargetStep" hold one record per ISO weekday. A record counts only when its date
 * equals the date weekDate gives for that day of this week. Each dialog is fetched with
 * ShadowDialog.getLatestDialog, changed with pick and saved with bt_agree_policy. The tests then
 * check prefs, the fragment's fields and the tab's text.
 */
package com.norberex.kuai.ui;

import static com.norberex.kuai.ui.HostTests.click;
import static com.norberex.kuai.ui.HostTests.pick;
import static com.norberex.kuai.ui.HostTests.prefs;
import static com.norberex.kuai.ui.HostTests.startMain;
import static com.norberex.kuai.ui.HostTests.walk;
import static com.norberex.kuai.ui.HostTests.weekDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.norberex.kuai.R;
import com.norberex.kuai.databinding.FragmentWalkBinding;
import com.norberex.kuai.ui.walk.WalkFragment;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class WalkFragmentTest {
    /**
     * ISO weekday of today, 1 to 7. It is the key number in prefs, and today - 1 is its index in
     * records.
     */
    private final int today = LocalDate.now().getDayOfWeek().getValue();

    @Test
    public void showsThisWeeksRecordsTargetTipTotalAndCalendar() {
        // today's stored record and, from an earlier week, a stale one for another day
        prefs().edit().putInt("TargetStep", 5000)
                .putString("Week" + today + "date", weekDate(today)).putInt("Week" + today + "step", 6000)
                .putInt("Week" + today + "TargetStep", 4000)
                .putString("Week" + (today % 7 + 1) + "date", "2001-01-01").putInt("Week" + (today % 7 + 1) + "step", 900)
                .commit();
        MainActivity activity = startMain();
        WalkFragment fragment = activity.walkFragment;
        FragmentWalkBinding binding = walk(activity);
        // The global target of 5000 drives the tip while currentStep is 0, so 5000 steps remain.
        assertEquals(5000, fragment.targetStep);
        assertEquals("还差5000步，加油！", binding.tvStepTip.getText().toString());
        assertEquals("0", binding.tvCurrentStep.getText().toString());
        // The week total includes only today's dated record, 6000, not the stale 900.
        assertEquals("6000", binding.tvWeekStep.getText().toString());
        // records has one entry per weekday, with index 0 for Monday. A day with a matching stored
        // record keeps its own steps and target. Other days get 0 steps and the current target.
        assertEquals(7, fragment.records.size());
        assertEquals(6000, fragment.records.get(today - 1).getStep());
        assertEquals(4000, fragment.records.get(today - 1).getTargetStep());
        // Index today % 7 is the stale day, one after today's index and wrapping from 6 to 0. Its
        // stored 900 is dropped and the current 5000 target is used.
        assertEquals(0, fragment.records.get(today % 7).getStep());
        assertEquals(5000, fragment.records.get(today % 7).getTargetStep());

        // The RecyclerView is measured and laid out by hand so that its cells exist. A width of
        // 700 and a height of up to 2000 fit all seven cells.
        binding.rvSignRecord.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        binding.rvSignRecord.layout(0, 0, 700, 2000);
        assertEquals(7, binding.rvSignRecord.getChildCount());
        View todayCell = binding.rvSignRecord.getLayoutManager().findViewByPosition(today - 1);
        // Today's 6000 steps reach its stored 4000 target, so the cell shows the signed text split
        // over two lines.
        assertEquals("打卡\n成功", ((TextView) todayCell.findViewById(com.veldalin.quan.R.id.tv)).getText().toString());
        View mondayCell = binding.rvSignRecord.getLayoutManager().findViewByPosition(0);
        assertEquals("周一", ((TextView) mondayCell.findViewById(com.veldalin.quan.R.id.week_text)).getText().toString());
    }

    @Test
    public void signButtonStoresTodayAndShowsReachedState() {
        MainActivity activity = startMain();
        WalkFragment fragment = activity.walkFragment;
        // currentStep is set directly, bypassing the sensors. 3200 is above the target of 3000
        // that is saved with the record.
        fragment.currentStep = 3200;
        click(walk(activity).btnSign);
        assertEquals("恭喜你！打卡成功", walk(activity).tvStepTip.getText().toString());
        assertFalse(walk(activity).btnSign.isEnabled());
        assertEquals(3200, prefs().getInt("Week" + today + "step", 0));
        assertEquals(weekDate(today), prefs().getString("Week" + today + "date", ""));
        // With no TargetStep in prefs, the record is saved with a target of 3000.
        assertEquals(3000, prefs().getInt("Week" + today + "TargetStep", 0));
        assertEquals("3200", walk(activity).tvWeekStep.getText().toString());
    }

    @Test
    public void targetDialogSavesAndTheWalkTabShowsTheNewTargetAtOnce() throws Exception {
        prefs().edit().putInt("TargetStep", 5000).commit();
        MainActivity activity = startMain();
        click(walk(activity).btnTargetStep);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.heightPicker);
        // The picker holds an index, not a step count: index 3 stands for 5000 and index 6 for
        // 8000.
        assertEquals(3, picker.getValue()); // opens on the stored 5000
        pick(picker, 6); // 8000
        click(dialog.findViewById(R.id.bt_agree_policy));
        // Confirming closes the dialog, saves TargetStep and updates the fragment's field and tip,
        // without reopening the tab.
        assertFalse(dialog.isShowing());
        assertEquals(8000, prefs().getInt("TargetStep", 0));
        assertEquals(8000, activity.walkFragment.targetStep);
        assertEquals("还差8000步，加油！", walk(activity).tvStepTip.getText().toString());
    }

    @Test
    public void heightAndWeightDialogsSaveAndReopenWithTheSavedValues() throws Exception {
        MainActivity activity = startMain();
        click(walk(activity).btnHeight);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With nothing stored, the height picker opens on 170, and its value is the height itself.
        assertEquals(170, ((NumberPicker) dialog.findViewById(R.id.heightPicker)).getValue());
        pick(dialog.findViewById(R.id.heightPicker), 182);
        click(dialog.findViewById(R.id.bt_agree_policy));
        // Reopening loads the saved height back into the picker.
        click(walk(activity).btnHeight); // reading the saved height must not fail
        assertEquals(182, ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.heightPicker)).getValue());
        assertEquals(182, prefs().getInt("Height", 0));

        click(walk(activity).btnWeight);
        dialog = ShadowDialog.getLatestDialog();
        // Weight is split over two pickers, saved as FirstWeight and SecondWeight. On reopening,
        // the first picker is loaded from its saved value.
        pick(dialog.findViewById(R.id.firstPicker), 61);
        pick(dialog.findViewById(R.id.secondPicker), 5);
        click(dialog.findViewById(R.id.bt_agree_policy));
        assertEquals(61, prefs().getInt("FirstWeight", 0));
        assertEquals(5, prefs().getInt("SecondWeight", 0));
        click(walk(activity).btnWeight);
        assertEquals(61, ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.firstPicker)).getValue());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
