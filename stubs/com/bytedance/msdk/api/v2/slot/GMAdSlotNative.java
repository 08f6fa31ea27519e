// Stand-in for the GroMore (com.bytedance.msdk) mediation ad SDK: what a native ad load asks for.
package com.bytedance.msdk.api.v2.slot;

/**
 * Each builder setter writes its value straight into one slot object, and build returns that same
 * object, so calling build twice gives one instance.
 */
public class GMAdSlotNative {
    private GMAdSlotBaiduOption baiduOption;
    private GMAdSlotGDTOption gdtOption;
    private GMAdmobNativeAdOptions admobOptions;
    private int imageWidth;
    private int imageHeight;
    private float volume;
    private boolean muted;
    private boolean bidNotify;
    private int downloadType;

    public static class Builder {
        private final GMAdSlotNative slot = new GMAdSlotNative();

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
            slot.baiduOption = option;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
            slot.gdtOption = option;
            return this;
        }

        public Builder setAdmobNativeAdOptions(GMAdmobNativeAdOptions options) {
            slot.admobOptions = options;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            slot.downloadType = downloadType;
            return this;
        }

        public GMAdSlotNative build() {
            return slot;
        }
    }
}
