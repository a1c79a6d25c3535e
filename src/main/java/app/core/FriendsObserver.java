/*
 * One class implements many single-method callback interfaces, and each constructor records a
 * `type` code from the class of its target. Each interface method casts `target`, and the value it
 * receives, to the types its branch expects. The branches cover several kinds of work. One sends a
 * gzipped JSON POST for the CCT transport backend and maps the outcome to an HTTP response. One
 * clears dropped-event rows and stamps the upload time. Others register breadcrumb handlers,
 * forward LiveData values and activity results to screen handlers, and finish Task continuations.
 * Passing a value of the wrong kind, or using an instance built with a non-matching target, makes
 * a cast throw `ClassCastException`.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;

import com.github.hakkazuu.slotsinputview.SlotsInputView;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.encoders.EncodingException;

import io.reactivex.functions.Action;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.ui.auth.AuthFragment;
import find.my.device.presentation.ui.contacts.ContactsFragment;
import find.my.device.presentation.ui.intro.LocationForegroundStepFragment;
import find.my.device.presentation.ui.launch.LaunchFragment;
import find.my.device.presentation.ui.location_history.LocationHistoryFragment;
import find.my.device.presentation.ui.location_statistics.LocationStatisticsFragment;
import find.my.device.presentation.ui.main.MainActivity;
import find.my.device.presentation.ui.notifications.NotificationsFragment;
import find.my.device.presentation.ui.profile_tracking_settings.ProfileTrackingSettingsFragment;
import find.my.device.presentation.ui.search_user.SearchUserFragment;
import find.my.device.presentation.ui.sign_up_verification.SignUpVerificationFragment;

import app.data.Resource;
import app.events.MainEvent;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class FriendsObserver implements Function, SynchronizationGuard.CriticalSection,
        SQLiteEventStore.Producer, SQLiteEventStore.Function, BreadcrumbSource, Continuation,
        ActivityResultCallback, Observer, Action, SlotsInputView.c_2 {
    // Selects which callback body runs for the wrapped target.
    public final int type;
    /**
     * The single object every callback acts on; its runtime class must match the constructor that
     * set `type`, because each branch casts it without checking.
     */
    public final Object target;

    /**
     * Throwables from the HTTP and database work, including checked ones such as `IOException`,
     * are rethrown unchanged by the catch at the end.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (type) {
                case 2: {
                    // Type 2 only: the input is the request built for this backend, carrying the
                    // URL, an optional API key and the body to encode.
                    CctTransportBackend backend = (CctTransportBackend) target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) input;
                    Logging.d("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s); the read timeout comes from
                    // the backend's readTimeout field.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                    // branch below that returns the `Location` URL to the caller.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.1"));
                    // The request body is gzip-compressed JSON, and the server may answer with
                    // gzip too.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is sent only when the request carries a key; a null key
                    // sends no header.
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The streams are closed in reverse order at the end of the block, so the gzip
                    // trailer is written before the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        backend.dataEncoder.encode(request.requestBody, writer);
                    } catch (ConnectException | UnknownHostException exception) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException exception) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.i("CctTransportBackend",
                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logging.i("CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Example: 503 returns (503, null, 0); 200 reads the body; 302 skips this
                    // block and goes to the `Location` handling.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        // The body is decompressed only when the response header
                        // `Content-Encoding` equals exactly "gzip"; otherwise it is read as is.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // The parsed response's wait becomes the next-request delay in the
                            // result.
                            long nextRequestMillis =
                                    LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream)))
                                            .getNextRequestWaitMillis();
                            return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
                        }
                    }
                    // If a redirect has no `Location` header, `new URL(null)` throws
                    // `MalformedURLException`, which the outer catch rethrows.
                    String location = connection.getHeaderField("Location");
                    return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                }
                default: {
                    // Reached by type 5, the constructor taking a `SQLiteEventStore`; the input is
                    // the open database.
                    SQLiteEventStore store = (SQLiteEventStore) target;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    // Dropped-event rows are cleared before the upload timestamp is stamped with
                    // store.wallClock.getTime().
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                                    + store.wallClock.getTime())
                            .execute();
                    // The null return only satisfies the `Function` signature; callers get nothing
                    // back.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Rethrowing through the generic helper lets checked exceptions escape `apply` without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        // Type 6: the target owns the current breadcrumb source and the list of handlers.
        AnalyticsDeferredProxy holder = (AnalyticsDeferredProxy) target;
        // Locking the holder makes the source check, the list add and the registration one step
        // for any other code that synchronizes on the same object.
        synchronized (holder) {
            // While the source is still the disabled placeholder, the handler is also kept in the
            // list; the call to the current source below runs in either case.
            if (holder.breadcrumbSource instanceof DisabledBreadcrumbSource) {
                holder.breadcrumbHandlerList.add(handler);
            }
            holder.breadcrumbSource.registerBreadcrumbHandler(handler);
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 10:
                AuthFragment.onEmailLoginResult((AuthFragment) target, (Resource) value);
                return;
            case 11: {
                ContactsFragment.PermissionsCallback callback = (ContactsFragment.PermissionsCallback) target;
                List list = (List) value;
                // With the permissions not granted the views stay unfilled and nothing else
                // happens.
                if (callback.fragment.isPermissionsGranted(list)) {
                    callback.fragment.fillViews();
                }
                return;
            }
            case 13:
                LocationForegroundStepFragment.onPermissionsResult((LocationForegroundStepFragment) target, (List) value);
                return;
            case 15:
                LocationHistoryFragment.onUserHistoryResult((LocationHistoryFragment) target, (Resource) value);
                return;
            case 16:
                LocationStatisticsFragment.onStatisticsResult((LocationStatisticsFragment) target, (Resource) value);
                return;
            case 17:
                MainActivity.onMainEvent((MainActivity) target, (MainEvent) value);
                return;
            case 18:
                NotificationsFragment.onNotificationsResult((NotificationsFragment) target, (Resource) value);
                return;
            case 19:
                ProfileTrackingSettingsFragment.onTrackingSettingsResult((ProfileTrackingSettingsFragment) target,
                        (Resource) value);
                return;
            default: {
                // Any type not listed above reaches this branch, which expects the SMS receiver
                // target and an `ActivityResult` value.
                SignUpVerificationFragment.SmsReceiver receiver = (SignUpVerificationFragment.SmsReceiver) target;
                ActivityResult result = (ActivityResult) value;
                int requestCode = SignUpVerificationFragment.SmsReceiver.REQUEST_CODE;
                // -1 is `Activity.RESULT_OK`; other result codes are only logged.
                if (result.getResultCode() == -1) {
                    String stringExtra = result.getData().getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    // The SMS text must be non-empty and contain the fragment's `mCode`; any other
                    // message is ignored without a log.
                    if (stringExtra != null && !stringExtra.isEmpty() && stringExtra.contains(receiver.fragment.mCode)) {
                        Bundle bundle = new Bundle();
                        // The phone number takes priority over the email; if both are empty the
                        // screen is opened with an empty bundle.
                        if (!receiver.fragment.mBundlePhoneNumber.isEmpty()) {
                            bundle.putString("BUNDLE_PHONE_NUMBER", receiver.fragment.mBundlePhoneNumber);
                        } else if (!receiver.fragment.mBundleEmail.isEmpty()) {
                            bundle.putString("BUNDLE_EMAIL", receiver.fragment.mBundleEmail);
                        }
                        receiver.fragment.getNavigation()
                                .navigate(R.id.action_fragment_sign_up_verification_to_fragment_sign_up_user_info,
                                        bundle, null);
                    }
                } else {
                    Log.d("SmsVerification", result.toString());
                }
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch (type) {
            // Type 7 continuation: the result is a Boolean saying whether the report reached
            // DataTransport.
            case 7: {
                boolean enqueued;
                if (task.isSuccessful()) {
                    CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                    Logger logger = Logger.getLogger();
                    logger.d(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(report.getSessionId()).toString());
                    File file = report.getReportFile();
                    // Failing to delete the report file only logs a warning and does not change
                    // the true result.
                    if (file.delete()) {
                        logger.d(new StringBuilder("Deleted report file: ").append(file.getPath())
                                .toString());
                    } else {
                        logger.w(new StringBuilder("Crashlytics could not delete report file: ")
                                .append(file.getPath()).toString());
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                    enqueued = false;
                }
                return enqueued;
            }
            default: {
                // Any type other than 7 reaches this branch, which copies the task's outcome into
                // the completion source: the result on success, the exception on failure.
                TaskCompletionSource completion = (TaskCompletionSource) target;
                ExecutorService executor = Utils.TASK_CONTINUATION_EXECUTOR_SERVICE;
                if (task.isSuccessful()) {
                    completion.setResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task is expected to carry an exception; a null one throws
                    // `NullPointerException` here rather than being passed to `setException`.
                    Objects.requireNonNull(exception);
                    completion.setException(exception);
                }
                return null;
            }
        }
    }

    /**
     * Each constructor pins type, and that value alone selects the branch taken in apply, onChanged,
     * then and run.
     */
    public FriendsObserver(b4.d_2 target) {
        type = 3;
        this.target = target;
    }

    /**
     * Type 5 reaches the default branch of `apply`, the dropped-event cleanup.
     */
    public FriendsObserver(SQLiteEventStore target) {
        type = 5;
        this.target = target;
    }

    public FriendsObserver(SchemaManager target) {
        type = 4;
        this.target = target;
    }

    public FriendsObserver(AnalyticsDeferredProxy target) {
        type = 6;
        this.target = target;
    }

    /**
     * Type 9 serves `onActivityResult`, which reads only the target.
     */
    public FriendsObserver(BaseFragment target) {
        type = 9;
        this.target = target;
    }

    public FriendsObserver(AuthFragment target) {
        type = 10;
        this.target = target;
    }

    public FriendsObserver(ContactsFragment.PermissionsCallback target) {
        type = 11;
        this.target = target;
    }

    public FriendsObserver(LocationForegroundStepFragment target) {
        type = 13;
        this.target = target;
    }

    public FriendsObserver(LaunchFragment target) {
        type = 14;
        this.target = target;
    }

    public FriendsObserver(LocationHistoryFragment target) {
        type = 15;
        this.target = target;
    }

    public FriendsObserver(LocationStatisticsFragment target) {
        type = 16;
        this.target = target;
    }

    public FriendsObserver(MainActivity target) {
        type = 17;
        this.target = target;
    }

    public FriendsObserver(NotificationsFragment target) {
        type = 18;
        this.target = target;
    }

    public FriendsObserver(ProfileTrackingSettingsFragment target) {
        type = 19;
        this.target = target;
    }

    /**
     * Type 20 reaches the default branch of `run`.
     */
    public FriendsObserver(SearchUserFragment target) {
        type = 20;
        this.target = target;
    }

    /**
     * Type 22 reaches the default branch of `onChanged`, the SMS verification result.
     */
    public FriendsObserver(SignUpVerificationFragment.SmsReceiver target) {
        type = 22;
        this.target = target;
    }

    public FriendsObserver(SignUpVerificationFragment target) {
        type = 21;
        this.target = target;
    }

    public FriendsObserver(SessionReportingCoordinator target) {
        type = 7;
        this.target = target;
    }

    public FriendsObserver(CctTransportBackend target) {
        type = 2;
        this.target = target;
    }

    /**
     * Type 8 reaches the default branch of `then`.
     */
    public FriendsObserver(TaskCompletionSource target) {
        type = 8;
        this.target = target;
    }

    @Override
    public Object execute() {
        // Type 3, as a critical section: returns whatever `q` returns on the target.
        return ((b4.d_2) target).q();
    }

    @Override
    public void onActivityResult(Object value) {
        // Forwards the returned `Uri`, which may be null if the picker returned nothing, to the
        // fragment's static handler.
        BaseFragment.onUriResult((BaseFragment) target, (Uri) value);
    }

    @Override
    public Object produce() {
        // `getWritableDatabase` opens the database and may create or upgrade it first, so the
        // first call can be slow.
        return ((SchemaManager) target).getWritableDatabase();
    }

    @Override
    public void run() {
        // Only type 14 is matched here; every other type is treated as the search screen.
        switch (type) {
            case 14:
                LaunchFragment.completeAuthorization((LaunchFragment) target);
                return;
            default:
                SearchUserFragment.dismissAndGoBack((SearchUserFragment) target);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // `T` is inferred as `RuntimeException` at the call site, so the compiler accepts the
        // throw; the declared return type lets callers write `throw sneakyThrow(...)`, although no
        // value is ever returned.
        throw (T) thrown;
    }
}
