// Stand-in for a library marker interface (not served here) of R8-merged lambda classes; named
// only.
package handlers;

public interface DispatchTarget {
}
