// Stand-in for Crashlytics' breadcrumb analytics receiver (not served here): keeps the handlers
// registered with it.
package app.receivers;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

import java.util.ArrayList;
import java.util.List;

public class BreadcrumbReceiver {

    public final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public BreadcrumbReceiver(int capacity) {
    }

    public void register(BreadcrumbHandler handler) {
        handlers.add(handler);
    }
}
