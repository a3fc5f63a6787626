/*
 * Callback for refreshed user data, with an optional dismissal hook that does nothing by default.
 */
package com.veldalin.quan.dialog;

public interface OnUserInfoListener {
    void onUpdated();

    default void onDialogDismiss() {
    }
}
