/*
 * Holds the latest configuration set through a(boolean, k_2). When a() is called while a config is
 * present, it builds a billing client on the UI executor and starts connecting it to the Play
 * Store billing service. If the start ends early, because the client is already connected,
 * connecting or closed, or because the service is unavailable, a SetupTask goes to the work
 * executor with a matching response code. The connector passes itself as the BillingDependencies,
 * so later tasks reach its storage, update policy and product sender by casting back to this
 * class.
 */
package app.billing.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import billingapi.BillingServiceConnection;
import billingapi.PurchasesReceiver;
import billingapi.ResponseCodes;
import billingapi.ResponseInfo;
import billinginfo.SafeRunnable;
import clientlog.ClientLogger;
import listeners.PurchasesUpdateListener;
import logging.LogConfig;

import com.yandex.metrica.impl.ob.k_2;
import com.yandex.metrica.impl.ob.m_2;
import com.yandex.metrica.impl.ob.q_2;
import com.yandex.metrica.impl.ob.t_2;
import com.yandex.metrica.impl.ob.v_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class BillingConnector implements m_2, BillingDependencies {
  public final Context context;

  public final Executor workExecutor;

  public final Executor uiExecutor;

  public final q_2 billingInfoStorage;

  public final v_2 updatePolicy;

  public final t_2 productInfoSender;

  public k_2 config;

  public BillingConnector(Context context,
      Executor workExecutor,
      Executor uiExecutor,
      q_2 billingInfoStorage,
      v_2 updatePolicy,
      t_2 productInfoSender) {
    this.context = context;
    this.workExecutor = workExecutor;
    this.uiExecutor = uiExecutor;
    this.billingInfoStorage = billingInfoStorage;
    this.updatePolicy = updatePolicy;
    this.productInfoSender = productInfoSender;
  }

  /**
   * Keeps the config only when enabled is true and clears it otherwise. A cleared config makes
   * later a() calls do nothing until a config is set again.
   */
  @Override
  public synchronized void a(boolean enabled, k_2 config) {
    Objects.toString(config);
    int level = LogConfig.level;
    if (enabled) {
      this.config = config;
    } else {
      this.config = null;
    }
  }

  @Override
  public void a() {
    // Reads the field once into a local. The runnable then uses the config seen at call time, even
    // if a(boolean, k_2) replaces or clears the field before the runnable runs.
    k_2 currentConfig = this.config;
    int level = LogConfig.level;
    if (currentConfig != null) {
      // Client creation and binding run on the UI executor, while every SetupTask below is sent on
      // to the work executor.
      this.uiExecutor.execute(new SafeRunnable() {
            @Override
            public void runSafely() {
              Context context = BillingConnector.this.context;
              PurchasesUpdateListener updateListener = new PurchasesUpdateListener(6);

              // A null context throws before any client or components exist, so no SetupTask is
              // queued for this call.
              if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
              }
              com.android.billingclient.api.b_2 client = new com.android.billingclient.api.b_2(null, true, context, updateListener);
              // Each run builds its own client and components, so each connection attempt has its
              // own TaskTracker and pending set.
              BillingComponents components = new BillingComponents(currentConfig, BillingConnector.this.workExecutor, BillingConnector.this.uiExecutor, client, BillingConnector.this);
              // Three early exits report the client's state to SetupTask instead of binding:
              // already valid, state 1 (which the log treats as connecting) and state 3 (closed
              // and not reusable).
              if (client.a()) {
                ClientLogger.info("BillingClient", "Service connection is valid. No need to re-initialize.");
                ResponseInfo connected = ResponseCodes.ALREADY_CONNECTED;
                components.workExecutor.execute(new SetupTask(components, connected));
              } else if (client.a == 1) {
                ClientLogger.warn("BillingClient", "Client is already in the process of connecting to " + "billing service.");
                ResponseInfo connecting = ResponseCodes.CONNECTING;
                components.workExecutor.execute(new SetupTask(components, connecting));
              } else if (client.a == 3) {
                ClientLogger.warn("BillingClient", "Client was already closed and can't be reused. " + "Please create another instance.");
                ResponseInfo disconnected = ResponseCodes.SERVICE_DISCONNECTED;
                components.workExecutor.execute(new SetupTask(components, disconnected));
              } else {
                // Sets state 1 before registering and binding, so a repeated check on this client
                // would take the connecting branch. The state drops back to 0 if binding does not
                // succeed.
                client.a = 1;
                androidx.appcompat.widget.n_2 manager = client.d;
                PurchasesReceiver receiver = (PurchasesReceiver) manager.c;
                Context receiverContext = (Context) manager.b;
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The registered flag keeps the purchases-updated receiver from being registered a
                // second time through the same receiver object.
                if (!receiver.registered) {
                  receiverContext.registerReceiver((PurchasesReceiver) receiver.owner.c, intentFilter);
                  receiver.registered = true;
                }
                ClientLogger.info("BillingClient", "Starting in-app billing setup.");
                // The connection is given the components, so that its callbacks continue setup
                // with the same executors, listener and tracker.
                client.g = new BillingServiceConnection(client, components);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is examined. It must belong to the
                // com.android.vending package and have a class name, or binding is skipped.
                List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                  ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                  if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    if (!"com.android.vending".equals(packageName) || serviceName == null) {
                      ClientLogger.warn("BillingClient", "The device doesn't have valid Play Store.");
                    } else {
                      ComponentName componentName = new ComponentName(packageName, serviceName);
                      Intent intent2 = new Intent(intent);
                      intent2.setComponent(componentName);
                      // The bind uses a copy of the query intent, narrowed to the exact component
                      // and carrying the client's version extra. Flag 1 is
                      // Context.BIND_AUTO_CREATE.
                      intent2.putExtra("playBillingLibraryVersion", client.b);
                      if (client.e.bindService(intent2, client.g, 1)) {
                        ClientLogger.info("BillingClient", "Service was bonded successfully.");
                        // When binding succeeds, no SetupTask is queued here.
                        return;
                      }
                      ClientLogger.warn("BillingClient", "Connection to Billing service is blocked.");
                    }
                  }
                }
                // Reached when no service resolves, when the resolved service is not the Play
                // Store's, or when bindService refuses. The state returns to 0 and SetupTask
                // receives BILLING_UNAVAILABLE.
                client.a = 0;
                ClientLogger.info("BillingClient", "Billing service unavailable on device.");
                ResponseInfo unavailable = ResponseCodes.BILLING_UNAVAILABLE;
                components.workExecutor.execute(new SetupTask(components, unavailable));
              }
            }
          });
    }
  }
}
