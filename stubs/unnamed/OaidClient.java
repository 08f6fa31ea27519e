// Stand-in for the OAID SDK's client (a device service, not served): init answers 0, "not
// supported", as on a device without the service.
package unnamed;

import android.content.Context;

public class OaidClient {
    private String id;

    public int init(Context context, Object listener) {
        id = null;
        return 0;
    }

    public boolean isReady() {
        return id != null;
    }

    public String getId() {
        return id;
    }
}
