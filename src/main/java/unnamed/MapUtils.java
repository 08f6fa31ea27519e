/*
 * Null-safe emptiness checks for maps: null and empty maps both count as empty.
 */
package unnamed;

import java.util.Map;

public class MapUtils {
    public MapUtils() {
        super();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        boolean isNull = true;
        if(map != null && !map.isEmpty()) {
            isNull = false;
        }

        return isNull;
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !MapUtils.isNullOrEmpty(map);
    }
}
