/*
 * Singleton that stores the user id in SpHelper under KEY_UID and caches it in a static field once
 * set. setUid also builds a display id exactly once: RandomUtil.randomString(5) plus "x" plus the
 * uid. That display id is persisted under KEY_SHOW_UID and reused in later runs. Reads fall back
 * to SpHelper when the in-memory value is empty. clearUid wipes only the uid, not the display id.
 */
package unnamed;

import android.text.TextUtils;

public class UserIdManager {
    private final String TAG;
    private static UserIdManager instance;
    private static String cachedUid;
    private static String showUid;

    private UserIdManager() {
        super();
        TAG = UserIdManager.class.getSimpleName();
    }

    private void initShowUid(String uid) {
        String preShowUid = SpHelper.INSTANCE.getString("KEY_SHOW_UID", "");
        Logger2.log(TAG, "preUid = " + preShowUid);
        // A stored display id wins, so a later setUid with a different uid keeps the earlier
        // display id.
        if(!TextUtils.isEmpty(preShowUid)) {
            showUid = preShowUid;
        }
        else {
            String newShowUid = RandomUtil.randomString(5) + "x";

            newShowUid = newShowUid + uid;
            showUid = newShowUid;

            SpHelper.INSTANCE.putString("KEY_SHOW_UID", showUid);
        }
    }
    public static UserIdManager getInstance() {
        // The whole lookup holds the class lock, so concurrent callers share a single instance.
        synchronized(UserIdManager.class) {
            if (instance == null) {
                synchronized(UserIdManager.class) {
                    if (instance == null) {
                        instance = new UserIdManager();
                    }
                }
            }

            return instance;
        }
    }
    public String getShowUid() {
        // showUid is set only by setUid in this process; otherwise the stored value, or "", is
        // returned.
        if(!TextUtils.isEmpty(showUid)) {
            return showUid;
        }

        String uid = SpHelper.INSTANCE.getString("KEY_SHOW_UID", "");
        Logger2.log(TAG, "readShowUid uid = " + uid);
        return uid;
    }

    public String getUid() {
        if(!TextUtils.isEmpty(cachedUid)) {
            return cachedUid;
        }

        // The value read from storage is not cached, so each call reads again until setUid runs;
        // with nothing stored the result is "".
        String uid = SpHelper.INSTANCE.getString("KEY_UID", "");
        if(TextUtils.isEmpty(uid)) {
        }

        Logger2.log(TAG, "readUid uid = " + uid);
        return uid;
    }

    public void setUid(String uid) {
        Logger2.log(TAG, "uid = " + uid);

        // Null or empty ids are ignored, leaving the previous cached and stored uid in place.
        if(TextUtils.isEmpty(uid)) {
            return;
        }

        cachedUid = uid;
        SpHelper.INSTANCE.putString("KEY_UID", uid);
        initShowUid(uid);
    }

    public void clearUid() {
        // The display id survives clearing, so getShowUid still returns it afterwards.
        cachedUid = "";
        SpHelper.INSTANCE.putString("KEY_UID", "");
        Logger2.log(TAG, "cleanUid ......");
    }
}
