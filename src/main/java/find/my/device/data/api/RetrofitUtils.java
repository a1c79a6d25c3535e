package find.my.device.data.api;

import android.util.Log;

import collections.CollectionHelpers;
import collections.EmptyMap;

import http.Headers;
import http.HttpClient;
import http.HttpUrl;
import http.Interceptor;
import http.Request;
import http.RequestBody;

import httpinternal.HttpUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import json.DateTypeAdapter;
import json.DeserializationContext;
import json.JsonDeserializer;
import json.JsonElement;
import json.JsonMapper;
import json.JsonMapperBuilder;
import json.JsonPrimitive;
import json.JsonSerializer;
import json.SerializationContext;
import json.TypeAdapter;
import json.TypeAdapterFactory;

import jsonadapters.SingleClassFactory;
import jsonadapters.TypeAdapterFactories;

import jsonconverter.JsonConverterFactory;

import jsonstream.JsonReader;
import jsonstream.JsonToken;
import jsonstream.JsonWriter;

import logging.LoggingInterceptor;

import rest.BuiltInConverters;
import rest.CallAdapter;
import rest.DefaultCallAdapterFactory;
import rest.FutureCallAdapterFactory;
import rest.OptionalConverterFactory;
import rest.Platform;
import rest.RestClient;
import rest.ServiceInvocationHandler;

import rxadapter.RxCallAdapterFactory;

public class RetrofitUtils {

    /**
     * Must end in "/", which initApiService checks. The relative paths in Endpoints are appended
     * after it.
     */
    public static final String API_BASE_URL = "https://api2.tracker.example/RestServiceImpl.svc/";

    private static final String SERVER_DATE_FORMAT_1 = "yyyy-MM-dd";

    private static final String SERVER_DATE_FORMAT_2 = "MM/dd/yyyy HH:mm:ss a";

    private static final String SERVER_DATE_FORMAT_3 = "yyyy-MM-dd HH:mm:ss";

    private static final String SERVER_DATE_FORMAT_4 = "MM/dd/yyyy";

    public static final String VIEW_DATE_FORMAT = "dd.MM.yyyy";

    public static final String VIEW_TIME_FORMAT = "HH:mm";

    public static final String VIEW_TIME_FORMAT_2 = "HH:mm dd.MM.yyyy";

    /**
     * Formats are tried in this order and the first that parses wins. SimpleDateFormat does not
     * need to consume the whole text. So "yyyy-MM-dd HH:mm:ss" must come before "yyyy-MM-dd";
     * otherwise a value with a time would parse as midnight of that day.
     */
    private static final String[] PARSE_DATE_FORMATS = new String [] {
            SERVER_DATE_FORMAT_3, SERVER_DATE_FORMAT_4, SERVER_DATE_FORMAT_1, SERVER_DATE_FORMAT_2, VIEW_DATE_FORMAT
    };

    private static final int CONNECT_TIMEOUT = 15;

    private static final int TIMEOUT = 60;

    private static final int WRITE_TIMEOUT = 60;

    private static final String TAG = RetrofitUtils.class.getName();

    private static RetrofitUtils instance;

    private ApiService apiService;

    /**
     * Built on first getGson() call and then shared by the API converter.
     */
    private static JsonMapper gson;

