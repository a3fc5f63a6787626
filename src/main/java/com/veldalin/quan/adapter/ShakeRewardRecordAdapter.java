/*
 * BaseQuickAdapter that fills each walk_listitem_shake_record row from a ShakeRewardRecordBean,
 * showing its title, creation time and amount.
 */
package com.veldalin.quan.adapter;

import com.veldalin.quan.R;
import com.norberex.kuai.base.recyclerviewbase.BaseQuickAdapter;
import com.norberex.kuai.base.recyclerviewbase.BaseViewHolder;
import com.veldalin.quan.bean.ShakeRewardRecordBean;

import java.util.List;

public class ShakeRewardRecordAdapter extends BaseQuickAdapter <ShakeRewardRecordBean, BaseViewHolder> {

    public ShakeRewardRecordAdapter(List<ShakeRewardRecordBean> data) {
        super(R.layout.walk_listitem_shake_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShakeRewardRecordBean item) {
        // The unit follows the type: type 0 appends "元", and any other type appends "金币".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_money, item.getMoney()+(item.getType() == 0? "元":"金币") );
    }

}
