// Stand-in for AppMetrica's SystemTimeProvider (not served under this name); named only.
package billinginfo;

public class TimeProvider {
}
