/*
 * Derives ripple colors for Android views from ColorStateList objects, using the state sets
 * declared here as lookup keys. Looked-up colors get their alpha doubled, a null list becomes
 * transparent, and a state array can be tested for being enabled while active.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public class ColorStateUtils {

    public static final String tag = ColorStateUtils.class.getSimpleName();

    public static final int[] statePressed = new int[] {android.R.attr.state_pressed};
    public static final int[] stateSelectedPressed = new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = new int[] {android.R.attr.state_selected};
    public static final int[] stateEnabledPressed = new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

    /**
     * Example: a matched color with alpha 64 returns with alpha 128, alpha 200 gives 400 and is
     * capped at 255, and transparent stays transparent.
     */
    public static int getRippleColor(ColorStateList colorStateList, int[] states) {
        int rippleColor = Color.TRANSPARENT;
        if (colorStateList != null) {
            rippleColor = colorStateList.getColorForState(states, colorStateList.getDefaultColor());
        }
        // Double the color alpha, capped at fully opaque.
        return ColorUtils.setAlphaComponent(rippleColor, Math.min(Color.alpha(rippleColor) * 2, 255));
    }

    public static ColorStateList validateRippleColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            // On API 22 through 27, a transparent default color with a visible enabled-pressed
            // color only logs a warning; the list is returned unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(rippleColor.getDefaultColor()) == 0
                    && Color.alpha(rippleColor.getColorForState(stateEnabledPressed, Color.TRANSPARENT)) != 0) {
                Log.w(tag,
                        "Use a non-transparent color for the default color as it will be used to finish ripple"
                                + " animations.");
            }
            return rippleColor;
        }
        // A null list becomes a single transparent color, so callers never get null.
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    public static boolean hasEnabledAndActiveState(int[] displayedState) {
        boolean stateHasEnabledAndActive = false;
        boolean stateHasEnabled = false;
        // Order does not matter; true needs state_enabled plus focused, pressed or hovered, so an
        // empty array or pressed alone gives false.
        for (int state : displayedState) {
            if (state == android.R.attr.state_enabled) {
                stateHasEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                stateHasEnabledAndActive = true;
            }
        }
        return stateHasEnabled && stateHasEnabledAndActive;
    }

}
