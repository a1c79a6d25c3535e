package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.github.hakkazuu.slotsinputview.SlotsInputView;
import com.google.android.datatransport.runtime.logging.Logging;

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

import i8.k0_2;
import i8.m0_2;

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

/**
 * One class serves many single-method callback interfaces. Each constructor fixes type from the
 * class of its target, and each callback switches on type to pick a body. A callback is only
 * meaningful for the types that route to it; any other type fails its target cast with
 * ClassCastException.
 */
public final class FriendsObserver implements n.a_2, c4.b_2.a_2, b4.s_2.d_2, b4.s_2.b_2, h8.b_2, t6.a_2,
        androidx.activity.result.b_2, androidx.lifecycle.u_2, xb.a_2, SlotsInputView.c_2 {
    // Selects which callback body runs for the wrapped target.
    public final int type;
    public final Object target;

    @Override
    public Object apply(Object input) {
        try {
            switch (type) {
                case 2: {
                    s3.b_2 backend = (s3.b_2) target;
                    s3.b_2.a_2 request = (s3.b_2.a_2) input;
                    Logging.d("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s); the read timeout comes from
                    // the backend's g field.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed here. 301, 302 and 307 are returned with their
                    // Location URL so the caller can decide whether to resend.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.1"));
                    // This header must stay in step with the GZIPOutputStream wrapping the body
                    // below.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The key header is sent only when the request carries one.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream writes its trailer, so the body is complete before
                    // the status code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((w8.d_2) backend.a).a(request.b, writer);
                    } catch (ConnectException | UnknownHostException exception) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
                        return new s3.b_2.b_3(500, null, 0L);
                    } catch (u8.c_2 | IOException exception) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
                        return new s3.b_2.b_3(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.i("CctTransportBackend",
                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logging.i("CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Any non-redirect status other than 200 is returned as is, with a delay of 0
                    // and the body left unread.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new s3.b_2.b_3(responseCode, null, 0L);
                        }
                        // The body is decompressed only when the server declares gzip; otherwise
                        // it is read raw.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // Field a of the parsed response becomes the next-request delay in the
                            // result.
                            long nextRequestMillis =
                                    ((t3.m_2) t3.s_2.a(new BufferedReader(new InputStreamReader(stream)))).a;
                            return new s3.b_2.b_3(responseCode, null, nextRequestMillis);
                        }
                    }
                    // If the header is absent, new URL(null) throws MalformedURLException, which
                    // leaves through the outer catch.
                    String location = connection.getHeaderField("Location");
                    return new s3.b_2.b_3(responseCode, new URL(location), 0L);
                }
                default: {
                    b4.s_2 store = (b4.s_2) target;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    r3.b_2 encoding = b4.s_2.f;
                    // Dropped-event rows are cleared before the upload timestamp is stamped with
                    // store.b.a().
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a())
                            .execute();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void e(h8.a_2 deferred) {
        e8.a_2 holder = (e8.a_2) target;
        synchronized (holder) {
            if (holder.c instanceof h8.c_2) {
                holder.d.add(deferred);
            }
            holder.c.e(deferred);
        }
    }

    @Override
    public void g(Object value) {
        switch (type) {
            case 10:
                AuthFragment.onEmailLoginResult((AuthFragment) target, (Resource) value);
                return;
            case 11: {
                ContactsFragment.PermissionsCallback callback = (ContactsFragment.PermissionsCallback) target;
                List list = (List) value;
                // Views are filled only when every requested permission in the list was granted.
                if (callback.this$0.isPermissionsGranted(list)) {
                    callback.this$0.fillViews();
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
                SignUpVerificationFragment.SmsReceiver receiver = (SignUpVerificationFragment.SmsReceiver) target;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) value;
                int requestCode = SignUpVerificationFragment.SmsReceiver.REQUEST_CODE;
                // -1 is Activity.RESULT_OK; any other result is only logged.
                if (result.a == -1) {
                    String stringExtra = result.b.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    // Navigation happens only when the SMS text contains the expected code. A null
                    // or empty message is ignored.
                    if (stringExtra != null && !stringExtra.isEmpty() && stringExtra.contains(receiver.this$0.mCode)) {
                        Bundle bundle = new Bundle();
                        // The phone number wins over the email. If both are empty, navigation
                        // still happens with an empty bundle.
                        if (!receiver.this$0.mBundlePhoneNumber.isEmpty()) {
                            bundle.putString("BUNDLE_PHONE_NUMBER", receiver.this$0.mBundlePhoneNumber);
                        } else if (!receiver.this$0.mBundleEmail.isEmpty()) {
                            bundle.putString("BUNDLE_EMAIL", receiver.this$0.mBundleEmail);
                        }
                        receiver.this$0.getNavigation()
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
    public Object h(t6.i_2 task) {
        switch (type) {
            case 7: {
                boolean enqueued;
                if (task.n()) {
                    i8.z_2 report = (i8.z_2) task.j();
                    f8.c_2 logger = f8.c_2.a;
                    logger.b(android.support.v4.media.a_2.a("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(report.c()).toString());
                    File file = report.b();
                    // The report file is deleted only after a successful enqueue. A failed delete
                    // is logged but still counts as enqueued.
                    if (file.delete()) {
                        logger.b(android.support.v4.media.a_2.a("Deleted report file: ").append(file.getPath())
                                .toString());
                    } else {
                        logger.e(android.support.v4.media.a_2.a("Crashlytics could not delete report file: ")
                                .append(file.getPath()).toString());
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.i());
                    enqueued = false;
                }
                return enqueued;
            }
            default: {
                t6.j_2 completion = (t6.j_2) target;
                ExecutorService executor = m0_2.a;
                if (task.n()) {
                    completion.b(task.j());
                } else {
                    Exception exception = task.i();
                    // A failed task is expected to carry an exception; null fails here instead of
                    // being passed on.
                    Objects.requireNonNull(exception);
                    completion.a(exception);
                }
                return null;
            }
        }
    }

    /**
     * Each constructor pins type, and that value alone selects the branch taken in apply, g, h and
     * run.
     */
    public FriendsObserver(b4.d_2 target) {
        type = 3;
        this.target = target;
    }

    public FriendsObserver(b4.s_2 target) {
        type = 5;
        this.target = target;
    }

    public FriendsObserver(b4.y_2 target) {
        type = 4;
        this.target = target;
    }

    public FriendsObserver(e8.a_2 target) {
        type = 6;
        this.target = target;
    }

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

    public FriendsObserver(SearchUserFragment target) {
        type = 20;
        this.target = target;
    }

    public FriendsObserver(SignUpVerificationFragment.SmsReceiver target) {
        type = 22;
        this.target = target;
    }

    public FriendsObserver(SignUpVerificationFragment target) {
        type = 21;
        this.target = target;
    }

    public FriendsObserver(k0_2 target) {
        type = 7;
        this.target = target;
    }

    public FriendsObserver(s3.b_2 target) {
        type = 2;
        this.target = target;
    }

    public FriendsObserver(t6.j_2 target) {
        type = 8;
        this.target = target;
    }

    @Override
    public Object b() {
        return ((b4.d_2) target).q();
    }

    @Override
    public void c(Object value) {
        BaseFragment.onUriResult((BaseFragment) target, (Uri) value);
    }

    @Override
    public Object f() {
        return ((b4.y_2) target).getWritableDatabase();
    }

    @Override
    public void run() {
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
        throw (T) thrown;
    }
}
