/*
 * Receives WeChat callbacks through the open SDK. onCreate and onNewIntent pass each intent to
 * handleIntent, which calls onReq or onResp, and both of those close the activity.
 */
package com.norberex.kuai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veldalin.quan.bean.EB_WxLoginCode;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页面：WeChat returns the authorization result here (package wxapi of the app). A granted
 * login posts its code as EB_WxLoginCode for LoginActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate, which always runs before onNewIntent uses it.
     */
    public IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or denied login posts nothing, so subscribers get neither a code nor an
        // error.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EB_WxLoginCode event = new EB_WxLoginCode();
            event.code = ((SendAuth.Resp) resp).code;
            // Goes only to subscribers registered at this moment, since the activity finishes
            // right after.
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
