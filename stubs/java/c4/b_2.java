// Stand-in for Google datatransport's SynchronizationGuard (not served under this name): a_2 is a
// critical section, b runs it.
package c4;

public interface b_2 {

    interface a_2 {
        Object b();
    }
}
