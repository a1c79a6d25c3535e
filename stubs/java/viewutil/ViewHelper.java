// Stand-in for androidx.core's ViewCompat under the name app/ui uses: layout direction and
// horizontal offset of a view, done by the served ViewCompat.
package viewutil;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void offsetHorizontal(View view, int offset) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }

    public static final class LayoutHelper {
        private LayoutHelper() {
        }

        public static int getLayoutDirection(View view) {
            return ViewCompat.getLayoutDirection(view);
        }
    }
}
