/*
 * Contract for objects that build signal strings from a Context, optionally for a View, ad field
 * name and Activity, and that take in registered views and touch events; setDimensions is
 * deprecated.
 */
package app.ads.core;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface ClickSignalProvider {

    String getSignals(Context context);

    String getSignalsForView(Context context, String adFieldName, View view);

    void registerView(View view);

    String getClickSignals(Context context, String adFieldName, View view, Activity activity);

    @Deprecated
    void setDimensions(int width, int height, int density);

    void recordTouch(MotionEvent event);

    String getViewSignals(Context context, View view, Activity activity);
}
