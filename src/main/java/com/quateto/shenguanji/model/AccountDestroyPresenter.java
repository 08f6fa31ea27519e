/*
 * Posts user/destroy with no parameters; StatusModel turns the reply into the WechatBindListener's
 * success or failure.
 */
package com.quateto.shenguanji.model;

import unnamed.WechatBindListener;

public class AccountDestroyPresenter extends StatusModel {

    public AccountDestroyPresenter(WechatBindListener listener) {
        super(listener);
    }

    public void destroyAccount() {
        send("user/destroy");
    }
}
