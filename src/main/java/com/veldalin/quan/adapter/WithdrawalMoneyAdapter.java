/*
 * RecyclerView adapter showing withdrawal amounts as tiles, with only one tile selected at a time.
 * The selection is kept both in each bean's selected flag and in selectIndex, which a click uses
 * to clear the old choice. isNewUser is read from ChargeSdk's user info when the adapter is built
 * and can be changed with setNewUser, which rebinds every row. The 0.3 tile shows a tip image that
 * depends on isNewUser, and only new users can select it.
 */
package com.veldalin.quan.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.bean.WatchMoneyBean;

import java.util.List;

public class WithdrawalMoneyAdapter extends RecyclerView.Adapter<WithdrawalMoneyAdapter.ViewHolder> {

    private List<WatchMoneyBean> list;
    public boolean isNewUser = false;
    /**
     * Must point at the selected bean, because a click clears list.get(selectIndex). It starts at
     * 0 and is updated whenever a selected bean is bound or a tile is clicked.
     */
    public int selectIndex = 0;
    public WithdrawalMoneyAdapter(List<WatchMoneyBean> list) {
        this.list = list;
        // A new-pay status of 0 counts as a new user; any other value does not.
        isNewUser = ChargeSdk.getUserInfo().getNewPayStatus() == 0 ;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        WatchMoneyBean watchMoneyBean = list.get(position);
        holder.money_tv.setText(String.valueOf(watchMoneyBean.getMoney()));
        // Only the 0.3 amount shows a tip, and its image depends on isNewUser. Every other row
        // hides the tip so a recycled view does not keep one.
        if (watchMoneyBean.getMoney() == 0.3){
            holder.tip_img.setVisibility(View.VISIBLE);
            if (isNewUser){
                holder.tip_img.setImageResource(R.drawable.ic_new_user_withdrawal_tip);
            }else{
                holder.tip_img.setImageResource(R.drawable.ic_new_user_money_tip);
            }
        }else {
            holder.tip_img.setVisibility(View.GONE);
        }

        if (watchMoneyBean.isSelected()){
            // Binding a selected bean also records its position, keeping selectIndex in line with
            // the selected flags as rows are drawn.
            selectIndex = position;
            holder.money_tv.setBackgroundResource(R.drawable.box_bg_red_8);
            holder.money_tv.setTextColor(Color.parseColor("#F75529"));
        }else {
            holder.money_tv.setTextColor(Color.parseColor("#333333"));
            holder.money_tv.setBackgroundResource(R.drawable.box_bg_gray_8);
        }
        holder.money_tv.setOnClickListener(view -> {
            // For a user who is not new, tapping the 0.3 tile returns at once: the selection stays
            // and the listener is not called.
            if (watchMoneyBean.getMoney() == 0.3){//新用户标签提现
                if (!isNewUser) {
                    return;
                }
            }
            // Tapping the tile that is already selected does nothing, so the listener is not
            // called again.
            if (watchMoneyBean.isSelected()) return;
            // The old selection is cleared before the new one is set. notifyDataSetChanged then
            // redraws both tiles.
            list.get(selectIndex).setSelected(false);
            watchMoneyBean.setSelected(true);
            selectIndex = position;
            notifyDataSetChanged();
            if (listener != null){
                listener.itemClick(position);
            }
        });
    }

    /**
     * Optional; while it is null, clicks still change the selection but report nothing.
     */
    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.walk_listitem_withdrawal_money, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView tip_img;
        public TextView money_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tip_img = itemView.findViewById(R.id.tip_img);
            money_tv = itemView.findViewById(R.id.money_tv);
        }
    }
}