    public static JsonMapper getGson() {
        if (gson == null) {
            JsonMapperBuilder gsonBuilder = new JsonMapperBuilder();
            // Only fields marked as exposed take part in reading and writing JSON.
            gsonBuilder.excluder = gsonBuilder.excluder.exposedOnly();
            gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
            gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer());

            // Reads doubles leniently: values that can't be parsed become null
            gsonBuilder.registerTypeAdapter(Double.class, new TypeAdapter<Double>() {

                @Override
                public void write(JsonWriter out, Double value) throws IOException {
                    if (value == null)
                        out.nullValue();
                    else
                        out.value(value);
                }

                @Override
                public Double read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }

                    String value = in.nextString();
                    try {
                        return Double.valueOf(value);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
            });

            // Builder factories first, then hierarchy factories, both in reverse registration order
            int factoryCount = gsonBuilder.factories.size();
            // The extra 3 make room for the Date, Timestamp and java.sql.Date factories added
            // below. For example, 2 builder factories and 0 hierarchy factories give a capacity of
            // 5.
            int capacity = gsonBuilder.hierarchyFactories.size() + factoryCount + 3;
            ArrayList factories = new ArrayList<>(capacity);
            factories.addAll(gsonBuilder.factories);
            Collections.reverse(factories);
            List builderHierarchyFactories = gsonBuilder.hierarchyFactories;
            ArrayList hierarchyFactories = new ArrayList<>(builderHierarchyFactories);
            Collections.reverse(hierarchyFactories);
            factories.addAll(hierarchyFactories);
            int dateStyle = gsonBuilder.dateStyle;
            int timeStyle = gsonBuilder.timeStyle;
            if (dateStyle != 2 && timeStyle != 2) {
                DateTypeAdapter dateAdapter = new DateTypeAdapter(Date.class, dateStyle, timeStyle);
                DateTypeAdapter timestampAdapter = new DateTypeAdapter(Timestamp.class, dateStyle, timeStyle);
                DateTypeAdapter sqlDateAdapter = new DateTypeAdapter(java.sql.Date.class, dateStyle, timeStyle);
                TypeAdapterFactory defaultFactory = TypeAdapterFactories.DEFAULT;
                factories.add(new SingleClassFactory(Date.class, dateAdapter));
                factories.add(new SingleClassFactory(Timestamp.class, timestampAdapter));
                factories.add(new SingleClassFactory(java.sql.Date.class, sqlDateAdapter));
            }
            gson = new JsonMapper(gsonBuilder.excluder, gsonBuilder.fieldNamingStrategy, gsonBuilder.instanceCreators,
                    false, false, false, gsonBuilder.escapeHtmlChars, false, false, false,
                    gsonBuilder.longSerializationPolicy, null, gsonBuilder.dateStyle, gsonBuilder.timeStyle,
                    gsonBuilder.factories, gsonBuilder.hierarchyFactories, factories);
        }
        return gson;
    }

    private ApiService initApiService() {
        // Writes a BASIC-level summary of each request and response to the debug log under TAG.
        LoggingInterceptor logging = new LoggingInterceptor(message -> Log.d(TAG, message));
        logging.level = LoggingInterceptor.Level.BASIC;

        // Builder initialised with the settings of a default client
        HttpClient defaults = new HttpClient(new HttpClient.Builder());
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        clientBuilder.dispatcher = defaults.dispatcher;
        clientBuilder.connectionPool = defaults.connectionPool;
        CollectionHelpers.addAll(clientBuilder.interceptors, defaults.interceptors);
        CollectionHelpers.addAll(clientBuilder.networkInterceptors, defaults.networkInterceptors);
        clientBuilder.eventListenerFactory = defaults.eventListenerFactory;
        clientBuilder.retryOnConnectionFailure = defaults.retryOnConnectionFailure;
        clientBuilder.authenticator = defaults.authenticator;
        clientBuilder.followRedirects = defaults.followRedirects;
        clientBuilder.followSslRedirects = defaults.followSslRedirects;
        clientBuilder.cookieJar = defaults.cookieJar;
        clientBuilder.cache = defaults.cache;
        clientBuilder.dns = defaults.dns;
        clientBuilder.proxy = defaults.proxy;
        clientBuilder.proxySelector = defaults.proxySelector;
        clientBuilder.proxyAuthenticator = defaults.proxyAuthenticator;
        clientBuilder.socketFactory = defaults.socketFactory;
        clientBuilder.sslSocketFactoryOrNull = defaults.sslSocketFactoryOrNull;
        clientBuilder.x509TrustManagerOrNull = defaults.x509TrustManagerOrNull;
        clientBuilder.connectionSpecs = defaults.connectionSpecs;
        clientBuilder.protocols = defaults.protocols;
        clientBuilder.hostnameVerifier = defaults.hostnameVerifier;
        clientBuilder.certificatePinner = defaults.certificatePinner;
        clientBuilder.certificateChainCleaner = defaults.certificateChainCleaner;
        clientBuilder.callTimeoutMillis = defaults.callTimeoutMillis;
        clientBuilder.connectTimeoutMillis = defaults.connectTimeoutMillis;
        clientBuilder.readTimeoutMillis = defaults.readTimeoutMillis;
        clientBuilder.writeTimeoutMillis = defaults.writeTimeoutMillis;
        clientBuilder.pingIntervalMillis = defaults.pingIntervalMillis;
        clientBuilder.routeDatabase = defaults.routeDatabase;
        TimeUnit unit = TimeUnit.SECONDS;
        // Call, connect and read timeouts are 20 s each (20000 ms), and the write timeout keeps
        // its default. The call timeout covers the whole exchange, so a call ends after 20 s even
        // if every single read is faster.
        clientBuilder.callTimeoutMillis = HttpUtil.checkDuration("timeout", 20L, unit);
        clientBuilder.connectTimeoutMillis = HttpUtil.checkDuration("timeout", 20L, unit);
        clientBuilder.readTimeoutMillis = HttpUtil.checkDuration("timeout", 20L, unit);
        // Application interceptors run in the order added, so logging sees each request before the
        // copying interceptor does.
        clientBuilder.interceptors.add(logging);
        // Passes every request on as an unchanged copy
        Interceptor copyingInterceptor = chain -> {
            Request request = chain.request();
            new LinkedHashMap<>();
            HttpUrl url = request.url;
            String method = request.method;
            RequestBody body = request.body;
            Map tags;
            if (request.tags.isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                Map requestTags = request.tags;
                tags = new LinkedHashMap<>(requestTags);
            }
            Headers.Builder headersBuilder = request.headers.newBuilder();
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            Headers headers = headersBuilder.build();
            byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
            Map immutableTags;
            if (tags.isEmpty()) {
                // An empty tag map becomes the shared EmptyMap; any other map becomes an
                // unmodifiable copy.
                immutableTags = EmptyMap.INSTANCE;
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            return chain.proceed(new Request(url, method, headers, body, immutableTags));
        };
        clientBuilder.interceptors.add(copyingInterceptor);
        HttpClient client = new HttpClient(clientBuilder);

        Platform platform = Platform.PLATFORM;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // Call adapter factories are tried in order, so the Rx adapter serves Single and
        // Completable methods before the default factory is consulted.
        callAdapterFactories.add(new RxCallAdapterFactory(null, false));
        JsonMapper gson = getGson();
        Objects.requireNonNull(gson, "gson == null");
        converterFactories.add(new JsonConverterFactory(gson));
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.parse(null, API_BASE_URL);
        HttpUrl baseUrl = urlBuilder.build();
        List<String> pathSegments = baseUrl.pathSegments;
        // A base URL ending in "/" has an empty last path segment. Without the slash the last
        // segment would be "RestServiceImpl.svc", and relative endpoint paths would replace it
        // instead of following it.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Executor callbackExecutor = platform.defaultCallbackExecutor();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory defaultAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
        adapterFactories.addAll(platform.hasJava8Types
                ? Arrays.asList(new CallAdapter.Factory[]{FutureCallAdapterFactory.INSTANCE, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        // Sized for the built-in converters, the JSON converter, and the Optional converter when
        // Java 8 types are available.
        ArrayList allConverterFactories =
                new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
        // Built-in converters go first so they take precedence over the JSON converter.
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.hasJava8Types
                ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                : Collections.emptyList());
        RestClient retrofit = new RestClient(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), callbackExecutor, false);

        // The service must be an interface. Neither it nor any interface it extends may declare
        // type parameters; the queue walks the whole interface hierarchy, breadth first.
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // When eager validation is on, every non-default, non-static method is parsed now, so a
        // bad declaration fails here rather than on its first call.
        if (retrofit.validateEagerly) {
            Platform current = Platform.PLATFORM;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(current.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        // Every ApiService method call on the proxy is routed through ServiceInvocationHandler.
        return apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class[]{ApiService.class}, new ServiceInvocationHandler(retrofit, ApiService.class));
    }

    /**
     * The service is built eagerly once, the first time getInstance() runs.
     */
    private RetrofitUtils() {
        initApiService();
    }

    public static RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    /**
     * Rebuilds the service if the field is still null.
     */
    public ApiService getApiService() {
        return apiService == null ? initApiService() : apiService;
    }

    // Writes dates as yyyy-MM-dd in the default time zone
    public static class DateSerializer implements JsonSerializer<Date> {

        @Override
        public JsonElement serialize(Date date, Type type, SerializationContext json) {
            // A new SimpleDateFormat on every call, because one instance cannot be shared across
            // threads. Only the day is written, so the time of day is lost.
            SimpleDateFormat sdf = new SimpleDateFormat(SERVER_DATE_FORMAT_1); // Set the format to sdf
            sdf.setTimeZone(TimeZone.getDefault());
            String strDate = sdf.format(date);
            return new JsonPrimitive(strDate);
        }
    }

    // Date deserializer: a number is read as seconds since the epoch, anything else as formatted text
    public static class DateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, DeserializationContext context) {
            Date parsed;
            try {
                // The number counts seconds and Date takes milliseconds; for example, 1700 becomes
                // 1700000 ms. Text that is not a number makes asLong throw and falls through to
                // the formats below.
                long timeStamp = json.asPrimitive().asLong() * 1000;
                parsed = new Date(timeStamp);
            } catch (Exception e) {
                parsed = null;
                for (String format : PARSE_DATE_FORMATS) {
                    try {
                        // Locale.US keeps the "a" marker read as AM/PM whatever the device locale.
                        // If no format matches, the result is null.
                        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
                        parsed = dateFormat.parse(json.asString());
                        break;
                    } catch (ParseException ignored) {
                    }
                }
            }
            return parsed;
        }
    }
}
