// Stand-in for the PrettyLoad loading-placeholder library (not served here): marks a RecyclerView
// field that shows placeholderCount placeholder rows while loading.
package prettyload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PlaceholderConfig {
    int orientation();

    int placeholderLayoutResId();

    int placeholderCount();

    /** Views of the row layout that get the placeholder background. */
    int[] placeholderLayoutViewIds() default {};
}
