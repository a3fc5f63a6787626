/*
 * Settings screen that also resets the signed-in session. onCreate hides the action bar and lays
 * content out under a transparent status bar. It then fills MyBinding by hand and only afterwards
 * calls initView and initListener, which both dereference the binding with !!. Deleting the
 * account and clearing personal info both end in login(). login() erases the saved token, signs in
 * again, and stores the new token and user id. It then calls getUserInfo, which caches the fetched
 * UserInfo in ChargeSdk and re-initialises ShakeSDK with the new credentials.
 */
package com.veldalin.quan.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.config.AppConfig

import com.svkj.shakelib.ShakeSDK
import com.veldalin.quan.ChargeSdk
import com.veldalin.quan.R
import com.veldalin.quan.bean.LoginInfo
import com.veldalin.quan.bean.UserInfo
import com.veldalin.quan.dialog.TipDialog
import com.veldalin.quan.net.LoginNet
import com.veldalin.quan.net.Net
import com.veldalin.quan.net.ServerApi
import com.veldalin.quan.net.interceptors.OnResponseListener
import com.veldalin.quan.net.utils.AppUtils
import com.veldalin.quan.ui.WebViewActivity
import com.veldalin.quan.utils.JsonParser
import com.veldalin.quan.utils.SharePreferenceUtils
import com.veldalin.quan.utils.ToastUtil

class SettingActivity : AppCompatActivity() {
    /**
     * Nullable and assigned in onCreate, and every use applies !!, so any method touching it must
     * run after onCreate has filled it.
     */
    var mViewDataBinding: MyBinding? = null
    /**
     * 注销账号
     */
    private fun deleteUser() {
        // clickCancel is empty, so only clickSure sends the delete request.
        TipDialog(this, "确认注销账号？",object : TipDialog.TipListener {
            override fun clickCancel() {
            }

            override fun clickSure() {
                ServerApi.deleteUser(object : OnResponseListener<Any> {
                    override fun onError(errorCode: String?, errorMsg: String?, content: String?) {
                        ToastUtil.showToast(this@SettingActivity,errorMsg)
                    }

                    override fun onSuccess(data: Any?) {
                        ToastUtil.showToast(this@SettingActivity,"注销成功")
                        // Sets MineFragment's shared flag before the session is rebuilt.
                        MineFragment.alreadyUpdateUserInfo = true
                        // After deletion a fresh login gives the app a new token and user id.
                        login()
                    }

                })
            }

        })

    }
    private fun getUserInfo(){
        // Reads the user id that login() stores just before calling this method.
        ServerApi.getUserInfo(ChargeSdk.getUserId(), object : OnResponseListener<Any> {
            override fun onError(errorCode: String?, errorMsg: String?, content: String?) {
                ToastUtil.showToast(this@SettingActivity, errorMsg)
            }

            override fun onSuccess(data: Any) {
                // The cast assumes the listener delivers a UserInfo, and any other type throws
                // ClassCastException.
                val info = data as UserInfo
                Log.d("dbg", "onSuccess: $info")
                // Storing it in ChargeSdk is what MineFragment reads on its next resume.
                ChargeSdk.setUserInfo(info)
                // The second argument is true only when the saved system config value equals 0,
                // and the token and user id passed are the ones login() just saved.
                ShakeSDK.init(
                        ChargeSdk.getAppContext(), SharePreferenceUtils.getSystemConfigInfo(this@SettingActivity).value == 0,
                        "" + AppUtils.getChannelId(), ChargeSdk.getInstance().sdkBuilder.oaid,
                        SharePreferenceUtils.getToken(this@SettingActivity), ChargeSdk.getUserId(),
                        AppConfig.baseUrl("https://203.0.113.10:2008/api/walk/")
                )
            }

        })
    }
    //登录
    internal fun login() {
        Net.get().clear()
        LoginNet.get().clear()
        // The token is set to null before the request and written again only in onSuccess, so a
        // failed login leaves no token stored.
        SharePreferenceUtils.saveToken(this@SettingActivity, null)
        ServerApi.login(object : OnResponseListener<Any?> {
            override fun onError(errorCode: String?, errorMsg: String?, content: String?) {
                ToastUtil.showToast(this@SettingActivity, errorMsg)
            }

            override fun onSuccess(data: Any?) {
                // Parsing, storing and the follow-up request all run inside runOnUiThread.
                this@SettingActivity.runOnUiThread {
                    val response = data as String?
                    Net.get().clear()
                    LoginNet.get().clear()
                    // A null response skips all storage, so the token stays cleared and
                    // getUserInfo is never called.
                    if (response != null) {
                        // authorization becomes the saved token, and userId becomes the current
                        // user id.
                        val bean: LoginInfo = JsonParser.fromJson(response, LoginInfo::class.java)
                        SharePreferenceUtils.saveToken(ChargeSdk.getAppContext(), bean.authorization)
                        ChargeSdk.setUserId(bean.userId)
                        // Called only after the token and id are saved, because getUserInfo reads
                        // ChargeSdk.getUserId().
                        getUserInfo()
                    }
                }
            }
        })
    }



