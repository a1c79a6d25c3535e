package find.my.device;

import appserver.AppServer;

/**
 * One server replacement on 127.0.0.1 for the whole test JVM; the app's base URL points at it
 * before the HTTP layer is first used.
 */
public final class TestServer {

    private static AppServer server;

    private TestServer() {
    }

    public static synchronized AppServer start() {
        if (server == null) {
            server = AppServer.start();
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }
}
