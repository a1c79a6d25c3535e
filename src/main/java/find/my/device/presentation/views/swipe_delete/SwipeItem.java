package find.my.device.presentation.views.swipe_delete;

/**
 * A list row that can be swiped away; it hands over the item it shows.
 */
public interface SwipeItem<T> {
    T getItem();
}
