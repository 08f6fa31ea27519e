package unnamed;

/**
 * Result of the Alipay sign-in started by {@link DailyRewardManager}.
 */
public interface OnRewardListener {

    void onAlipayLoginSuccess();

    void onAlipayLoginFailed(String msg);
}
