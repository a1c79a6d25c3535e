package find.my.device.presentation.views.swipe_delete;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe to delete: rows whose holder is a SwipeItem can be swiped left; the swipe hands the row's
 * item to the listener (which usually asks for confirmation). Other rows don't move.
 */
public class SwipeCallback<T> extends ItemTouchHelper.Callback {

    public interface OnSwipeListener<T> {
        void onSwiped(T item);
    }

    private final Context mContext;
    private final OnSwipeListener<T> mListener;
    private final Paint mBackgroundPaint = new Paint();

    public SwipeCallback(Context context, OnSwipeListener<T> listener) {
        mContext = context;
        mListener = listener;
        mBackgroundPaint.setColor(Color.parseColor("#E53935"));
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof SwipeItem ? makeMovementFlags(0, ItemTouchHelper.LEFT) : 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mListener.onSwiped(((SwipeItem<T>) viewHolder).getItem());
    }

    /** A red band behind the row while it is swiped. */
    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                            boolean isCurrentlyActive) {
        View row = viewHolder.itemView;
        if (dX < 0) {
            canvas.drawRect(row.getRight() + dX, row.getTop(), row.getRight(), row.getBottom(), mBackgroundPaint);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
