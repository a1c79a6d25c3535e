// Stand-in for Kotlin's CoroutineContext (not served under this name); named only.
package nc;

public interface f_2 {
}
