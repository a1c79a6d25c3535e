// Stand-in for a library callback (not served here) that one ConsentRequestCallback kind keeps;
// named only.
package compat;

public interface CompatCallback {
}
