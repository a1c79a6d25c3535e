/*
 * Plays several unrelated callback roles, chosen by the kind tag that each constructor sets, with
 * state and extra holding that constructor's two objects. The roles include a Task continuation
 * (then), a synchronous call into the SMS retriever service (invoke), a marker-file helper, a
 * session writer and a name-keyed handler registry. Every method casts state and extra to the
 * types its own role expects. Using a method that does not match the constructor ends in a
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.appcompat.widget.ScopeChecks;
import androidx.appcompat.widget.WidgetHelper;

import api.RemoteOperation;
import cloudmessaging.MessagingBridge;
import cloudmessaging.RpcResultContinuation;
import compat.CompatCallback;
import consent.ComparisonHandler;
import consent.ConsentHandler;
import consent.ConsentRequest;
import consent.ConsentRequestWithChildren;
import consent.ConsentResolver;
import consent.ConsentType;
import consent.ControlHandler;
import consent.DefaultConsentHandler;
import consent.FunctionHandler;
import consent.LogicHandler;
import consent.MathHandler;
import consent.MiscHandler;
import consent.VariableHandler;
import crashlytics.FileStore;
import engine.LoadJob;
import fcm.BindFallbackContinuation;
import handlers.DispatchTarget;
import keys.CacheKey;
import measurement.ConsentSource;
import phone.SmsRetrieverApiProxy;
import phone.SmsRetrieverCallback;
import phone.SmsRetrieverGmsClient;
import phone.SmsRetrieverStub;
import platform.ApiLevel;
import session.ConsentSession;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ConsentRequestCallback
    implements Continuation, RemoteOperation, ConsentResolver, DispatchTarget {

  public final int kind;
  public Object state;

  public Object extra;

  /**
   * Kind 0 uses an identity-based set, so membership compares references rather than equals();
   * extra keeps the database.
   */
  public ConsentRequestCallback(RoomDatabase database) {
    kind = 0;
    state = Collections.newSetFromMap(new IdentityHashMap<>());
    this.extra = database;
  }

  @Override
  public Object then(Task task) {
    switch (kind) {
      // A second send of the same request happens only when the task succeeded and its bundle
      // carries the "google.messenger" key; failures and other bundles pass through as the
      // original task. Runnable::run runs the continuation on whichever thread completes the task.
      case 3:
        {
          MessagingBridge bridge = (MessagingBridge) state;
          Bundle request = (Bundle) extra;
          Objects.requireNonNull(bridge);
          if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            boolean hasData = bundle != null && bundle.containsKey("google.messenger");
            if (hasData) {
              task = bridge.sendRequest(request).onSuccessTask(Runnable::run, RpcResultContinuation.INSTANCE);
            }
          }
          return task;
        }
      default:
        {
          // Serves kind 9. On Android O and above, a result code of 402 switches to binding the
          // messaging service, with the fallback continuation chained on that task. Any other code
          // returns the task unchanged, as does an older platform, where the short-circuit means
          // getResult() is never read.
          Context context = (Context) state;
          Intent intent = (Intent) extra;
          Object lock = FcmBroadcastProcessor.lock;
          return ApiLevel.isAtLeastO()
                  && ((Integer) task.getResult()).intValue() == 402
              ? FcmBroadcastProcessor.bindToMessagingService(context, intent)
                  .continueWith(Runnable::run, BindFallbackContinuation.INSTANCE)
              : task;
        }
    }
  }

  public ConsentRequestCallback(WidgetHelper helper, CompatCallback callback) {
    kind = 10;
    state = helper;
    this.extra = callback;
  }

  public ConsentRequestCallback(SmsRetrieverClient client, String senderAddress) {
    kind = 4;
    state = client;
    this.extra = senderAddress;
  }

  /**
   * Kind 4 writes the interface token, the sender address and a callback binder that completes the
   * given TaskCompletionSource. It then makes synchronous transaction 2 with flags 0 and rethrows
   * any remote exception recorded in the reply.
   */
  @Override
  public void invoke(Object client, Object source) {
    try {
      SmsRetrieverClient retrieverClient = (SmsRetrieverClient) state;
      String senderAddress = (String) extra;
      BaseGmsClient gmsClient = (SmsRetrieverGmsClient) client;
      TaskCompletionSource completionSource = (TaskCompletionSource) source;
      SmsRetrieverApiProxy proxy = (SmsRetrieverApiProxy) gmsClient.getService();
      SmsRetrieverCallback callback = new SmsRetrieverCallback(completionSource);
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(proxy.descriptor);
      parcel.writeString(senderAddress);
      int flags = SmsRetrieverStub.DEFAULT_FLAGS;
      parcel.writeStrongBinder(callback);

      Parcel reply = Parcel.obtain();
      try {
        proxy.remote.transact(2, parcel, reply, 0);
        reply.readException();
      } finally {
        parcel.recycle();
        reply.recycle();
      }
    } catch (Throwable thrown) {
      // Checked exceptions such as RemoteException leave through sneakyThrow without being
      // declared.
      throw sneakyThrow(thrown);
    }
  }

  public ConsentRequestCallback(Context context, Intent intent) {
    kind = 9;
    state = context;
    this.extra = intent;
  }

  /**
   * Kind 7 stores its arguments the other way round: the source in extra and the string in state.
   */
  public ConsentRequestCallback(ConsentSource source, String s) {
    kind = 7;
    extra = source;
    state = s;
  }

  public ConsentRequestCallback(String markerName, FileStore fileStore) {
    kind = 8;
    state = markerName;
    this.extra = fileStore;
  }

  /**
   * Returns true only when this call created the file; it returns false when the file already
   * existed or creation failed, and a failure is logged with the marker name.
   */
  public boolean tryCreateMarker() {
    boolean createNewFile;
    try {
      createNewFile = getMarkerFile().createNewFile();
    } catch (IOException e) {
      Log.e(
          "FirebaseCrashlytics",
          "Error creating marker: " + (String) state,
          e);
      createNewFile = false;
    }
    return createNewFile;
  }

  /**
   * Picks between the two maps made by the int constructor's default branch: true gives extra,
   * false gives state.
   */
  public Map<CacheKey, LoadJob<?>> getMap(boolean useCache) {
    return (Map) (useCache ? extra : state);
  }

  public ConsentRequestCallback(ConsentSession session, String name) {
    kind = 6;
    state = session;
    this.extra = name;
  }

  public File getMarkerFile() {
    // Kind 8 resolves the marker name in state to a file through the FileStore in extra; nothing
    // is created here.
    return ((FileStore) extra).getFile((String) state);
  }

  /**
   * Kind 6 stores the request in the session under the name given at construction, then returns
   * that same session so calls can chain.
   */
  @Override
  public ConsentSession resolve(ConsentRequest request) {
    ((ConsentSession) state).put((String) extra, request);
    return (ConsentSession) state;
  }

  public ConsentRequestCallback(int i) {
    // Only 2 and 5 get special fields; every other value, 3 included, gets two empty HashMaps.
    kind = i;
    switch (i) {
      case 2:
        {
          state = new ConcurrentHashMap<>();
          extra = new AtomicInteger(0);
          break;
        }
      case 5:
        {
          // Handlers register in order, so if two claim the same type code the later one wins;
          // DefaultConsentHandler catches unmatched names.
          state = new HashMap<>();
          extra = new DefaultConsentHandler();
          registerHandler(new LogicHandler());
          registerHandler(new MathHandler());
          registerHandler(new ComparisonHandler());
          registerHandler(new ControlHandler());
          registerHandler(new FunctionHandler());
          registerHandler(new VariableHandler());
          registerHandler(new MiscHandler());
          break;
        }
      default:
        {
          state = new HashMap<>();
          extra = new HashMap<>();
        }
    }
  }

  public ConsentRequest resolve(ConsentSession session, ConsentRequest request) {
    ScopeChecks.check(session);
    // Requests without children are returned as they are. A ConsentRequestWithChildren named "12"
    // goes to whatever handler registered type code 12.
    if (request instanceof ConsentRequestWithChildren) {
      ConsentRequestWithChildren call = (ConsentRequestWithChildren) request;
      ArrayList<ConsentRequest> children = call.children;
      String name = call.name;
      // Registered handler for this name, else the default one
      return (((Map) this.state).containsKey(name)
              ? (ConsentHandler) ((Map) this.state).get(name)
              : (DefaultConsentHandler) extra)
          .handle(name, session, children);
    }
    return request;
  }

  public void registerHandler(ConsentHandler handler) {
    for (ConsentType type : handler.types) {
      // Keys are decimal strings so they match request names in resolve; for example, code 12
      // becomes "12".
      String code = Integer.valueOf(type.code).toString();
      ((Map) this.state).put(code, handler);
    }
  }

  /**
   * T is inferred as RuntimeException at the call site, so any Throwable is rethrown unchecked.
   * The method never returns; its return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
