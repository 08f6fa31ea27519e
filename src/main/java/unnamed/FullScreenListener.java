package unnamed;

/**
 * What happens to one full-screen ad shown through FullScreenPresenter; each call carries the
 * event code the ad was shown for.
 */
public interface FullScreenListener {

    default void onAdShown(int event) {
    }

    default void onAdReward(int event) {
    }

    default void onAdClosed(int event) {
    }

    /** The ad was ready but could not be shown. */
    default void onAdDismissed(int event) {
    }

    /** No ad could be loaded. */
    default void onAdFailed(int event) {
    }
}
