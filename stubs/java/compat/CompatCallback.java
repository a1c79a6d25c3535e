// Stand-in for a library callback (not served under this name) that one ConsentRequestCallback kind keeps;
// named only.
package compat;

public interface CompatCallback {
}
