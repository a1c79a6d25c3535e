// Stand-in for AppMetrica's SystemTimeProvider (not served here); named only.
package billinginfo;

public class TimeProvider {
}
