// Stand-in for kotlinx.coroutines' ThreadContextElement (not served under this name); named only.
package dd;

public interface z0_2 {
}
