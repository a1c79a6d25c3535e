// Stand-in for firebase-encoders' ObjectEncoder (not served here): encodes values of type T; named
// only.
package handler;

public interface TypeHandler<T> {
}
