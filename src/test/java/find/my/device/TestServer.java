package find.my.device;

import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;
import io.reactivex.plugins.RxJavaPlugins;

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
            // An answer that arrives after its test has ended would run in the next test's set-up,
            // before it has an application: such late work is dropped.
            RxJavaPlugins.setScheduleHandler(task -> () -> {
                if (RuntimeEnvironment.getApplication() != null) task.run();
            });
        }
        return server;
    }
}
