// Stand-in for a Google Mobile Ads SDK flag: a key and its default value.
package common;

public final class Flag<T> {
    public final String key;
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
