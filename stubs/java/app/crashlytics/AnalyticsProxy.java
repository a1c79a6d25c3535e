// Stand-in for Crashlytics' deferred analytics proxy (not served here): the handlers waiting
// for analytics and the current breadcrumb source and event logger.
package app.crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import app.eventlog.BlockingEventLogger;
import app.receivers.BreadcrumbReceiver;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsProxy {
    public final List<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();
    public BreadcrumbReceiver breadcrumbSource;
    public BlockingEventLogger eventLogger;
}
