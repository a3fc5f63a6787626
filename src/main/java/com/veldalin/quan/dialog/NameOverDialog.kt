/*
 * Shows a confirmation dialog that can only be closed with its confirm button, then reports the
 * close through an optional listener. The dialog is built on the first show and reused after that.
 */
package com.veldalin.quan.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.veldalin.quan.R

class NameOverDialog(private val context: Context) {

    var dialog: AlertDialog? = null
    var onDismissListener: OnDismissListener? = null

    private fun init() {
        // Repeated show calls reuse the same dialog, so the click and dismiss handlers are
        // attached only once.
        if (dialog != null) return
        val view = LayoutInflater.from(context).inflate(R.layout.walk_dialog_name_over, null)
        dialog = AlertDialog.Builder(context).setView(view).create()
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dialog!!.dismiss()
        }
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        // Reads onDismissListener when the dismiss happens, so a listener set after show is still
        // called; a null listener is skipped.
        dialog!!.setOnDismissListener { onDismissListener?.onDismiss() }
    }

    fun show() {
        init()
        dialog!!.show()
        val window = dialog!!.window
        if (window != null) {
            window.setBackgroundDrawable(null)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
            window.attributes = layoutParams
        }
    }

    /**
     * Called with no arguments each time the dialog is dismissed.
     */
    interface OnDismissListener {
        fun onDismiss()
    }
}
