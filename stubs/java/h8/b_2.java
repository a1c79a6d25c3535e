// Stand-in for Firebase components' Deferred (not served here): e hands a handler the value when
// it is there.
package h8;

public interface b_2 {
    void e(a_2 handler);
}
