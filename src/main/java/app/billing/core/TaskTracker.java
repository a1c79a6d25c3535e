/*
 * Keeps the set of history refreshers and purchase queries still in flight for one billing client.
 * Once the last one is released, it posts a DisconnectTask to a Handler on the main looper.
 */
package app.billing.core;

import android.os.Handler;
import android.os.Looper;

import logging.LogConfig;

import java.util.HashSet;
import java.util.Set;

public class TaskTracker {
  public final com.android.billingclient.api.a_2 billingClient;

  public final Set<Object> pendingTasks;

  public final Handler handler;

  public TaskTracker(com.android.billingclient.api.a_2 billingClient) {
    Handler handler = new Handler(Looper.getMainLooper());
    this.billingClient = billingClient;
    this.pendingTasks = new HashSet();
    this.handler = handler;
  }

  // Ends the billing connection once no task is pending.
  public void release(Object obj) {
    // Removing an object that was never added, or removing one twice, still posts a DisconnectTask
    // whenever the set is empty afterward.
    this.pendingTasks.remove(obj);
    if (this.pendingTasks.size() == 0) {
      int level = LogConfig.level;
      this.handler.post(new DisconnectTask(this));
    } else {
      this.pendingTasks.size();
      int pendingLevel = LogConfig.level;
    }
  }
}
