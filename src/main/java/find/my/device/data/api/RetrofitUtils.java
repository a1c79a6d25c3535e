/*
 * Builds the app's single Retrofit ApiService and the shared Gson that its converter uses.
 * getInstance creates the object lazily, and the constructor calls initApiService, which wires
 * OkHttp with logging, the RxJava 2 call adapter and the Gson converter. getGson is also built
 * lazily and configured once: only @Expose fields are handled, Dates go through the nested
 * serializer and deserializer, and Doubles are read leniently. Date text from the server is tried
 * against several patterns in a fixed order.
 */
package find.my.device.data.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    /**
     * Taken from the api.base.url system property when set, otherwise from the default; Retrofit
     * rejects a base URL that does not end in "/".
     */
    public static final String API_BASE_URL = System.getProperty("api.base.url",
            "https://api2.tracker.example/RestServiceImpl.svc/");

    private static final String SERVER_DATE_FORMAT_1 = "yyyy-MM-dd";

    /**
     * Parsing uses Locale.US, so the "a" marker must be the English AM or PM text.
     */
    private static final String SERVER_DATE_FORMAT_2 = "MM/dd/yyyy HH:mm:ss a";

    private static final String SERVER_DATE_FORMAT_3 = "yyyy-MM-dd HH:mm:ss";

    private static final String SERVER_DATE_FORMAT_4 = "MM/dd/yyyy";

    /**
     * Also the last fallback in PARSE_DATE_FORMATS, so dd.MM.yyyy text from the server still
     * parses.
     */
    public static final String VIEW_DATE_FORMAT = "dd.MM.yyyy";

    public static final String VIEW_TIME_FORMAT = "HH:mm";

    public static final String VIEW_TIME_FORMAT_2 = "HH:mm dd.MM.yyyy";

    /**
     * Formats are tried in this order and the first that parses wins. SimpleDateFormat does not
     * need to consume the whole text. So "yyyy-MM-dd HH:mm:ss" must come before "yyyy-MM-dd", and
     * "MM/dd/yyyy HH:mm:ss a" before "MM/dd/yyyy"; otherwise a value with a time would parse as
     * midnight of that day.
     */
    private static final String[] PARSE_DATE_FORMATS = new String [] {
            SERVER_DATE_FORMAT_3, SERVER_DATE_FORMAT_2, SERVER_DATE_FORMAT_4, SERVER_DATE_FORMAT_1, VIEW_DATE_FORMAT
    };

    private static final int CONNECT_TIMEOUT = 15;

    private static final int TIMEOUT = 60;

    private static final int WRITE_TIMEOUT = 60;

    /**
     * The fully qualified class name, used as the Log tag for the HTTP logging lines.
     */
    private static final String TAG = RetrofitUtils.class.getName();

    private static RetrofitUtils instance;

    private ApiService apiService;

    /**
     * A single instance, shared by the Retrofit converter and by any caller of getGson.
     */
    private static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Fields without @Expose are skipped both when reading and when writing.
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
            gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer());

            // Reads doubles leniently: values that can't be parsed become null
            gsonBuilder.registerTypeAdapter(Double.class, new TypeAdapter<Double>() {

                @Override
                public void write(JsonWriter out, Double value) throws IOException {
                    // Writes a null Double as JSON null, not as an omitted value.
                    if (value == null)
                        out.nullValue();
                    else
                        out.value(value);
                }

                @Override
                public Double read(JsonReader in) throws IOException {
                    // The null token must be consumed before returning, or the reader would be
                    // left stuck on it.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }

                    // nextString accepts both bare numbers and quoted text, so 12.5 and "12.5"
                    // both give 12.5, while "n/a" gives null.
                    String value = in.nextString();
                    try {
                        return Double.valueOf(value);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
            });

            gson = gsonBuilder.create();
        }
        return gson;
    }

    private ApiService initApiService() {
        // BASIC logs only the request and response lines, without headers or bodies, through
        // Log.d.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d(TAG, message));
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Each timeout is 20 seconds; callTimeout limits the whole call, including any redirects.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .callTimeout(20L, TimeUnit.SECONDS)
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .addInterceptor(logging)
                // Passes every request on as an unchanged copy
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().build()))
                .build();

        // The Rx adapter lets ApiService methods return RxJava 2 types, and the converter applies
        // the configured Gson to every body.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(API_BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build();
        // Stores the service in the field and also returns it, so getApiService can use the result
        // in a single expression.
        return apiService = retrofit.create(ApiService.class);
    }

    private RetrofitUtils() {
        initApiService();
    }

    /**
     * Builds the instance on first use; every later call returns the same object.
     */
    public static RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    /**
     * Rebuilds the service if the field is still null; otherwise returns the one created by the
     * constructor.
     */
    public ApiService getApiService() {
        return apiService == null ? initApiService() : apiService;
    }

    // Writes dates as yyyy-MM-dd in the default time zone, in Latin digits whatever the locale
    public static class DateSerializer implements JsonSerializer<Date> {

        @Override
        public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
            // A new formatter on each call, since SimpleDateFormat keeps mutable state; Locale.US
            // keeps the digits Latin.
            SimpleDateFormat sdf = new SimpleDateFormat(SERVER_DATE_FORMAT_1, Locale.US);
            // Uses the device's zone, so the written day is the local calendar day and the time of
            // day is dropped.
            sdf.setTimeZone(TimeZone.getDefault());
            return new JsonPrimitive(sdf.format(date));
        }
    }

    // Date deserializer: a number is read as seconds since the epoch, anything else as formatted text
    public static class DateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Date parsed;
            try {
                // Read as seconds, so 1500 becomes 1,500,000 ms; a non-numeric string or a
                // non-primitive throws here and falls through to the text patterns.
                long timeStamp = json.getAsJsonPrimitive().getAsLong() * 1000;
                parsed = new Date(timeStamp);
            } catch (Exception e) {
                parsed = null;
                // Patterns are tried in order, and the first successful parse wins; ParseException
                // just moves on to the next pattern.
                for (String format : PARSE_DATE_FORMATS) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
                        parsed = dateFormat.parse(json.getAsString());
                        break;
                    } catch (ParseException ignored) {
                    }
                }
            }
            // Stays null when no pattern matches the text.
            return parsed;
        }
    }
}
