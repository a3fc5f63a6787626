/*
 * Feedback form in which three views share one SuggestionSelectClick and a text field is capped at
 * 400 characters with a live counter. A.g submits through SuggestionSubmitClick, and each handler
 * holds this activity.
 */
package com.norberex.kuai.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norberex.kuai.R;
import com.norberex.kuai.databinding.ActivitySuggestionBinding;
import com.svkj.basemvvm.base.MvvmActivity;

import app.mine.click.SuggestionSelectClick;
import app.mine.click.SuggestionSubmitClick;

public class SuggestionActivity extends MvvmActivity<ActivitySuggestionBinding, SuggestionViewModel> {
    /**
     * Starts null and is never assigned in this class; it is public so code holding the activity
     * can read or set it.
     */
    public View currentView = null;

    @Override
    public boolean g() {
        return false;
    }

    @Override
    public SuggestionViewModel m() {
        return n(SuggestionViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // One instance serves A.f, A.d and A.e, so any state it keeps is shared among those three
        // views.
        SuggestionSelectClick suggestionSelectClick = new SuggestionSelectClick(this);
        A.f.setOnClickListener(suggestionSelectClick);
        A.d.setOnClickListener(suggestionSelectClick);
        A.e.setOnClickListener(suggestionSelectClick);
        A.a.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Deleting the excess fires afterTextChanged again with the trimmed text, which
                // then takes the else branch; pasting 450 characters cuts to 400 and shows
                // 400/400.
                if (length > 400)//判断是否大于最大输入数
                    s.delete(400, length);
                else A.h.setText(length + "/400");
            }
        });
        A.g.setOnClickListener(new SuggestionSubmitClick(this));
    }

    @Override
    public int l() {
        return 9;
    }
}
