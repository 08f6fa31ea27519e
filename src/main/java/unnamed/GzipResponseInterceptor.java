/*
 * OkHttp interceptor that asks the server for gzip and unpacks a gzip body itself, replacing it
 * with the decoded UTF-8 text. If decoding yields nothing, the original bytes are restored
 * unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.zzxy.httplibrary.HttpUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 使用gzip压缩http请求.
 */

public class GzipResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //用GZIP压缩
        Request compressedRequest = chain.request().newBuilder().header("Accept-Encoding", "gzip").build();
        Response response = chain.proceed(compressedRequest);
        //如果是有效的返回，解压后重新计算content-length并且去除content-encoding字段
        if (HttpUtil.isValidResponse(response) && response.body() != null && "gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            // bytes() consumes the body, so both branches below must build a new one.
            byte[] rawBytes = response.body().bytes();
            String decompressString = GzipUtils.gunzipToString(rawBytes, "UTF-8");
            //需要做一下空校验，避免服务端数据返回错误导致解析异常
            if (!TextUtils.isEmpty(decompressString)) {
                ResponseBody body = ResponseBody.create(response.body().contentType(), decompressString);
                // Content-Encoding is removed because the new body is plain text.
                response = response.newBuilder().body(body).removeHeader("Content-Encoding").build();
            } else {
                // The header stays here, so the raw gzip bytes remain labelled as compressed.
                ResponseBody rawBody = ResponseBody.create(response.body().contentType(), rawBytes);
                response = response.newBuilder().body(rawBody).build();
            }
        }
        return response;
    }

}
