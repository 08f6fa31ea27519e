/*
 * An immutable pair of a context and a version string, built by ChannelFactory with the
 * application context.
 */
package unnamed;

import android.content.Context;

public final class ChannelSession {
    public final Context context;
    public final String version;

    public ChannelSession(Context context, String version) {
        this.context = context;
        this.version = version;
    }
}
