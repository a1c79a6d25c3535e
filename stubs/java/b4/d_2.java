// Stand-in for Google datatransport's DefaultScheduler helper (not served here): q gives what it
// has stored.
package b4;

public interface d_2 {
    Object q();
}
