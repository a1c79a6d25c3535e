package app.spatial;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;

/**
 * QuadTree over 2D space. A leaf keeps its elements in a set; once it holds more than N items
 * and is shallower than D_MAX, it divides into four quadrants and moves its items into them.
 */
public class QuadTree<T extends QuadTree.QuadTreeItem> {

    public static interface QuadTreeItem {
        public Point getPosition();
    }

    public final int depth;
    public final Bounds bounds;
    // When number of elements inside tree is larger than N, tree should be subdivided.
    private static final int N = 50;
    // Tree cannot divide into quadtrees further if level reaches D_MAX.
    private static final int D_MAX = 40;

    // If tree is a leaf, it simply saves the items in the set.
    public Set<T> items;
    // If tree is not a leaf, it subdivides into four subtrees. List of subtrees is always size of 4.
    public List<QuadTree<T>> children;

    /**
     * Root tree at depth 0; the items set is only allocated on the first insert.
     */
    public QuadTree(double xL, double xR, double yL, double yR) {
        bounds = new Bounds(xL, xR, yL, yR);
        children = null;
        depth = 0;
    }

    public QuadTree(double xL, double xR, double yL, double yR, int depth) {
        bounds = new Bounds(xL, xR, yL, yR);
        children = null;
        this.depth = depth;
    }

    /**
     * A leaf ignores x and y; on a split it routes every item by getPosition. Pass the item's own
     * position so remove can find it.
     */
    public final void insert(double x, double y, T item) {
        if (children == null) {
            if (items == null) {
                items = new LinkedHashSet<>();
            }
            // Set semantics: an item already in this leaf is not added twice.
            items.add(item);
            // Splits when the 51st item arrives; at depth 40 a leaf grows without limit.
            if (items.size() > N && depth < D_MAX) {
                // Child order 0 low x low y, 1 high x low y, 2 low x high y, 3 high x high y;
                // routing relies on it.
                children = new ArrayList<>(4);
                children.add(new QuadTree<T>(bounds.minX, bounds.midX, bounds.minY, bounds.midY, depth+1));
                children.add(new QuadTree<T>(bounds.midX, bounds.maxX, bounds.minY, bounds.midY, depth+1));
                children.add(new QuadTree<T>(bounds.minX, bounds.midX, bounds.midY, bounds.maxY, depth+1));
                children.add(new QuadTree<T>(bounds.midX, bounds.maxX, bounds.midY, bounds.maxY, depth+1));
                Set<T> mitems = items;
                // Once children exist this node holds no items itself.
                items = null;
                for (T i : mitems) {
                    insert(i.getPosition().x, i.getPosition().y, i);
                }
            }
        } else {
            int id = 0;
            // Points on a midline go to the higher side: y equal to midY selects 2 or 3, x equal
            // to midX selects 1 or 3.
            if (y < bounds.midY) {
                if (!(x < bounds.midX)) {
                    id = 1;
                }
            } else {
                id = x < bounds.midX ? 2 : 3;
            }
            children.get(id).insert(x, y, item);
        }
    }

    /**
     * Adds to results without clearing it; strict overlap tests skip trees whose edge only touches
     * the query.
     */
    public final void query(Bounds query_bounds, Collection<T> results) {
        // Skip this tree when its bounds do not overlap the query.
        if (!(query_bounds.minX < bounds.maxX
                && bounds.minX < query_bounds.maxX
                && query_bounds.minY < bounds.maxY
                && bounds.minY < query_bounds.maxY)) {
            return;
        }

        if (children != null) {
            for (QuadTree<T> qt : children) {
                qt.query(query_bounds, results);
            }
        } else if (items != null) {
            // Leaf fully inside the query: take all items without testing positions.
            if (bounds.minX >= query_bounds.minX
                    && bounds.maxX <= query_bounds.maxX
                    && bounds.minY >= query_bounds.minY
                    && bounds.maxY <= query_bounds.maxY) {
                results.addAll(items);
            } else {
                for (T item : items) {
                    Point p = item.getPosition();
                    // Tests each item's current getPosition, not the coordinates it was inserted
                    // with.
                    if (query_bounds.contains(p.x, p.y)) {
                        results.add(item);
                    }
                }
            }
        }
    }

    /**
     * True only when the leaf that x and y route to held the item; emptied quadrants are never
     * merged back.
     */
    public final boolean remove(double x, double y, T item) {
        if (children == null) {
            return items != null && items.remove(item);
        } else {
            int id = 0;
            if (y < bounds.midY) {
                if (!(x < bounds.midX)) {
                    id = 1;
                }
            } else {
                id = x < bounds.midX ? 2 : 3;
            }
            return children.get(id).remove(x, y, item);
        }
    }

}
