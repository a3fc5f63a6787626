/*
 * Shows the user's profile screen. onCreateView inflates the layout and builds FragmentMineBind,
 * which looks up every view once; onViewCreated and onResume then read through that binding. On
 * each resume the balance text is refreshed from the user info cached in ChargeSdk, and the shared
 * alreadyUpdateUserInfo flag is set. The withdraw button opens WithdrawalDialog with a callback
 * that repeats the same refresh, and the about and settings rows start their activities.
 */
package com.veldalin.quan.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.veldalin.quan.ChargeSdk
import com.veldalin.quan.R
import com.veldalin.quan.dialog.WithdrawalDialog

class MineFragment() : Fragment() {
    private lateinit var binding: FragmentMineBind

    /**
     * Runs every findViewById in init, so it can only be built from a view whose layout contains
     * all five ids.
     */
    class FragmentMineBind(var view: View) {
        lateinit var vProblem: TextView
        lateinit var tvGoWithdraw: TextView
        lateinit var vAbout: View
        lateinit var vSetting: View
        lateinit var tvMineMoney: TextView

        init {
            vProblem = view.findViewById(R.id.v_problem)
            tvGoWithdraw = view.findViewById(R.id.tv_goWithdraw)
            vAbout = view.findViewById(R.id.v_about)
            vSetting = view.findViewById(R.id.v_setting)
            tvMineMoney = view.findViewById(R.id.tv_mineMoney)
        }
    }

    /**
     * 标记已更新用户信息并刷新余额显示
     */
    private fun onUserInfoUpdated() {
        // The flag lives in the companion object, so it is shared across instances and is also
        // written by SettingActivity.
        alreadyUpdateUserInfo = true
        // Reads the user info already stored in ChargeSdk without fetching it, so the text shows
        // whatever was last stored there.
        binding.tvMineMoney.text = ChargeSdk.getUserInfo().goldPrice
    }

    /**
     * 打开Activity
     */
    private fun openActivity(activityClass: Class<out Activity?>) {
        // If the fragment is detached, context is null and the click does nothing.
        context?.let {
            val intent = Intent(it, activityClass)
            it.startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.walk_fragment_mine, null)
        // binding must be assigned here, because onViewCreated and onResume read the lateinit
        // field and would throw if it were unset.
        binding = FragmentMineBind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a balance stored by another screen appears when the user
        // returns.
        onUserInfoUpdated()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // vProblem is filled with the user's uuid.
        binding.vProblem.text = ChargeSdk.getUserInfo().uuid
        binding.tvGoWithdraw.setOnClickListener(View.OnClickListener { //提现弹窗
            WithdrawalDialog(activity) {
                // The dialog receives this lambda, and when the dialog invokes it the balance is
                // re-read from ChargeSdk.
                onUserInfoUpdated()
            }
        })


        binding.vAbout.setOnClickListener(View.OnClickListener { //关于我们
            openActivity(AboutUsActivity::class.java)
        })
        binding.vSetting.setOnClickListener(View.OnClickListener { //设置界面
            openActivity(SettingActivity::class.java)
        })
    }

    companion object {
        //已经更新过用户信息
        @JvmField
        var alreadyUpdateUserInfo = false
    }
}
