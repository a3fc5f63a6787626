/*
 * Shows withdrawal rules on a full-screen page whose text comes from the withdraw_rules string
 * resource, with its replace_content placeholder filled by a numbered list. initView builds that
 * list from the system config read through SharePreferenceUtils: enablePickMoney and
 * enablePickMoneyVideo add optional items, and getValue chooses between video-watching and task
 * wording.
 */
package com.veldalin.quan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.veldalin.quan.R;
import com.veldalin.quan.utils.SharePreferenceUtils;

public class WithdrawRuleActivity extends AppCompatActivity {

    public TextView tvContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is laid out behind the now transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        //隐藏ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.walk_activity_withdraw_rule);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();
        initData();
    }

    public void initData() {

    }

    public void initView() {
        StringBuilder stringBuilder = new StringBuilder();
        // index is pre-incremented before each item, so numbering stays consecutive whichever
        // optional items are skipped: with both off the 150 item is 1 and the last item is 4; with
        // both on they are 3 and 6.
        int index = 0;
        if (SharePreferenceUtils.getSystemConfigInfo(this).enablePickMoney()) {
            ++index;
            // Value 0 picks the wording by pickMoneyStatus, empty text when that is 0; any
            // non-zero value picks the fixed two-day wording.
            stringBuilder.append(index + ".新人专享福利:任一新人用户可享受一次新人专属福利0.3元," +
                    (SharePreferenceUtils.getSystemConfigInfo(this).getValue() == 0 ? (SharePreferenceUtils.getSystemConfigInfo(this).getPickMoneyStatus() == 0 ? "" : "签到10天后") : "签到两天后") + "金额可直接申请提现。每个用户仅1次机会。\n");
        }

        // The random-amount item appears only in video mode, value 0.
        if (SharePreferenceUtils.getSystemConfigInfo(this).enablePickMoneyVideo() && SharePreferenceUtils.getSystemConfigInfo(this).getValue() == 0) {
            ++index;
            stringBuilder.append(index + ".最高10元的随机金额福利:用户完成页面指定观看视频次数即可100%概率提现。APP综合用户行为及参与情况,为用户随机提供最高10元的金额福利,具体提现金额以当日页面随机获得的金额为准。每个用户仅1次机会。\n");
        }
        stringBuilder.append(++index + ".大额150元金额提现:" + (SharePreferenceUtils.getSystemConfigInfo(this).getValue() == 0 ? "观看软件指定视频" : "完成软件指定任务") + "后,用户可随机获得金额奖励,累计奖励的金额在软件账户余额中展示,用户可进行查看。随着用户使用本APP时长的增加,用户获得的随机金额奖励可能减少。当账户余额累计到最高149元停止获得观看视频的金额奖励,用户可同时按照以下要求,继续获取奖励到150元。\n" +
                "(1)累计签到" + 180 + "天。\n" +
                "(2)完成150元提现任务（例如：完成和领取3次以上走路任务）。\n" +
                "用户逐步满足以上签到和提现任务的条件后发放奖励到150元,可发起提现申请。由工作人员审核,审核通过后,即可100%概率提现,3-5个工作日内审核到账。每个用户仅1次机会,无时间限制。\n");
        stringBuilder.append(++index + ".大额200元金额提现:观看软件指定视频后,用户可随机获得金额奖励,累计奖励的金额在软件账户余额中展示,用户可进行查看。随着用户使用本APP时长的增加,用户获得的随机金额奖励可能减少。当账户余额累计到最高199元停止获得观看视频的金额奖励,用户可同时按照以下要求,继续获取奖励到200元。\n" +
                "(1)累计签到" + 180 + "天。\n" +
                "(2)完成200元提现任务（例如：完成和领取3次以上走路任务）。\n" +
                "用户逐步满足以上签到和提现任务的条件后发放奖励到200元,可发起提现申请。由工作人员审核,审核通过后,即可100%概率提现,3-5个工作日内审核到账。每个用户仅1次机会,无时间限制。\n");
        stringBuilder.append(++index + ".提现无注册时长限制。\n");
        stringBuilder.append(++index + ".余额足够提现时无需再观看视频,点击下方提现按钮即可提现。\n");
        // replaceAll reads its first argument as a regex, which matches literally here because the
        // placeholder has no special characters.
        String simpleText = getResources().getString(R.string.withdraw_rules).replaceAll("replace_content", stringBuilder.toString());
        // Only value 1 swaps every video phrase in the whole text, template included, while the
        // list above treats any non-zero value as task mode.
        if(SharePreferenceUtils.getSystemConfigInfo(this).getValue() == 1) {
            simpleText = simpleText.replaceAll("观看视频", "完成任务");
        }
        tvContent.setText(simpleText);
    }
}
