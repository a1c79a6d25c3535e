package find.my.device.presentation.views.swipe_delete;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import find.my.device.R;

/**
 * Lets the rows whose holder is a SwipeItem be swiped left or right; a finished swipe hands the
 * row's item to the listener (which asks before deleting). Other rows don't move. The row is not
 * removed here: the screen redraws or removes it.
 */
public class SwipeCallback<T> extends ItemTouchHelper.Callback {

    public interface OnSwipeListener<T> {
        void onSwiped(T item);
    }

    private final OnSwipeListener<T> listener;
    private final Paint background = new Paint();

    public SwipeCallback(Context context, OnSwipeListener<T> listener) {
        this.listener = listener;
        background.setColor(ContextCompat.getColor(context, R.color.swipe_delete_background));
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof SwipeItem
                ? makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(((SwipeItem<T>) viewHolder).getItem());
    }

    /** Paints the delete colour in the space the row leaves behind. */
    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View row = viewHolder.itemView;
        if (dX > 0) {
            canvas.drawRect(row.getLeft(), row.getTop(), row.getLeft() + dX, row.getBottom(), background);
        } else if (dX < 0) {
            canvas.drawRect(row.getRight() + dX, row.getTop(), row.getRight(), row.getBottom(), background);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
