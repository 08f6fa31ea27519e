package com.juying.cyllk;

import java.io.IOException;

import server.BackendServer;

/**
 * Starts the backend stand-in (stubs/server) in this JVM, with a fresh state, and points the app's client and its
 * WeChat OAuth calls and the agreement pages at it.
 */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer start() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start();
        System.setProperty("api.base", server.baseUrl());
        System.setProperty("wechat.api", server.baseUrl());
        System.setProperty("pages.base", server.baseUrl() + "pages/");
        return server;
    }
}
