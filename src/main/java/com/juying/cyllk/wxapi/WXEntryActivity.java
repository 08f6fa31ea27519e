/*
 * Receives WeChat's reply to an authorization request, passes the intent to the WeChat API for
 * dispatch to onResp, and finishes at once. A successful authorization is posted on the default
 * EventBus as a BindWXEvent with the code and the request type.
 */
package com.juying.cyllk.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garrilix.common.event.BindWXEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：WeChat 以 "<包名>.wxapi.WXEntryActivity" 把授权结果交回应用，授权码连同请求来源（state 的后缀）以 BindWXEvent 发出
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String STATE_PREFIX = "wechat_sdk_bind_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Failed or cancelled authorizations and other response types post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String state = ((SendAuth.Resp) resp).state;
            // Example: a state of the prefix followed by abc gives abc; a state without the prefix
            // passes unchanged, and null stays null.
            String type = state != null && state.startsWith(STATE_PREFIX) ? state.substring(STATE_PREFIX.length()) : state;
            EventBus.getDefault().post(new BindWXEvent(((SendAuth.Resp) resp).code, type));
        }
    }
}
