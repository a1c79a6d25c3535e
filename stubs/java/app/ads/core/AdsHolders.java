// Stand-ins for the Google Mobile Ads SDK's internal static holders (not served here):
// the shared instances and constants the graphs read.
package app.ads.core;

class AdExecutors {
    static final ListenableExecutor ALTERNATE = new ListenableExecutor();
    static final ListenableExecutor AUXILIARY = new ListenableExecutor();
    static final ListenableExecutor DEFAULT = new ListenableExecutor();
}

class BackgroundExecutorFactoryHolder {
    static final BackgroundExecutorFactory INSTANCE = new BackgroundExecutorFactory();
}

class ClientSettings {
    static final ClientSettings INSTANCE = new ClientSettings();
    final FlagStore flagStore = new FlagStore();
}

class ContextProviders { static final ContextProvider INSTANCE = new ContextProvider(); }
class ExecutorFactories { static final ExecutorFactory DEFAULT = new ExecutorFactory(); }

class ExecutorPool {
    static final TaskExecutor PRIMARY = new TaskExecutor();
    static final TaskExecutor SECONDARY = new TaskExecutor();
}

class ExecutorProviders { static final ExecutorProvider INSTANCE = new ExecutorProvider(); }

class ExecutorSources {
    static final ExecutorSourceProvider INSTANCE = new ExecutorSourceProvider();
}

class Flags { static final Flag<Boolean> POLICY_VIOLATIONS_ENABLED = new Flag<>(false); }
class JsonConverters { static final JsonConverterProvider INSTANCE = new JsonConverterProvider(); }
class ListenerExecutors { static final ListenerExecutor DEFAULT = new ListenerExecutor(); }

class MultiListenerFactory {
    static final MultiListenerFactory INSTANCE = new MultiListenerFactory();
}

class ParserOptionsFactoryHolder {
    static final ParserOptionsFactory INSTANCE = new ParserOptionsFactory();
}

class ProviderSet { static final int sizeHint = 0; }
class ProviderSets { static final int SIZE_HINT = 0; }
class RequestParsers { static final RequestParsers DEFAULT = new RequestParsers(); }

class ResponseParsers {
    static final ResponseParsers DEFAULT = new ResponseParsers();
    static final ResponseParserProvider INSTANCE = new ResponseParserProvider();
}

class SchedulerHolder { static final SchedulerHolder INSTANCE = new SchedulerHolder(); }

class Schedulers {
    static final Scheduler eventScheduler = new Scheduler();
    static final Scheduler impressionScheduler = new Scheduler();
}

class SetFactory {
    static final int DEFAULT_SIZE = 0;
    static final int EMPTY_SIZE = 0;
}

class SetProviders {
    static final int DEFAULT_SIZE = 0;
    static final int EMPTY = 0;
}

class TaskProviders { static final TaskProvider INSTANCE = new TaskProvider(); }
class TimeProviders { static final TimeProvider INSTANCE = new TimeProvider(); }

class UserInfoParserFactoryHolder {
    static final UserInfoParserFactory INSTANCE = new UserInfoParserFactory();
}

class ViewOptionsFactoryHolder {
    static final ViewOptionsFactory INSTANCE = new ViewOptionsFactory();
}
