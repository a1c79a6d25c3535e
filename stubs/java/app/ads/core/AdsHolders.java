// Stand-ins for the Google Mobile Ads SDK's internal static holders (not served here):
// the shared instances and constants the graphs read.
package app.ads.core;

class AdExecutors {
    static  Object ALTERNATE;
    static  Object AUXILIARY;
    static  ListenableExecutor DEFAULT = new ListenableExecutor();
}

class BackgroundExecutorFactoryHolder {
    static  BackgroundExecutorFactory INSTANCE = new BackgroundExecutorFactory();
}

class ClientSettings {
    static  ClientSettings INSTANCE = new ClientSettings();
     final FlagStore flagStore = new FlagStore();
}

class ContextProviders {
    static  ContextProvider INSTANCE = new ContextProvider();
}

class ExecutorFactories {
    static  ExecutorFactory DEFAULT = new ExecutorFactory();
}

class ExecutorPool {
    static  TaskExecutor PRIMARY = new TaskExecutor();
    static  TaskExecutor SECONDARY = new TaskExecutor();
}

class ExecutorProviders {
    static  ExecutorProvider INSTANCE = new ExecutorProvider();
}

class ExecutorSources {
    static  ExecutorSourceProvider INSTANCE = new ExecutorSourceProvider();
}

class Flags {
    static  Flag<Boolean> POLICY_VIOLATIONS_ENABLED = new Flag<>(false);
}

class JsonConverters {
    static  JsonConverterProvider INSTANCE = new JsonConverterProvider();
}

class ListenerExecutors {
    static  ListenerExecutor DEFAULT = new ListenerExecutor();
}

class MultiListenerFactory {
    static  Object INSTANCE;
}

class ParserOptionsFactoryHolder {
    static  ParserOptionsFactory INSTANCE = new ParserOptionsFactory();
}

class Primitive {}

class ProviderSet {
    static  int sizeHint = 0;
}

class ProviderSets {
    static  int SIZE_HINT = 0;
}

class RequestParsers {
    static  Object DEFAULT;
}

class RequestValues {
    static Object from(Object a0) { return null; }
}

class ResponseParsers {
    static  Object DEFAULT;
    static  ResponseParserProvider INSTANCE = new ResponseParserProvider();
}

class SchedulerHolder {
    static  Object INSTANCE;
}

class Schedulers {
    static  Scheduler eventScheduler = new Scheduler();
    static  Scheduler impressionScheduler = new Scheduler();
}

class SetFactory {
    static  int DEFAULT_SIZE = 0;
    static  int EMPTY_SIZE = 0;
}

class SetProviders {
    static  int DEFAULT_SIZE = 0;
    static  int EMPTY = 0;
}

class TaskProviders {
    static  TaskProvider INSTANCE = new TaskProvider();
}

class TimeProviders {
    static  TimeProvider INSTANCE = new TimeProvider();
}

class UserInfoParserFactoryHolder {
    static  UserInfoParserFactory INSTANCE = new UserInfoParserFactory();
}

class ViewOptionsFactoryHolder {
    static  ViewOptionsFactory INSTANCE = new ViewOptionsFactory();
}
