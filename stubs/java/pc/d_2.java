// Stand-in for kotlinx.coroutines' CoroutineStackFrame (not served under this name): a = the
// caller's frame.
package pc;

public interface d_2 {
    d_2 a();
}
