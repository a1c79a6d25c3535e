// Stand-in for the PrettyLoad loading-placeholder library (not served here): marks a view field
// that PrettyLoad covers with a placeholder while loading.
package prettyload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LoadingPlaceholder {
    /** The placeholder drawable for this view; 0 uses the PrettyLoad's placeholder style. */
    int placeholderDrawableResId() default 0;
}
