package find.my.device.presentation;

import android.app.Application;

/**
 * The application; screens and helpers use it as their context.
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
