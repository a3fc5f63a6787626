/*
 * Shows a dialog that collects a name and a number, sends them to ServerApi.idCardCheck, and on
 * success replaces itself with a NameOverDialog. The AlertDialog is built on the first show and
 * reused after that. onDismissListener is handed to the follow-up dialog, so it fires only when
 * that dialog closes, not when this one is dismissed.
 */
package com.veldalin.quan.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.veldalin.quan.R
import com.veldalin.quan.bean.NameBean
import com.veldalin.quan.net.ServerApi
import com.veldalin.quan.net.interceptors.OnResponseListener
import com.veldalin.quan.utils.ToastUtil

class NameDialog(private val context: Context) {

    /**
     * Null until the first show; init returns early once it is set, so views and click handlers
     * are created only once.
     */
    var dialog: AlertDialog? = null

    /**
     * Read when verifySuccess runs, so it must be assigned before a check succeeds to reach
     * NameOverDialog.
     */
    var onDismissListener: NameOverDialog.OnDismissListener? = null

    private fun init() {
        if (dialog != null) return
        val view = LayoutInflater.from(context).inflate(R.layout.walk_dialog_name, null)
        dialog = AlertDialog.Builder(context).setView(view).create()
        val etName = view.findViewById<EditText>(R.id.et_name)
        val etNumber = view.findViewById<EditText>(R.id.et_number)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.setOnClickListener {
            val name = etName.text.toString()
            val number = etNumber.text.toString()
            // Both fields must be non-empty before any request is sent; otherwise only a toast
            // appears.
            if (name.isNotEmpty() && number.isNotEmpty()) {
                ServerApi.idCardCheck(name, number, object : OnResponseListener<Any?> {
                    override fun onError(code: String?, message: String?, content: String?) {
                        verifyFail(message!!)
                    }

                    override fun onSuccess(data: Any?) {
                        // Passes only when the payload is a NameBean whose result equals "1"; any
                        // other payload, including null, counts as a failure.
                        if (data is NameBean && "1" == data.result) verifySuccess() else verifyFail("验证失败")
                    }
                })
            } else
                ToastUtil.showToast(context, "输入不能为空")
        }
        // Neither the back key nor an outside touch closes it, so only a successful check
        // dismisses it.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
    }

    private fun verifyFail(message: String) {
        ToastUtil.showToast(context, message)
    }

    private fun verifySuccess() {
        dialog!!.dismiss()
        val nameOverDialog = NameOverDialog(context)
        nameOverDialog.onDismissListener = onDismissListener
        nameOverDialog.show()
    }

    fun show() {
        init()
        dialog!!.show()
        // Window attributes are adjusted after show(), making the dialog full width and centered;
        // a null background removes the default frame.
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

}
