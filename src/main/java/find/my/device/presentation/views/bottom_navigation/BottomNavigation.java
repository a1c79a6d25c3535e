package find.my.device.presentation.views.bottom_navigation;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import find.my.device.R;

/**
 * Puts the bottom bar of a @BottomNavFragment screen into its view and binds each
 * @BottomNavAction method to the click of its element. The bar goes into the view with id
 * bottom_nav_container when the screen's layout has one, else it is added to the bottom of the
 * screen's root layout.
 */
public final class BottomNavigation {
    private BottomNavigation() {}

    public static View attach(Fragment fragment, View root) {
        BottomNavFragment screen = fragment.getClass().getAnnotation(BottomNavFragment.class);
        if (screen == null || !(root instanceof ViewGroup)) return null;
        ViewGroup parent = root.findViewById(R.id.bottom_nav_container);
        if (parent == null) parent = (ViewGroup) root;
        View bar = LayoutInflater.from(root.getContext()).inflate(screen.layoutResId(), parent, false);
        parent.addView(bar, bottomParams(parent, bar.getLayoutParams()));
        for (Method method : fragment.getClass().getMethods()) {
            BottomNavAction action = method.getAnnotation(BottomNavAction.class);
            if (action == null) continue;
            View element = bar.findViewById(action.elementId());
            if (element == null) element = root.findViewById(action.elementId());
            if (element != null) element.setOnClickListener(view -> invoke(fragment, method));
        }
        return bar;
    }

    private static ViewGroup.LayoutParams bottomParams(ViewGroup parent, ViewGroup.LayoutParams params) {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (parent instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams result = new ConstraintLayout.LayoutParams(0, height);
            result.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            result.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            result.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            return result;
        }
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams result = new CoordinatorLayout.LayoutParams(width, height);
            result.gravity = Gravity.BOTTOM;
            return result;
        }
        if (parent instanceof FrameLayout) {
            return new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
        }
        if (parent instanceof LinearLayout) {
            return new LinearLayout.LayoutParams(width, height);
        }
        return params != null ? params : new ViewGroup.LayoutParams(width, height);
    }

    private static void invoke(Fragment fragment, Method method) {
        if (!fragment.isAdded()) return;
        try {
            method.invoke(fragment);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        }
    }
}
