/*
 * Returns the OAID from OaidSdk. Returns null when the context is null or the SDK reports no
 * support, and the support check is logged first.
 */
package unnamed;

import android.content.Context;

public class OaidProvider2 implements ChannelProvider {
    @Override
    public String getOaid(Context context) {
        if (context == null) {
            return null;
        }

        boolean isSupported = OaidSdk.isSupported(context);
        Logger.log("getOAID", "isSupported", isSupported);
        if (!isSupported) {
            return null;
        }

        return OaidSdk.getOaid(context);
    }
}
