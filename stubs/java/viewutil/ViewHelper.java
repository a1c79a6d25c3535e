// Stand-in for androidx.core's ViewCompat (under another name, so not the served class): layout
// direction and horizontal offset of a view, done by the framework View.
package viewutil;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void offsetHorizontal(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static final class LayoutHelper {
        private LayoutHelper() {
        }

        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }
}
