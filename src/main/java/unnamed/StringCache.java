/*
 * Keeps strings in a process-wide map keyed by path, each entry valid for one day from its last
 * put. Expired entries are evicted lazily when get reads them.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StringCache {

  public static final Map<String, CacheEntry> cache = new ConcurrentHashMap<>();

  public static String get(String path) {
    if (cache == null) {
      return null;
    }
    CacheEntry entry = cache.get(path);
    if (entry == null) {
      return null;
    }
    // An entry saved at time t is valid until just before t + 86,400,000 ms; at exactly that age
    // the comparison fails and the entry is removed.
    boolean value = (System.currentTimeMillis() - entry.savedAtMillis) < entry.maxAgeMillis;
    if (value && entry.value != null) {
      return entry.value;
    } else {
      cache.remove(path);
      return null;
    }
  }

  public static void put(String path, String value) {
    if (value == null) {
      // A null value is stored as an empty string, so get returns "" until expiry rather than a
      // miss.
      value = "";
    }
    Map<String, CacheEntry> cache = StringCache.cache;
    CacheEntry entry = cache.get(path);
    if (entry == null) {
      entry = new CacheEntry();
    }
    entry.value = value;
    entry.maxAgeMillis = (long) 24 * 60 * 60 * 1000;
    entry.savedAtMillis = System.currentTimeMillis();
    cache.put(path, entry);
  }

  public static final class CacheEntry {
    // 过期时间，单位： ms
    public long maxAgeMillis;

    // 保存的时间
    public long savedAtMillis;
    public String value;
  }
}
