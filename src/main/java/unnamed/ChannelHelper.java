/*
 * Returns a value read from a lazily created ChannelProvider, and only off the main thread.
 * getChannel rejects a null context and main-thread calls, runs ensureProvider, then returns
 * provider.getOaid, or null when there is no provider or that call throws.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ChannelHelper {
    public static ChannelProvider provider;

    public static boolean initialized;

    public static synchronized String getChannel(Context context) {
        synchronized (ChannelHelper.class) {
            if (context == null) {
                throw new RuntimeException("Context is null");
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot be called from the main thread");
            }
            ensureProvider(context);
            String str = null;
            if (provider != null) {
                try {
                    str = provider.getOaid(context);
                } catch (Exception e) {
                }
            }
            return str;
        }
    }

    public static void ensureProvider(Context context) {
        if (provider != null || initialized) {
            return;
        }
        synchronized (ChannelHelper.class) {
            if (provider == null && !initialized) {
                provider = ProviderFactory.create(context);
                // Set even when the factory returns null, so creation is tried only once per
                // process.
                initialized = true;
            }
        }
    }
}
