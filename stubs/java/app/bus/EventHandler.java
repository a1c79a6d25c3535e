// Stand-in for Firebase components' EventHandler (not served under this name): receives events of type T;
// named only.
package app.bus;

public interface EventHandler<T> {
}
