// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: what a reward video load asks for.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    private String userId;
    private int orientation;

    public static class Builder {
        private final GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo();

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return slot;
        }
    }
}
