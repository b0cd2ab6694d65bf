package com.telvorix.welnotia;

import java.io.IOException;
import java.io.UncheckedIOException;

import stub.server.StubServer;

/**
 * Starts the replacement server once on a free port of 127.0.0.1 and points the app's base URL at
 * it, before the app makes its first request.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("welnotia.baseUrl", server.baseUrl());
        }
        return server;
    }
}
