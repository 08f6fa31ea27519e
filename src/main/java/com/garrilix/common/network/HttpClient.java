/*
 * Sends form POSTs to the backend through one shared OkHttp client and hands each reply to a
 * listener on the main thread. post builds the form, records the call in this instance's list and
 * enqueues it. The background callback turns the HTTP reply or JSON envelope into a success or
 * failure Runnable. finish then drops the call from the list and posts the Runnable unless the
 * call was cancelled. The named endpoint methods pass a raw listener, so their reply type comes
 * from replyType.
 */
package com.garrilix.common.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiEndpoints;

/**
 * Client of the app's backend. Every request is a form POST to a path relative to the base address;
 * the reply is {"code":200,"msg":"...","data":{...}}, data parsed into the listener's type argument.
 * Listeners are called on the main thread.
 */
public class HttpClient {

    /**
     * The two negative codes mark outcomes decided on the client, apart from HTTP statuses and the
     * server's own code.
     */
    public static final int CODE_OK = 200;
    public static final int CODE_NETWORK = -1;
    public static final int CODE_PARSE = -2;

    /**
     * Static, so every instance shares one connection pool and these timeouts.
     */
    private static final OkHttpClient OK_HTTP = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Gson GSON = new Gson();
    private static Handler mainHandler;

    /**
     * Per instance, so cancel() here leaves other instances' requests running; guarded by its own
     * monitor because OkHttp callbacks run on other threads.
     */
    private final List<Call> calls = new ArrayList<>();

    public interface ResponseListener<T> {
        void onSuccess(T data, int code, String msg);

        /**
         * @param isNetworkError true when no reply came (connection failure), false when the server answered with an error
         */
        void onFailure(boolean isNetworkError, int code, String msg);
    }

    /** Base address every path is resolved against. */
    public static String baseUrl() {
        return ApiEndpoints.getBaseUrl();
    }

    public void reportAction(String userId, String eventId, ResponseListener listener) {
        post("report/action", listener, "uid", userId, "event_id", eventId);
    }

    public void addDoubleGold(String roleId, String stage, String encryptedData, ResponseListener listener) {
        post("gold/double", listener, "role_id", roleId, "stage", stage, "encrypted_data", encryptedData);
    }

    public void request(String uid, ResponseListener listener) {
        post("answerIdiom/tool", listener, "uid", uid);
    }

    public void request(String uid, String type, ResponseListener listener) {
        post("idiom/question", listener, "uid", uid, "type", type);
    }

    public void getAnswerIdiomPage(String uid, ResponseListener listener) {
        post("answerIdiom/page", listener, "uid", uid);
    }

    public void get(String uid, ResponseListener listener) {
        post("cashRed/first", listener, "uid", uid);
    }

    public void loadCashRedVideoSign(String uid, int type, ResponseListener listener) {
        post("cashRed/videoSign", listener, "uid", uid, "type", String.valueOf(type));
    }

    public void queryAnswerIdiom(String uid, String idiomId, String answer, ResponseListener listener) {
        post("idiom/answer", listener, "uid", uid, "idiom_id", idiomId, "answer", answer);
    }

    public void distinguishTool(String uid, String cateId, ResponseListener listener) {
        post("idiom/distinguish", listener, "uid", uid, "cate_id", cateId);
    }

    public void exitLogin(ResponseListener listener) {
        post("user/exitLogin", listener);
    }

    /** POSTs keyValues (key, value, key, value ...) to path; the reply is parsed into the listener's type argument. */
    public void post(String path, ResponseListener listener, String... keyValues) {
        post(path, replyType(listener), listener, keyValues);
    }

    public <T> void post(String path, Type type, ResponseListener<T> listener, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        // Pairs are read two at a time, and an odd trailing key is dropped: ("a", null, "b") sends
        // a with an empty value and nothing for b.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        // The path is appended to the base address as given, with no separator added.
        Request request = new Request.Builder().url(baseUrl() + path).post(form.build()).build();
        Call call = OK_HTTP.newCall(request);
        synchronized (calls) {
            // Recorded before enqueue, so a cancel() that comes first still reaches it.
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A null exception message arrives as the text "null".
                finish(c, () -> listener.onFailure(true, CODE_NETWORK, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call c, Response response) {
                Runnable result;
                try {
                    // The body is read before the status check; string() consumes it, and close()
                    // below releases the response either way.
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        result = () -> listener.onFailure(false, response.code(), response.message());
                    } else {
                        // A body that is not a JSON object throws here and ends as CODE_PARSE.
                        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                        // Example: {"code":200,"msg":"ok"} has no data, so onSuccess gets null,
                        // 200 and "ok"; {"code":401,"msg":"x"} gives onFailure(false, 401, "x"); a
                        // reply without code fails with CODE_PARSE.
                        int code = json.has("code") ? json.get("code").getAsInt() : CODE_PARSE;
                        String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
                        if (code == CODE_OK) {
                            JsonElement data = json.get("data");
                            T value = data == null || data.isJsonNull() ? null : GSON.fromJson(data, type);
                            result = () -> listener.onSuccess(value, code, msg);
                        } else {
                            result = () -> listener.onFailure(false, code, msg);
                        }
                    }
                } catch (Exception e) {
                    result = () -> listener.onFailure(false, CODE_PARSE, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
                // Called outside the try, so exactly one result is posted per reply.
                finish(c, result);
            }
        });
    }

    private void finish(Call call, Runnable result) {
        synchronized (calls) {
            calls.remove(call);
        }
        // Checked here on the background thread and again on the main thread, because cancel() may
        // run after the post but before the Runnable does.
        if (call.isCanceled()) {
            return;
        }
        main().post(() -> {
            if (!call.isCanceled()) {
                result.run();
            }
        });
    }

    /** Cancels this client's requests in flight; their listeners are not called. */
    public void cancel() {
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** The T of the ResponseListener<T> that the listener's class implements, or Object for a raw listener. */
    static Type replyType(Object listener) {
        // Walks up the superclasses because an anonymous subclass of an abstract listener, such as
        // new Reply() {...} over ResponseListener<Object>, has no interfaces of its own; only
        // interfaces a class lists directly are checked.
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ResponseListener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        // A lambda or raw listener ends here, and Gson then parses the data into its generic maps,
        // lists and numbers.
        return Object.class;
    }
}
