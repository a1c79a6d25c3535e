// Stand-in for Play Services' Feature (not served here): a named API feature and its version.
package common;

public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
