package com.juying.cyllk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /** Posts a form to the running stand-in, as a test's own setup step, and gives its reply. */
    public static String post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
