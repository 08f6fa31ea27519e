/*
 * OkHttp interceptor that rewrites a request carrying the force-cache marker header as a GET
 * answered only from cache. On a cached response whose method differs, it restores the original
 * request.
 */
package unnamed;

import java.io.IOException;

import com.zzxy.httplibrary.HttpUtil;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * desc   : 加缓存拦截器
 */
public class CacheForceInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        boolean isForceCacheMode = "NemoForceuseCache"
                .equals(chain.request().header("HEADER"));
        Request request = chain.request();
        Request forwardedRequest = request;

        // FORCE_CACHE makes OkHttp answer from cache only, giving a 504 response when nothing is
        // cached.
        if (isForceCacheMode) {
                // 略过服务器，直接读取缓存
            forwardedRequest = request.newBuilder().method("GET", null)
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response originResponse = chain.proceed(forwardedRequest);

            if (HttpUtil.isCacheResponse(originResponse)) {
            // 说明是有效缓存内容，把响应中的请求换回原始请求
            if (!request.method().equals(originResponse.request().method())) {
                return originResponse.newBuilder().request(request).build();
            }
        }
        return originResponse;
    }
}
