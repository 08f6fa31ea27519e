package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.juying.cyllk.Screens;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.sun.net.httpserver.HttpServer;
import com.zzxy.httplibrary.HttpUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IoJobsTest {

    @Test
    public void ioUtilsCopiesSerializesAndDeletes() throws Exception {
        HashMap<String, Integer> levels = new HashMap<>();
        levels.put("level", 7);
        // Serializing and then deserializing the HashMap gives back an equal map.
        assertEquals(levels, IoUtils.deserialize(IoUtils.serialize(levels)));
        // Bytes that are not a serialized stream give null rather than an exception.
        assertNull(IoUtils.deserialize(new byte[]{1, 2, 3}));
        // Object does not implement Serializable, so serialize returns null instead of throwing.
        assertNull(IoUtils.serialize(new Object()));
        assertArrayEquals(new byte[]{5, 6}, IoUtils.readBytes(new ByteArrayInputStream(new byte[]{5, 6})));

        File root = Files.createTempDirectory("io").toFile();
        // A plain file is created where the directory should be; ensureDirectory must replace it
        // with a directory and return true.
        File plain = new File(root, "sub");
        Files.write(plain.toPath(), new byte[]{1});
        assertTrue(IoUtils.ensureDirectory(plain));
        assertTrue(plain.isDirectory());
        Files.write(new File(plain, "a.txt").toPath(), new byte[]{1});
        // delete works recursively, removing the root together with its subdirectory and the file
        // inside it.
        IoUtils.delete(root);
        assertFalse(root.exists());
    }

    @Test
    public void readFileJoinsLinesAndGivesNullForAMissingFile() throws Exception {
        File dir = Files.createTempDirectory("read").toFile();
        // The JSON is split across two lines and ends with a newline.
        Files.write(new File(dir, "a.json").toPath(), "{\"a\":\n1}\n".getBytes(StandardCharsets.UTF_8));
        // readFile joins the lines with their line breaks removed.
        assertEquals("{\"a\":1}", FileUtils.readFile(dir.getPath(), "a.json"));
        // A file that does not exist gives null.
        assertNull(FileUtils.readFile(dir.getPath(), "b.json"));
    }

    @Test
    public void stringCacheKeepsValuesForADay() {
        StringCache.put("/config", "{}");
        // A stored null is read back as an empty string, not null.
        StringCache.put("/empty", null);
        assertEquals("{}", StringCache.get("/config"));
        assertEquals("", StringCache.get("/empty"));
        // Moving the saved time back a full day expires the entry, so get returns null and also
        // removes it from the map.
        StringCache.cache.get("/config").savedAtMillis -= 24L * 60 * 60 * 1000;
        assertNull(StringCache.get("/config"));
        assertFalse(StringCache.cache.containsKey("/config"));
        assertTrue(MapUtils.isNullOrEmpty(null));
        // The map still holds "/empty", so it counts as not empty.
        assertTrue(MapUtils.isNotEmpty(StringCache.cache));
    }

    @Test
    public void interceptorsUnzipCacheAndForceTheCache() throws Exception {
        // Counts the requests that reach /config, showing whether a reply came from the network or
        // from the cache.
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gz", exchange -> {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                gz.write("压缩的内容".getBytes(StandardCharsets.UTF_8));
            }
            assertEquals("gzip", exchange.getRequestHeaders().getFirst("Accept-Encoding"));
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, zipped.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zipped.toByteArray());
            }
        });
        server.createContext("/config", exchange -> {
            // Each request gets a new body, "v1" then "v2", and is marked no-cache. Getting "v1" a
            // second time therefore shows the cache served it, whatever the server's headers say.
            byte[] body = ("v" + hits.incrementAndGet()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Cache-Control", "no-cache");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            OkHttpClient gzipClient = new OkHttpClient.Builder().addInterceptor(new GzipResponseInterceptor()).build();
            try (Response response = gzipClient.newCall(new Request.Builder().url(base + "/gz").build()).execute()) {
                // After GzipResponseInterceptor the Content-Encoding header is gone and the body
                // reads as the original text.
                assertNull(response.header("Content-Encoding"));
                assertEquals("压缩的内容", response.body().string());
            }

            // CacheForceInterceptor is an application interceptor and runs before the 1 MiB disk
            // cache. CacheInterceptor is a network interceptor and sees the server's reply before
            // it is stored.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(new Cache(Files.createTempDirectory("http").toFile(), 1 << 20))
                    .addInterceptor(new CacheForceInterceptor())
                    .addNetworkInterceptor(new CacheInterceptor())
                    .build();
            // This header value asks for the reply to be cached.
            try (Response first = client.newCall(new Request.Builder().url(base + "/config")
                    .header("HEADER", "NemoCacheResponse").build()).execute()) {
                assertEquals("v1", first.body().string());
            }
            // This header value forces the reply to come from the cache without going to the
            // network.
            try (Response forced = client.newCall(new Request.Builder().url(base + "/config")
                    .header("HEADER", "NemoForceuseCache").build()).execute()) {
                assertTrue(HttpUtil.isCacheResponse(forced));
                assertEquals("v1", forced.body().string());
            }
            // The server was hit once, by the first call only.
            assertEquals(1, hits.get());
            // Forcing the cache for a URL that was never cached gives 504, OkHttp's answer when a
            // cache-only request finds nothing.
            try (Response missing = client.newCall(new Request.Builder().url(base + "/gz")
                    .header("HEADER", "NemoForceuseCache").build()).execute()) {
                assertEquals(504, missing.code());
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void sslDefaultsUsePlatformTrust() {
        // createDefault builds a socket factory together with a trust manager whose
        // accepted-issuer list is not empty.
        SslUtils.SslConfig config = SslUtils.createDefault();
        assertTrue(config.socketFactory != null);
        assertTrue(config.trustManager.getAcceptedIssuers().length > 0);
        assertTrue(SslUtils.trustAllManager.getAcceptedIssuers().length > 0);
    }

    @Test
    public void fileCallbackSavesTheBodyAndReportsProgress() throws Throwable {
        // The "apk" directory does not exist yet, so convertResponse must create it.
        File dir = new File(Files.createTempDirectory("dl").toFile(), "apk");
        List<Progress> seen = new ArrayList<>();
        // onSuccess is left empty because the test calls convertResponse directly; only progress
        // reports are recorded.
        FileCallback callback = new FileCallback(dir.getPath(), "update.apk") {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
            }

            @Override
            public void downloadProgress(Progress progress) {
                seen.add(progress);
            }
        };
        // The last of the 20,000 bytes is nonzero, so a truncated write would fail the byte
        // comparison.
        byte[] apk = new byte[20_000];
        apk[19_999] = 7;
        // A hand-built OkHttp response with a null media type carries the bytes as its body.
        Response reply = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/update.apk").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(ResponseBody.create(apk, null)).build();
        File saved = callback.convertResponse(reply);
        assertEquals(new File(dir, "update.apk"), saved);
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        // Progress is reported asynchronously, so the test waits until the latest report's
        // currentSize reaches all 20,000 bytes.
        Screens.waitFor(2000, () -> !seen.isEmpty() && seen.get(seen.size() - 1).currentSize == apk.length);
    }

    @Test
    public void notModifiedReplyServesTheCachedBody() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request gets 304 Not Modified with no body (length -1).
        server.createContext("/config", exchange -> exchange.sendResponseHeaders(304, -1));
        server.start();
        try {
            // The cached entity holds the body the callback should receive when the server says
            // nothing changed.
            CacheEntity<String> cached = new CacheEntity<>();
            cached.setData("缓存的内容");
            List<Object> seen = new ArrayList<>();
            // A dynamic proxy records each callback method name in call order, plus the body of
            // any okgo Response passed as the first argument.
            @SuppressWarnings("unchecked")
            RequestCallback<String> callback = (RequestCallback<String>) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{RequestCallback.class}, (proxy, method, args) -> {
                        seen.add(method.getName());
                        if (args != null && args[0] instanceof com.lzy.okgo.model.Response) {
                            seen.add(((com.lzy.okgo.model.Response<?>) args[0]).body());
                        }
                        return null;
                    });
            new CacheRequestCallback2<>(new GetRequest<String>("http://127.0.0.1:" + server.getAddress().getPort() + "/config"))
                    .requestWithCache(cached, callback);
            Screens.waitFor(5000, () -> seen.contains("onFinish"));
            // The exact sequence shows the 304 led to onCacheSuccess with the cached body, between
            // onStart and onFinish, and no other callback ran.
            assertEquals(Arrays.asList("onStart", "onCacheSuccess", "缓存的内容", "onFinish"), seen);
        } finally {
            server.stop(0);
        }
    }
}
