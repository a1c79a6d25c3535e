// Stand-in for a library marker interface (not served under this name) of R8-merged lambda classes; named
// only.
package handlers;

public interface DispatchTarget {
}
