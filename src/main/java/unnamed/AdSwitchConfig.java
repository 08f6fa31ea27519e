package unnamed;

/**
 * Ad switches of the server config: chuangg_cp, the interstitial after a level's result.
 */
public class AdSwitchConfig {
    public static AdSwitchConfig instance = new AdSwitchConfig();

    public boolean chuangg_cp;

    public boolean isChuangg_cp() {
        return chuangg_cp;
    }
}
