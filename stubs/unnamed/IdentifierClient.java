// Stand-in for the vivo identifier SDK's client (a device service, not served): a change notice
// drops the id it had cached for that type, so the next lookup asks again.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IdentifierClient {
    protected final Map<Integer, String> ids = new HashMap<>();

    public void notifyChange(int type, String packageName) {
        ids.remove(type);
    }
}
