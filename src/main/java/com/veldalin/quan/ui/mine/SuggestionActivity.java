/*
 * Feedback form with three option views that act as a single-select group which can also be
 * cleared, a content box capped at 400 characters with a live counter, and a contact field. On
 * submit it checks that content and contact are non-empty, then shows a thank-you toast and
 * closes. The selected option is kept in lastSelect and is read only by the option listener.
 */
package com.veldalin.quan.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.veldalin.quan.R;
import com.veldalin.quan.utils.ToastUtil;

import app.ui.actions.mine.SuggestionBackClickListener;

/**
 * 描述：意见建议
 */
public class SuggestionActivity extends AppCompatActivity {
    public MyBinding mViewDataBinding;
    /**
     * The option view currently selected, or null when none is; only the shared option listener
     * reads or changes it.
     */
    private View lastSelect = null;

    public class MyBinding {
        public ImageView imgBack = findViewById(R.id.img_back);
        public TextView tvOptionSuggest = findViewById(R.id.tv_optionSuggest);
        public TextView tvOptionError = findViewById(R.id.tv_optionError);
        public TextView tvOptionOther = findViewById(R.id.tv_optionOther);
        public EditText etInputContent = findViewById(R.id.et_inputContent);
        public TextView tvSubmit = findViewById(R.id.tv_submit);
        public TextView tvWordsAmount = findViewById(R.id.tv_wordsAmount);
        public EditText etInputQQ = findViewById(R.id.et_inputQQ);
    }

    /**
     * Content is checked first, so when both fields are empty only the content prompt appears.
     * Whitespace-only text passes both checks.
     */
    private void commit() {
        String content = mViewDataBinding.etInputContent.getText().toString();
        String qq = mViewDataBinding.etInputQQ.getText().toString();

        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(SuggestionActivity.this, "请输入意见建议内容");
            return;
        }

        if (TextUtils.isEmpty(qq)) {
            ToastUtil.showToast(SuggestionActivity.this, "请输入您的联系方式");
            return;
        }

        ToastUtil.showToast(SuggestionActivity.this, "非常感谢您的宝贵意见和建议，我们会及时查阅和改进！~");

        finish();
    }

    public void initView() {
        mViewDataBinding.imgBack.setOnClickListener(new SuggestionBackClickListener(this));
        // lastSelect is the stored selection, and option is the clicked view. Clicking the
        // selected option clears it, and clicking another moves the selection.
        View.OnClickListener listener = option -> {
            // Trace: tap Suggest and it is selected; tap Error and Suggest is cleared while Error
            // is selected; tap Error again and nothing is selected.
            if (this.lastSelect == null) {
                option.setSelected(true);
                this.lastSelect = option;
            } else if (this.lastSelect == option) {
                option.setSelected(false);
                this.lastSelect = null;
            } else {
                this.lastSelect.setSelected(false);
                option.setSelected(true);
                this.lastSelect = option;
            }
        };

        mViewDataBinding.tvOptionSuggest.setOnClickListener(listener);
        mViewDataBinding.tvOptionError.setOnClickListener(listener);
        mViewDataBinding.tvOptionOther.setOnClickListener(listener);

        mViewDataBinding.etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming s triggers afterTextChanged again with the new length. For example,
                // pasting to 450 characters deletes 400 to 450, and the second call shows
                // "400/400".
                int length = s.length();
                if (length > 400) {
                    s.delete(400, length);
                } else {
                    mViewDataBinding.tvWordsAmount.setText(length + "/400");
                }
            }
        });

        // Submission only runs commit's checks, toast and finish.
        mViewDataBinding.tvSubmit.setOnClickListener(view -> commit());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // Must precede the MyBinding construction below, since its fields call findViewById.
        setContentView(R.layout.walk_activity_suggestion);
        mViewDataBinding = new MyBinding();
        initView();
    }
}
