/*
 * Content observer that forwards each change notification to an IdentifierClient, passing the id
 * and key it was built with, and logs an error instead when no client is set.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {

    public IdentifierClient client;
    public int observeId;
    public String observeKey;

    public IdentifierObserver(IdentifierClient client,int observeId, String observeKey) {
        // With a null Handler, onChange runs directly on the thread that delivers the
        // notification.
        super(null);
        this.client = client;
        this.observeId = observeId;
        this.observeKey = observeKey;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.notifyChange(observeId,observeKey);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
