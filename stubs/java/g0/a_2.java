// Stand-in for androidx.core's ColorUtils under its obfuscated name: e = setAlphaComponent, done by
// the served class.
package g0;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
    private a_2() {
    }

    public static int e(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
