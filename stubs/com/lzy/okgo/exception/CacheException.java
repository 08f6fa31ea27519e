// Stand-in for OkGo (com.lzy.okgo), not served by any registry: a cache that cannot answer a request.
package com.lzy.okgo.exception;

public class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }

    /** The server answered 304 (not modified) but no cached reply exists under the key. */
    public static CacheException NON_AND_304(String cacheKey) {
        return new CacheException("the http response code is 304, but the cache with cacheKey = " + cacheKey + " is null or expired!");
    }
}
