/*
 * Posts wechat/info with no parameters. A reply goes to the presenter's onWechatSuccess and an
 * error goes to its onError. The value in the requestId slot is the reply code that CallbackModel
 * passes on.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.WechatBean;

import unnamed.BasePresenter;
import unnamed.Callback3;

/** Loads the WeChat profile the account has authorised and hands it to the presenter. */
public class WechatModel extends CallbackModel<WechatBean> {

    public WechatModel(BasePresenter presenter) {
        super(new Callback3<WechatBean>() {
            @Override
            public void onSuccess(WechatBean wechatBean, int requestId) {
                presenter.onWechatSuccess(wechatBean);
            }

            @Override
            public void onError(String msg, int requestId) {
                presenter.onError(msg, requestId);
            }
        });
    }

    public void load() {
        send("wechat/info");
    }
}
