// Stand-in for Walle (com.meituan.android.walle), not served by any registry: the channel written into an APK,
// under the name the code gives it; ឰ is the channel.
package com.meituan.android.walle;

public class u18a2 {
    private final String channel;

    public u18a2(String channel) {
        this.channel = channel;
    }

    public String ឰ() {
        return channel;
    }
}
