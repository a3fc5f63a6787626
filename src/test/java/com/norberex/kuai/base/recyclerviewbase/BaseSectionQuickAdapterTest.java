/*
 * Checks how the section adapter makes its rows. A holder created for view type 1092 is bound as a
 * header through convertHead, and one for type 0 is bound as an item through convert. Each row's
 * text comes from the list entry at the bound position.
 */
package com.norberex.kuai.base.recyclerviewbase;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseSectionQuickAdapterTest {

    @Test
    public void headerAndItemRowsAreMadeFromTheirOwnLayouts() {
        BaseSectionQuickAdapter<String, BaseViewHolder> adapter = new BaseSectionQuickAdapter<String, BaseViewHolder>(
                android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_2, Arrays.asList("head", "item")) {
            @Override
            public int getItemViewType(int position) {
                // Position 0 ("head") reports 1092, the header type this test relies on. Position
                // 1 ("item") reports 0.
                return position == 0 ? 1092 : 0;
            }

            // android.R.id.text2 exists only in simple_list_item_2. If the header row were
            // inflated from the other layout, findViewById would give null and setText would
            // throw.
            @Override
            public void convertHead(BaseViewHolder helper, String item) {
                ((TextView) helper.itemView.findViewById(android.R.id.text2)).setText(item);
            }

            @Override
            public void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.itemView.findViewById(android.R.id.text1)).setText(item);
            }
        };
        // Inflating a row needs a parent ViewGroup; taking one from a set-up activity gives it an
        // activity context.
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        BaseViewHolder head = adapter.createViewHolder(parent, 1092);
        adapter.bindViewHolder(head, 0);
        BaseViewHolder item = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(item, 1);
        assertEquals("head", ((TextView) head.itemView.findViewById(android.R.id.text2)).getText().toString());
        assertEquals("item", ((TextView) item.itemView.findViewById(android.R.id.text1)).getText().toString());
    }
}
