// Stand-in for PrettyLoad (a skeleton-loading library, not served here): the list placeholder
// settings, read by PrettyLoad.show().
package prettyload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** On a RecyclerView field: while loading, the list shows placeholderCount rows of this layout. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PlaceholderConfig {
    int orientation() default 1;

    int placeholderLayoutResId();

    int placeholderCount() default 5;

    /** Views of the row layout drawn as grey blocks. */
    int[] placeholderLayoutViewIds() default {};
}
