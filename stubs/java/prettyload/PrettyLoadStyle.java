// Stand-in for the PrettyLoad loading-placeholder library (not served here): the look of a
// placeholder (its background drawable).
package prettyload;

public class PrettyLoadStyle {
    public int backgroundResId;
}
