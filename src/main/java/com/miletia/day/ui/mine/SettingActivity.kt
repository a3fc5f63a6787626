package com.miletia.day.ui.mine

import android.content.Context
import android.content.Intent
import com.norberex.kuai.R
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.miletia.day.databinding.ActivitySettingBinding

/**
 * Settings screen. The push switch's selected state mirrors the stored "pushStatus" flag.
 */
class SettingActivity : MvvmActivity() {

    private val activity=this

    override fun initExtras() {

    }

    override fun initView() {


        // The file name and key must match the ones written in the switch listener, or the switch
        // and the stored value drift apart.
        val sp = activity.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)

        // A missing key counts as enabled, so on first launch the switch shows on.
        val isOpen = sp.getBoolean("pushStatus", true)
        (binding as ActivitySettingBinding).e.isSelected = isOpen
    }

    override fun initListeners() {


        (binding as ActivitySettingBinding).a.setOnClickListener {
            val activity = this@SettingActivity
            startActivity(
                Intent(
                    activity,
                    PrivatePropertyActivity::class.java
                )
            )
        }
        // Toggles the stored push setting together with the switch state
        (binding as ActivitySettingBinding).e.setOnClickListener {
            // The current selected state decides the new value. The view and the preference are
            // flipped together, and apply() writes asynchronously.
            if ((binding as ActivitySettingBinding).e.isSelected) {
                (binding as ActivitySettingBinding).e.isSelected = false
                val editor = getSharedPreferences(
                    "JUZHEN_Account_DATA",
                    Context.MODE_PRIVATE
                ).edit()
                editor.putBoolean("pushStatus", false)
                editor.apply()
            } else {
                (binding as ActivitySettingBinding).e.isSelected = true
                val editor = getSharedPreferences(
                    "JUZHEN_Account_DATA",
                    Context.MODE_PRIVATE
                ).edit()
                editor.putBoolean("pushStatus", true)
                editor.apply()
            }
        }

        (binding as ActivitySettingBinding).d.setOnClickListener {
            AboutUsActivity.start(activity)

        }
        (binding as ActivitySettingBinding).c.setOnClickListener {
            FeedbackActivity.start(
                activity
            )

        }
        (binding as ActivitySettingBinding).b.setOnClickListener { logout() }
        (binding as ActivitySettingBinding).f.setOnClickListener {
            val activity = this@SettingActivity
            startActivity(
                Intent(
                    activity,
                    NewUserWelfareActivity::class.java
                )
            )
            // Finishing here means Back from the new screen skips Settings.
            activity.finish()

        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(
            SettingViewModel::class.java
        )
    }

    override fun getPageType(): Int {
        return 8
    }


}
