/*
 * Shows the settings screen on the MvvmActivity base, setting the push switch from a stored flag
 * before wiring each row's click handler. initView reads the preferences and then calls
 * initListeners, so the handlers exist only once the view is set up. The row handler objects
 * receive this activity, and the view model comes from n with SettingViewModel's class.
 */
package com.norberex.kuai.ui.mine

import android.content.Context
import android.content.Intent
import com.norberex.kuai.R
import com.svkj.basemvvm.base.MvvmActivity
import app.mine.click.SettingBackClick
import app.mine.click.SettingNoOpClick
import app.mine.click.SettingPushToggleClick
import app.mine.click.SettingSuggestionClick
import app.mine.click.SettingWebOneClick
import app.mine.click.SettingWebZeroClick
import com.norberex.kuai.databinding.ActivitySettingBinding

class SettingActivity : MvvmActivity<ActivitySettingBinding, SettingViewModel>() {

    /**
     * Serves as the Context for reading preferences and for building the Intent.
     */
    private val activity=this
    @JvmField val context: Context = this
    private val binding get() = A

    override fun initData() {

    }

    override fun initView() {


        // The key pushStatus defaults to true when it is absent, so on first launch the switch
        // shows as on.
        val sp = activity.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)

        val isOpen = sp.getBoolean("pushStatus", true)
        binding.e.isSelected = isOpen
        initListeners()
    }

    fun initListeners() {
        binding.back.setOnClickListener(SettingBackClick(this))
        binding.userAgreement.setOnClickListener(SettingWebZeroClick(this))


        binding.a.setOnClickListener(SettingWebOneClick(this))
        // Toggles the stored push setting together with the switch state
        binding.e.setOnClickListener(SettingPushToggleClick(this))

        binding.d.setOnClickListener {
            startActivity(Intent(activity, AboutUsActivity::class.java))

        }
        binding.c.setOnClickListener(SettingSuggestionClick(this))
        // Both rows share the single INSTANCE object rather than each getting a new handler.
        binding.b.setOnClickListener(SettingNoOpClick.INSTANCE)
        binding.f.setOnClickListener(SettingNoOpClick.INSTANCE)
    }

    override fun g(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun m(): SettingViewModel {
        return n(
            SettingViewModel::class.java
        )
    }

    override fun l(): Int {
        return 8
    }


}
