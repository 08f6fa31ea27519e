package unnamed;

import com.garrilix.common.bean.RuleBean;

/**
 * Host of the wallet view: what the view asks of its screen.
 */
public interface WithdrawNavigator {
    void playRewardVideo(String money);

    void openRuleUrl(String url);

    void showInterstitialAd();

    void showRuleDialog(RuleBean bean);
}
