// Stand-in for firebase-encoders' ObjectEncoder (not served under this name): encodes values of type T; named
// only.
package handler;

public interface TypeHandler<T> {
}
