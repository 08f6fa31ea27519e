// Stand-in for OkGo (com.lzy.okgo), not served by any registry: how far a download has come.
package com.lzy.okgo.model;

public class Progress {
    public String url;
    public String filePath;
    public long currentSize;
    public long totalSize;
    public float fraction;
}
