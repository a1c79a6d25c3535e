package find.my.device.presentation.views.bottom_navigation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a tab screen of the bottom navigation (map, contacts, notifications, profile) and names
 * the layout of its bottom bar.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BottomNavFragment {
    int layoutResId();
}
