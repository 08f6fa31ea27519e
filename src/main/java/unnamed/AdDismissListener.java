/*
 * Callback pair for an ad: one method runs when the ad is shown, the other when it is dismissed.
 */
package unnamed;

public interface AdDismissListener {
    void onAdDismiss();

    void onAdShow();
}
