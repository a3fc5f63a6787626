/*
 * RecyclerView adapter for a numbered series of video steps, each drawn in one of three styles. A
 * finished step shows a green check, the current step is fully opaque with orange-red state text,
 * and pending steps are faded to 0.4 alpha in gray. currentPos points at the step in progress.
 * next() marks that step finished, moves to the following item and marks it current, refreshing
 * only the rows it changed.
 */
package com.veldalin.quan.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.quan.R;
import com.veldalin.quan.bean.AdStateBean;

import java.util.List;

public class AdStateAdapter extends RecyclerView.Adapter<AdStateAdapter.ViewHolder> {

    private List<AdStateBean> list;
    /**
     * Any starting value is accepted. With -1, the first next() only marks item 0 as current; with
     * the list size or more, next() changes nothing.
     */
    private int currentPos;

    public AdStateAdapter(List<AdStateBean> list, int currentPos) {
        this.list = list;
        this.currentPos = currentPos;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * With three items and currentPos 2, item 2 is marked finished and currentPos becomes 3, so no
     * item becomes current. Further calls keep increasing currentPos without touching the list.
     */
    public void next() {
        int size = list.size();
        if (currentPos >= 0 &&currentPos < size ){
            AdStateBean adStateBean = list.get(currentPos);
            // The current flag is not cleared here. Binding checks isFinish first, so a finished
            // item is drawn as finished anyway.
            adStateBean.setFinish(true);
            notifyItemChanged(currentPos);
        }

        ++currentPos;
        if (currentPos >= 0 &&currentPos < size ){
            AdStateBean adStateBean = list.get(currentPos);
            adStateBean.setCurrent(true);
            notifyItemChanged(currentPos);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdStateBean adStateBean = list.get(position);
        // Labels count from 1, so position 0 reads "看第1个视频".
        holder.tv_content.setText("看第"+(position+1)+"个视频");
        // Each branch sets the image, alpha and text colours. A recycled holder would otherwise
        // keep the faded alpha or colours of the row it last showed.
        if (adStateBean.isFinish()){
            holder.img.setImageResource(R.drawable.ic_green_ok);
            holder.img.setAlpha(1f);
            holder.tv_content.setTextColor(Color.parseColor("#4BDA37"));
            holder.tv_state.setText("已完成");
            holder.tv_state.setTextColor(Color.parseColor("#4BDA37"));
        }else {
            holder.img.setImageResource(R.drawable.ic_red_play);
            holder.tv_state.setText("待完成");
            if (adStateBean.isCurrent()) {
                holder.img.setAlpha(1f);
                holder.tv_content.setTextColor(Color.parseColor("#333333"));
                holder.tv_state.setTextColor(Color.parseColor("#F75529"));
            } else {
                holder.img.setAlpha(0.4f);
                holder.tv_content.setTextColor(Color.parseColor("#999999"));
                holder.tv_state.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.walk_listitem_ad_state, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_state;
        public TextView tv_content;
        public ImageView img;
        public LinearLayout ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_state = itemView.findViewById(R.id.tv_state);
            tv_content = itemView.findViewById(R.id.tv_content);
            img = itemView.findViewById(R.id.img);
            ll = itemView.findViewById(R.id.ll);
        }
    }
}
