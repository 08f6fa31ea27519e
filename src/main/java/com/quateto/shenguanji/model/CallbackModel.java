/*
 * Base for the request models. A subclass calls send with a path and alternating keys and values,
 * and the reply is parsed into the type argument that the subclass gave CallbackModel. onSuccess
 * and onFailure pass results to the callback until destroy drops it.
 */
package com.quateto.shenguanji.model;

import com.garrilix.common.network.HttpClient;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import unnamed.Callback3;

/**
 * Sends its model's request and hands the reply to the Callback3 (the message first, then the code).
 */
public abstract class CallbackModel<T> implements HttpClient.ResponseListener<T> {
    private final HttpClient client = new HttpClient();
    /**
     * Computed while the base constructor runs, when getClass() already returns the concrete
     * subclass.
     */
    private final Type type = replyType(getClass());
    private Callback3<? super T> callback;

    protected CallbackModel(Callback3<? super T> callback) {
        this.callback = callback;
    }

    protected void send(String path, String... keyValues) {
        client.post(path, type, this, keyValues);
    }

    @Override
    public void onSuccess(T data, int code, String msg) {
        if (callback != null) {
            callback.onSuccess(data, code);
        }
    }

    @Override
    public void onFailure(boolean isNetworkError, int code, String msg) {
        if (callback != null) {
            callback.onError(msg, code);
        }
    }

    private static Type replyType(Class<?> c) {
        // Walks up to the class directly below CallbackModel. For AnswerPageModel this yields
        // AnswerPageBean; for WechatBindModel it stops at StatusModel and yields Object.
        while (c.getSuperclass() != CallbackModel.class) {
            c = c.getSuperclass();
        }
        return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public void destroy() {
        client.cancel();
        // With the callback cleared, any reply that still arrives does nothing, because both
        // handlers check it for null.
        callback = null;
    }
}
