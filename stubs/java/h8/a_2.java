// Stand-in for Firebase components' Deferred.DeferredHandler (not served here): only named.
package h8;

public interface a_2 {
}
