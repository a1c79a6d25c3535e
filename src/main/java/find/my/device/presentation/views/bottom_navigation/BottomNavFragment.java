package find.my.device.presentation.views.bottom_navigation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a tab screen of the bottom bar; layoutResId is the bar as it looks on that screen.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BottomNavFragment {
    int layoutResId();
}
