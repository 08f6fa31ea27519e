// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: what an interstitial/full-screen load asks for.
package com.bytedance.msdk.api.v2.slot;

/**
 * Builder writes image size and orientation into one slot, which build returns.
 */
public class GMAdSlotInterstitialFull {
    private int width;
    private int height;
    private int orientation;

    public static class Builder {
        private final GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull();

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return slot;
        }
    }
}
