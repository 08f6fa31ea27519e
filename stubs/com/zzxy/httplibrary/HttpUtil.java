// Stand-in for the HTTP helper of com.zzxy.httplibrary (not served by any registry): the response
// checks that unnamed's okhttp interceptors call.
package com.zzxy.httplibrary;

import okhttp3.Response;

public final class HttpUtil {

    /** Answered from okhttp's cache, not from the network. */
    public static boolean isCacheResponse(Response response) {
        return response != null && response.cacheResponse() != null && response.networkResponse() == null;
    }

    public static boolean isSuccessful(Response response) {
        return response != null && response.isSuccessful();
    }

    /** A successful answer that carries content. */
    public static boolean isValidResponse(Response response) {
        return isSuccessful(response) && response.code() != 204 && response.code() != 205;
    }
}
