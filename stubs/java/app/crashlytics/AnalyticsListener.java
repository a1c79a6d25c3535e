// Stand-in for Crashlytics' analytics connector listener (not served here): the two receivers
// it forwards to.
package app.crashlytics;

import app.eventlog.BlockingEventLogger;
import app.receivers.BreadcrumbReceiver;

public class AnalyticsListener {
    public BreadcrumbReceiver breadcrumbReceiver;
    public BlockingEventLogger originReceiver;
}
