package find.my.device;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.ads.core.ServiceLocator;
import app.data.Resource;
import app.data.UserRepository;
import appserver.AppServer;
import find.my.device.data.api.CallHandler;
import find.my.device.data.api.RetrofitUtils;
import find.my.device.data.api.responses.BaseResponse;
import find.my.device.data.preferences.SavedData;
import io.reactivex.Single;
import model.User;
import util.InputValidator;

import static find.my.device.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the jobs rest on: the server's date formats, the lenient Double, CallHandler's error
 * rule and the request signature.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private AppServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private static class Dated {
        @com.google.gson.annotations.Expose
        Date date;
        @com.google.gson.annotations.Expose
        Double value;
        Double notExposed;
    }

    @Test
    public void gsonReadsTheServerFormatsAndLenientDoubles() {
        Gson gson = RetrofitUtils.getGson();
        assertEquals(1_700_000_000_000L, gson.fromJson("{\"date\":1700000000}", Dated.class).date.getTime());
        Date withTime = gson.fromJson("{\"date\":\"2024-03-05 14:30:15\"}", Dated.class).date;
        assertEquals(new Date(124, 2, 5, 14, 30, 15), withTime);
        assertEquals(new Date(124, 2, 5), gson.fromJson("{\"date\":\"03/05/2024\"}", Dated.class).date);
        assertEquals(new Date(124, 2, 5), gson.fromJson("{\"date\":\"05.03.2024\"}", Dated.class).date);
        assertNull(gson.fromJson("{\"date\":\"soon\"}", Dated.class).date);
        assertNull(gson.fromJson("{\"value\":\"n/a\"}", Dated.class).value);
        assertEquals(2.5, gson.fromJson("{\"value\":\"2.5\"}", Dated.class).value, 0);
        assertNull(gson.fromJson("{\"notExposed\":1.5}", Dated.class).notExposed);

        Dated dated = new Dated();
        dated.date = new Date(124, 2, 5, 23, 59);
        assertEquals("{\"date\":\"2024-03-05\"}", gson.toJson(dated));
    }

    @Test
    public void gsonKeepsTheTimeOfAMonthFirstDateAndWritesLatinDigitsInAnyLocale() {
        Gson gson = RetrofitUtils.getGson();
        assertEquals(new Date(124, 2, 5, 14, 30, 15),
                gson.fromJson("{\"date\":\"03/05/2024 14:30:15 PM\"}", Dated.class).date);

        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            Dated dated = new Dated();
            dated.date = new Date(124, 2, 5);
            assertEquals("{\"date\":\"2024-03-05\"}", gson.toJson(dated));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void callHandlerReportsLoadingThenSuccessOrTheResponseError() {
        Gson gson = RetrofitUtils.getGson();
        List<String> events = new ArrayList<>();
        CallHandler<Object> handler = new CallHandler<>();
        handler.addOnLoadingListener(() -> events.add("loading"))
                .addOnSuccessListener(result -> events.add("success"))
                .addOnErrorListener(message -> events.add("error " + message));

        handler.callApi(Single.just(gson.fromJson("{\"success\":false,\"error\":\"bad sign\"}", BaseResponse.class)));
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("loading", "error bad sign"), events);

        events.clear();
        handler.callApi(Single.just(gson.fromJson("{\"success\":false}", BaseResponse.class)));
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("loading", "success"), events);

        events.clear();
        handler.callApi(Single.error(new IllegalStateException("offline")));
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("loading", "error offline"), events);
    }

    @Test
    public void requestsAreSignedWithTheSavedSignOrTheDefaultOne() {
        UserRepository signedOut = ServiceLocator.getInstance().getUserRepository();
        assertEquals(InputValidator.hash("part" + "DEFAULT_SIGN_PLACEHOLDER"), signedOut.sign("part"));
        assertEquals(32, signedOut.sign("part").length());

        String[] account = server.register("Ann", "ann" + System.nanoTime() + "@example.org", "secret1");
        SavedData.setProfileId(account[0]);
        SavedData.setSign(account[1]);
        UserRepository repository = ServiceLocator.getInstance().getUserRepository();
        assertEquals(InputValidator.hash(account[0] + account[1]), repository.sign(account[0]));

        MutableLiveData<Resource<User>> user = repository.getCurrentUser();
        waitFor(() -> user.getValue() != null && user.getValue().status != 1);
        assertEquals(2, user.getValue().status);
        assertEquals("Ann", user.getValue().data.name);

        SavedData.setSign("not-the-sign");
        MutableLiveData<Resource<User>> refused = ServiceLocator.getInstance().getUserRepository().getCurrentUser();
        waitFor(() -> refused.getValue() != null && refused.getValue().status != 1);
        assertEquals(4, refused.getValue().status);
    }

    @Test
    public void inputValidation() {
        assertTrue(InputValidator.isValidPhoneNumber("+447700900123"));
        assertTrue(InputValidator.isValidPhoneNumber("8 (912) 345-67-89"));
        assertFalse(InputValidator.isValidPhoneNumber("+44"));
        assertFalse(InputValidator.isValidPhoneNumber("call me"));
        assertTrue(InputValidator.isValidEmail("ann@example.org"));
        assertFalse(InputValidator.isValidEmail("ann@"));
    }
}
