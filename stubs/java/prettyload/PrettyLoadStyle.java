// Stand-in for PrettyLoad (a skeleton-loading library, not served here): the animation style.
package prettyload;

public enum PrettyLoadStyle {
    FADE
}
