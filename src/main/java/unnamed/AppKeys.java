package unnamed;

/**
 * 渠道与第三方 key
 */
public class AppKeys {
    public static final String CHANNEL_DEFAULT = "official";
    public static final String CHANNEL_ALTERNATE = "official_b";
    /** NetEase Yidun quick-login business id. */
    public static final String quickLoginKey = "YOUR_QUICK_LOGIN_BUSINESS_ID";
    public static final String appId = quickLoginKey;
}
