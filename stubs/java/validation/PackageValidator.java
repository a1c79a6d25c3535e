// Stand-in for a play-services-auth helper (not served under this name) that the Auth APIs are built with: a
// validator configured by one number.
package validation;

public final class PackageValidator {

    public PackageValidator(int mode) {
    }
}
