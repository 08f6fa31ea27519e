/*
 * Posts redPackage/newUser with the uid current at request time. A success shows the reply's gold
 * through the RewardView, and an error shows its message.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.bean.GoldBean;

import unnamed.Callback3;
import unnamed.RewardView;
import unnamed.UserIdManager;

/** Pays the new user's red packet once its reward video has played. */
public class NewUserRedPacketModel extends CallbackModel<GoldBean> {

    public NewUserRedPacketModel(RewardView rewardView) {
        super(new Callback3<GoldBean>() {
            @Override
            public void onSuccess(GoldBean bean, int code) {
                // A null reply shows an empty gold string.
                rewardView.showReward(bean == null ? "" : bean.getGold(), "");
            }

            @Override
            public void onError(String msg, int code) {
                rewardView.showError(msg);
            }
        });
    }

    public void request() {
        send("redPackage/newUser", "uid", UserIdManager.getInstance().getUid());
    }
}
