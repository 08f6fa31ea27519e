/*
 * OkHttp interceptor that lets a caller mark a request as cacheable with a marker header. The
 * marker is stripped before the request goes on. A successful marked response is rewritten so that
 * an HTTP cache may keep it with the largest max-age an int can hold.
 */
package unnamed;

import java.io.IOException;

import com.zzxy.httplibrary.HttpUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        boolean isCacheResponse = "NemoCacheResponse".equals(request.header("HEADER"));
        request = request.newBuilder().removeHeader("HEADER").build();
        Response response = chain.proceed(request);
        if (HttpUtil.isSuccessful(response) && isCacheResponse) {
            request = request.newBuilder().method("GET", null).build();
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + Integer.MAX_VALUE)
                    .request(request)
                    .build();
        }
        return response;
    }
}
