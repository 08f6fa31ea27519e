/*
 * Posts wechat/bind with the uid and the WeChat profile's openid, unionid, nickname and head image
 * URL; StatusModel reports the outcome to the listener.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.WechatBean;

import unnamed.WechatBindListener;

public class WechatBindModel extends StatusModel {

    public WechatBindModel(WechatBindListener listener) {
        super(listener);
    }

    public void bind(String uid, WechatBean wechatBean) {
        send("wechat/bind", "uid", uid, "openid", wechatBean.getOpenid(), "unionid", wechatBean.getUnionid(),
                "nickname", wechatBean.getNickname(), "headimgurl", wechatBean.getHeadimgurl());
    }
}
