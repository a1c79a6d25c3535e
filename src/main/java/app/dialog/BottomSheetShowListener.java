/*
 * Expands a Material bottom sheet dialog fully the moment it is shown, through one stateless
 * instance shared by every caller.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import find.my.device.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public static final BottomSheetShowListener INSTANCE = new BottomSheetShowListener();

    /**
     * The cast and the lookup need a BottomSheetDialog whose sheet view carries the library's
     * design_bottom_sheet id.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        // Сразу раскрыть нижнюю панель (состояние 3).
        BottomSheetBehavior.from((FrameLayout) ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog)
                .findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
