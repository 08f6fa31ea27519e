package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Picks the OAID provider for the device's maker.
 */
public final class ProviderFactory {

    public static ChannelProvider create(Context context) {
        if ("nubia".equalsIgnoreCase(Build.MANUFACTURER)) {
            return new NubiaOaidProvider();
        }
        return new OaidProvider();
    }
}
