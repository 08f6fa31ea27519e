/*
 * Contract for looking up an OAID string with a context.
 */
package unnamed;

import android.content.Context;

public interface ChannelProvider {

    String getOaid(Context context);
}
