/*
 * Bundles the configuration, both executors, the billing client and the BillingDependencies
 * callback that the setup and history tasks pass along. It also gives them one TaskTracker built
 * on that same client.
 */
package app.billing.core;

import billingapi.ClientStateListener;

import com.yandex.metrica.impl.ob.k_2;

import java.util.concurrent.Executor;

public class BillingComponents implements ClientStateListener {
  public final k_2 config;

  public final Executor workExecutor;

  public final Executor uiExecutor;

  public final com.android.billingclient.api.a_2 billingClient;

  public final BillingDependencies listener;

  public final TaskTracker taskTracker;

  public BillingComponents(
      k_2 config,
      Executor workExecutor,
      Executor uiExecutor,
      com.android.billingclient.api.a_2 billingClient,
      BillingDependencies listener) {
    // The tracker gets this client so that it can end this same connection once its pending set
    // empties.
    TaskTracker taskTracker = new TaskTracker(billingClient);
    this.config = config;
    this.workExecutor = workExecutor;
    this.uiExecutor = uiExecutor;
    this.billingClient = billingClient;
    this.listener = listener;
    this.taskTracker = taskTracker;
  }
}
