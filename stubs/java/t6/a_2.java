// Stand-in for Play Services' Continuation (not served under this name): h gives the next result
// from a finished task.
package t6;

public interface a_2 {
    Object h(i_2 task);
}
