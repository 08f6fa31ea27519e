// Stand-in for OkGo (com.lzy.okgo), not served by any registry: a cached reply under its cache key.
package com.lzy.okgo.cache;

public class CacheEntity<T> {
    private String key;
    private T data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
