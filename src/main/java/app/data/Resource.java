/*
 * Holds one state of an async result: status 1 loading, 2 success with data, 3 empty, 4 error with
 * a message; only error sets message and only success sets data.
 */
package app.data;

public class Resource<T> {
    public T data;
    public String message;
    public int status;

    public Resource(int status, Object data, String message) {
        this.status = status;
        this.data = (T) data;
        this.message = message;
    }

    public static Resource empty() {
        return new Resource<>(3, null, null);
    }

    public static Resource error(String str) {
        return new Resource<>(4, null, str);
    }

    public static Resource loading() {
        return new Resource<>(1, null, null);
    }

    public static <T> Resource success(T obj) {
        return new Resource<>(2, obj, null);
    }
}
