/*
 * Builds a ChannelSession with the application context, not the caller's, plus a version.
 */
package unnamed;

import android.content.Context;

public final class ChannelFactory {

    public static ChannelSession create(Context context, String version) {
        return new ChannelSession(context.getApplicationContext(), version);
    }
}
