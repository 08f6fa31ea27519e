/*
 * Supplies an OAID through a lazily created OaidClient. The client is created and initialised
 * once, on the first call with a non-null context; an id is returned only when init returned 1 and
 * the client reports ready, and null otherwise.
 */
package unnamed;

import android.content.Context;

public class OaidProvider implements ChannelProvider {

    public OaidClient oaidClient;

    public boolean initialized = false;
    public boolean supported = false;

    @Override
    public String getOaid(Context context) {
        // A null context returns before any initialisation, so the next call with a real context
        // still initialises.
        if (context == null) return null;
        if (!initialized) {
            oaidClient = new OaidClient();
            // Initialisation is not retried, so an unsupported result stays in effect for this
            // provider.
            supported = oaidClient.init(context, null) == 1;
            initialized = true;
        }
        Logger.log("getOAID", "isSupported", supported);
        if (supported && oaidClient.isReady()) {
            return oaidClient.getId();
        }
        return null;
    }
}
