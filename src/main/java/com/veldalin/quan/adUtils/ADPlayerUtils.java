/*
 * Adapts ADPlayerInstance results to the app's own ADSDKListener, whose error callback takes no
 * arguments. Reward and interstitial results both go to the single listener field. Whichever
 * listener was stored last therefore receives the outcome of either ad.
 */
package com.veldalin.quan.adUtils;

import android.content.Context;

import com.veldalin.quan.bean.MyAppServerConfigInfo;
import com.veldalin.quan.interceptors.ADSDKListener;
import com.veldalin.quan.utils.SharePreferenceUtils;

public class ADPlayerUtils {
    public String TAG = "Wallpaper";
    public Context context;
    /**
     * Set by setListener, showAD or showRewardVideoOnly, and read only when an SDK callback fires.
     * Replacing it before a callback arrives sends that result to the new listener.
     */
    public ADSDKListener listener;
    public MyAppServerConfigInfo configInfo;
    public boolean mIsLoadFail = false;
    public boolean mIsShow = false;

    public ADPlayerUtils(Context context) {
        this.context = context;
        // Falls back to a default config when none is stored, so configInfo is not null after
        // construction.
        configInfo = SharePreferenceUtils.getSystemConfigInfo(context);
        if (configInfo==null){
            configInfo = new MyAppServerConfigInfo();
        }
    }

    public void setListener(ADSDKListener listener) {
        this.listener = listener;
    }

    /**
     * 展示激励视频
     */
    public void showAD(ADSDKListener listener) {
        this.listener = listener;
        // showRewardVideoOnly does the same two steps: store the listener, then load placement 1.
        showGMRewardAD();
    }

    public void showGMRewardAD() {
        // Only success, error and skip are forwarded; show is ignored. The SDK's error code and
        // message are dropped because the app listener's error has no parameters.
        ADPlayerInstance.getInstance().showReward(context, 1,"任务解锁激励视频", new com.hhjz.adlib.adUtils.interceptors.ADSDKListener() {

            @Override
            public void success() {
                if (listener != null){
                    listener.success();
                }
            }

            @Override
            public void show() {

            }

            @Override
            public void error(int code, String message) {
                if (listener != null){
                    listener.error();
                }
            }

            @Override
            public void skip() {
                if (listener != null){
                    listener.skip();
                }
            }
        });
    }


    //展示插屏广告
    public void showInnerFullAd(String pageId) {
         // Uses interstitial code 5, which becomes "cp5". Only success and error reach the
         // listener; show and skip are ignored.
         ADPlayerInstance.getInstance().showInner(context, 5,"任务插屏广告", new com.hhjz.adlib.adUtils.interceptors.ADSDKListener() {

             @Override
             public void success() {
                 if (listener != null){
                     listener.success();
                 }
             }

             @Override
             public void show() {

             }

             @Override
             public void error(int code, String message) {
                 if (listener != null){
                     listener.error();
                 }
             }

             @Override
             public void skip() {

             }
         });

    }

    /**
     * Interstitial shown after a dialog opens (Utils.showAdAfterShowDialog). Its result is not
     * passed to the listener field, so it cannot be taken for a reward video's result.
     */
    public void advertPlay() {
        ADPlayerInstance.getInstance().showInner(context, 5, "任务插屏广告", null);
    }

    /**
     * 仅展示激励视频
     */
    public void showRewardVideoOnly(ADSDKListener listener) {
        this.listener = listener;
        showGMRewardAD();
    }

}
