/*
 * Shows walk sign records as RecyclerView rows, one per list entry. onCreateViewHolder passes to
 * createViewHolder, which inflates the row layout and keeps its status text, check icon and
 * weekday label in a ViewHolder. onBindViewHolder casts the holder back and fills it from the
 * record at that position. A record counts as signed when its steps reach its target. The adapter
 * reads the list it was given directly, so the row count always follows that list's current size.
 */
package com.norberex.kuai.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norberex.kuai.bean.WalkSignRecord;
import com.veldalin.quan.R;

import java.util.List;

/**
 * 打卡日历数据适配器
 */

public class WalkSignRecordAdapter extends RecyclerView.Adapter{

    /**
     * Holds the list as passed, with no copy; getItemCount calls size() on it, so it must not be
     * null.
     */
    public List<WalkSignRecord> records;

    public WalkSignRecordAdapter(List<WalkSignRecord> records) {
        this.records = records;
    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_walk_sign_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        WalkSignRecord record = records.get(position);
        // Reaching the target exactly counts as success: 8000 steps with a target of 8000 shows
        // the badge. Both branches set the icon, background and text because a recycled holder
        // still shows the previous row's state.
        if (record.getStep() >= record.getTargetStep()){
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
            viewHolder.statusText.setBackgroundResource(R.drawable.bg_sign_success);
            viewHolder.statusText.setText("打卡\n成功");
        } else {
            viewHolder.checkIcon.setVisibility(View.GONE);
            viewHolder.statusText.setBackgroundResource(R.drawable.bg_sign_none);
            viewHolder.statusText.setText("未打卡");
        }

        // Week index 1 to 7 maps Monday to Sunday (一 to 日), so 3 gives "周三". An index of 0, or any
        // value outside 1 to 7, leaves just "周".
        viewHolder.weekText.setText("周" + (
                record.getWeekIndex() == 0 ? "" :
                        record.getWeekIndex() == 1 ? "一" :
                                record.getWeekIndex() == 2 ? "二" :
                                        record.getWeekIndex() == 3 ? "三" :
                                                record.getWeekIndex() == 4 ? "四" :
                                                        record.getWeekIndex() == 5 ? "五" :
                                                                record.getWeekIndex() == 6 ? "六" :
                                                                        record.getWeekIndex() == 7 ? "日" : "")
        );

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText;
        public ImageView checkIcon;
        public TextView weekText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv);
            checkIcon = itemView.findViewById(R.id.check_icon);
            weekText = itemView.findViewById(R.id.week_text);
        }
    }
}
