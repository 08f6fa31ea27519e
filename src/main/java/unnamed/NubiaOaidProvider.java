/*
 * Reads an OAID from a vendor content provider, returning the device_ids_grndid column of the
 * first row. It returns null when the context is null, the query gives no cursor, or the cursor
 * has no rows.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * oaid
 */

public class NubiaOaidProvider implements ChannelProvider {
    @Override
    public String getOaid(Context context) {
        String oaid = null;

        if (null == context) return null;

        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        ContentResolver cr = context.getContentResolver();

        String deviceIdColumn = "device_ids_grndid";

        final Cursor cursor = cr.query(uri, null, null, null, null);

        if (null != cursor) {
            if (cursor.moveToNext()){
                oaid = cursor.getString(cursor.getColumnIndex(deviceIdColumn));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }

        return oaid;
    }
}
