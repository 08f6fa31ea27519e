// Stand-in for Walle (com.meituan.android.walle), not served by any registry: the channel written into an APK;
// getChannel is the channel.
package com.meituan.android.walle;

public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
