/*
 * Lets accessibility dismiss a swipe-dismissable view in one step. It first checks that the
 * behavior allows dismissing the view, then shifts the view one full width sideways, hides it and
 * notifies the listener.
 */
package app.ui.behavior;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import accessibility.AccessibilityCommand;
import viewutil.ViewHelper;

public class SwipeDismissAccessibilityAction implements AccessibilityCommand {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissAccessibilityAction(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }


    @Override
    public boolean perform(final View child, AccessibilityCommand.CommandArguments arguments) {
        if (!behavior.canSwipeDismissView(child))
            return false;

        boolean dismissToRight = ViewHelper.LayoutHelper.getLayoutDirection(child) == 1;
        final int direction = com.google.android.material.behavior.SwipeDismissFields.swipeDirection(behavior);
        // Worked case: direction 0 with layout direction 1 gives dismiss true, and so does
        // direction 1 with any other layout direction. In both cases the view moves left by its
        // width; in every other case it moves right.
        boolean dismiss = (direction == 0 && dismissToRight)
                || (direction == 1 && !dismissToRight);
        int distance = child.getWidth();

        ViewHelper.offsetHorizontal(child, dismiss ? -distance : distance);
        // Zero alpha hides the view but keeps its layout slot. The listener is told about the
        // dismissal only if one is set.
        child.setAlpha(0.0F);
        if (behavior.getListener() != null) {
            behavior.getListener().onDismiss(child);
        }
        return true;
    }
}
