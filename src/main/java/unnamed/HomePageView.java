/*
 * Declares the actions a home page screen must provide: opening a page by URL, showing dialogs for
 * rank, tasks, user info, sign-in, settings, rules and binding, and showing red packets, a reward
 * ad and live info. Only the contract is here; each implementer decides how each one appears.
 */
package unnamed;

import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.UserSignPageBean;

/**
 * What the home page view and its presenter ask the home fragment to open.
 */
public interface HomePageView {

    void openHbyPage(String url);

    void showRedPackage(RedPackageBean pageBean);

    void showRankDialog();

    void showGameTaskDialog();

    void showTxTaskDialog();

    void openCashRedEnvelope();

    void showUserInfoDialog(String userName, String destroyUrl);

    void showUserSignDialog(UserSignPageBean pageBean);

    void showRewardAd(String extra);

    void showRandomRedPack();

    void showLiveInfo(LiveBean liveInfo);

    /**
     * The night setting arrives as a String, not a boolean.
     */
    void showAppSetDialog(String isNightOpen);

    void showRulesDialog(String pageUrl);

    void showBindWxDialog();
}
