package find.my.device.presentation.views.bottom_navigation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a tab screen: layoutResId is the bottom bar ("scene") shown at the bottom of its view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BottomNavFragment {
    int layoutResId();
}
