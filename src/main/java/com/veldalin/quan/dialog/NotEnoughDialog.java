package com.veldalin.quan.dialog;

import android.content.Context;

import com.veldalin.quan.R;

/**
 * 余额不足弹窗：提现金额超过现金余额时提示。 The constructor builds and shows it.
 */
public class NotEnoughDialog extends ActionEndingDialog {

    public NotEnoughDialog(Context context, TipListener listener) {
        super(context, listener, R.layout.walk_dialog_not_enough);
    }
}