    /**
     * 打开Activity
     */
    private fun openActivity(activityClass: Class<out Activity?>) {
        val intent = Intent(this, activityClass)
        this.startActivity(intent)
    }

    /**
     * 打开WebView详情页面
     */
    private fun openWebView(type: Int) {
        WebViewActivity.goWebView(this, type)
    }

    fun initListener() {
        mViewDataBinding!!.imgBack!!.setOnClickListener { onBackPressed() }
        // Flips the selected state and saves it; initView restores the same preference when the
        // screen opens.
        mViewDataBinding!!.vRecommend!!.setOnClickListener(View.OnClickListener { v: View ->
            val select = !v.isSelected
            SharePreferenceUtils.savePushStatus(this@SettingActivity, select)
            v.isSelected = select
        })
        mViewDataBinding!!.vPolicy!!.setOnClickListener { //隐私政策
            // Type 1 opens the privacy policy and type 0 opens the user agreement, as the
            // adjoining comments label them.
            openWebView(1)
        }
        mViewDataBinding!!.vAgreement!!.setOnClickListener { //用户协议
            openWebView(0)
        }
        mViewDataBinding!!.vSuggest!!.setOnClickListener { //意见反馈
            openActivity(SuggestionActivity::class.java)
        }
        mViewDataBinding!!.vRegister!!.setOnClickListener { //注销账号
            deleteUser()
        }
        mViewDataBinding!!.tvClear!!.setOnClickListener { //清除个人信息
           // On confirm it shows the success toast and then runs login(), which resets the token
           // and signs in again.
           TipDialog(this,"确认清除个人信息？",object :TipDialog.TipListener{
               override fun clickSure() {
                   ToastUtil.showToast(this@SettingActivity,"清除成功")
                   login()

               }

               override fun clickCancel() {

               }

           })
        }
    }

    fun initView() {
        // Restores the push toggle from the saved preference.
        mViewDataBinding!!.vRecommend!!.isSelected = SharePreferenceUtils.getPushStatus(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw under the status bar, which the next line makes transparent.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        val actionBar = supportActionBar
        actionBar?.hide()
        setContentView(R.layout.walk_activity_setting)
        // Every field is assigned before initView and initListener run, since both use !!.
        mViewDataBinding = MyBinding()
        mViewDataBinding!!.imgBack = findViewById(R.id.img_back)
        mViewDataBinding!!.vRecommend = findViewById(R.id.v_recommend)
        mViewDataBinding!!.vRegister = findViewById(R.id.v_register)
        mViewDataBinding!!.vPolicy = findViewById(R.id.v_policy)
        mViewDataBinding!!.vAgreement = findViewById(R.id.v_agreement)
        mViewDataBinding!!.vSuggest = findViewById(R.id.v_suggest)
        mViewDataBinding!!.tvClear = findViewById(R.id.tv_clear)
        initView()
        initListener()
    }

    /**
     * The ImageView fields must match ImageView views in the layout, or the typed findViewById
     * assignment in onCreate throws ClassCastException.
     */
    class MyBinding {
        var imgBack: ImageView? = null
        var vRecommend: ImageView? = null
        var vRegister: ImageView? = null
        var vPolicy: ImageView? = null
        var vAgreement: ImageView? = null
        var vSuggest: ImageView? = null
        var tvClear: TextView? = null
    }
}
