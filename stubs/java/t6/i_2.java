// Stand-in for Play Services' Task (not served under this name): n = isSuccessful, j = getResult,
// i = getException.
package t6;

public interface i_2 {
    boolean n();

    Object j();

    Exception i();
}
