// Stand-in for Room's DelegatingOpenHelper interface (not served under this name): an object that
// wraps an open helper and gives it out.
package app.core;

public interface OpenHelperHolder {
    k1.b_2 getOpenHelper();
}
