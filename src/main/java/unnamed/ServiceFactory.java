/*
 * Static factories that build a data store or a channel session from a context. A null context
 * makes them return null without calling the underlying factory, and getDefaultChannel always
 * returns null.
 */
package unnamed;

import android.content.Context;

public class ServiceFactory {

    public static DataStore createStore(Context context, String pid) {
        if (context == null) {
            return null;
        }
        return StoreFactory.create(context, pid);
    }

    public static ChannelSession createSession(Context context, String version) {
        if (context == null) {
            return null;
        }
        return ChannelFactory.create(context, version);
    }

    public static String getDefaultChannel() {
        return null;
    }
}
