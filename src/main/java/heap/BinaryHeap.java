/*
 * Keeps entries in an array-backed binary min-heap ordered by compareTo, with the smallest entry
 * at slot 0. Every add, swap and removal tells the affected HeapNode its current slot and owning
 * heap, which lets removeAt delete any entry by index. Of all the methods, only poll takes the
 * heap's lock.
 */
package heap;

import dd.e0_2;

import java.util.Arrays;

public class BinaryHeap<T extends HeapNode & Comparable<? super T>> {

    /**
     * Count of live entries. Slots from _size upward are unused.
     */
    private volatile int _size = 0;
    public T[] items;

    public final boolean isEmpty() {
        return _size == 0;
    }

    /**
     * The array starts at capacity 4 and doubles when full: the fifth add grows it from 4 to 8.
     * The entry goes in the last slot and is sifted up. Each entry must be an e0_2.a_2, or the
     * cast throws.
     */
    public final void add(T entry) {
        e0_2.a_2 task = (e0_2.a_2) entry;
        task.setHeap(this);
        HeapNode[] items = this.items;
        if (items == null) {
            items = new HeapNode[4];
            this.items = (T[]) items;
        } else if (_size >= items.length) {
            items = Arrays.copyOf(items, _size * 2);
            this.items = (T[]) items;
        }
        items[_size] = entry;
        task.c = _size;
        _size++;
        siftUp(_size - 1);
    }

    /**
     * Returns slot 0, the minimum, without removing it. It returns null if nothing was ever added
     * or the heap has been emptied.
     */
    public final T peek() {
        Object result;
        T[] items = this.items;
        result = items == null ? null : items[0];
        return (T) result;
    }

    /**
     * Moves the last entry into the gap, then sifts it up or down. For example, removing index 0
     * from [1,3,2] gives [2,3], and 1 is returned. Requires 0 <= index < size.
     */
    public final T removeAt(int index) {
        T[] items = this.items;
        --_size;
        if (index < _size) {
            swap(index, _size);
            int j = (index - 1) / 2;
            if (index > 0 && items[index].compareTo(items[j]) < 0) {
                swap(index, j);
                siftUp(j);
            } else {
                // move the swapped-in element down until both children are not smaller
                while (true) {
                    int left = 2 * index + 1;
                    if (left >= _size) {
                        break;
                    }
                    items = this.items;
                    int right = left + 1;
                    // Chooses the smaller child, and the left child wins ties.
                    if (right >= _size || items[right].compareTo(items[left]) >= 0) {
                        right = left;
                    }
                    items = this.items;
                    if (items[index].compareTo(items[right]) <= 0) {
                        break;
                    }
                    swap(index, right);
                    index = right;
                }
            }
        }
        items = this.items;
        HeapNode hole = items[_size];
        hole.setHeap(null);
        hole.setIndex(-1);
        T[] h = this.items;
        h[_size] = null;
        return (T) hole;
    }

    /**
     * Returns null when empty.
     */
    public final T poll() {
        Object result;
        synchronized (this) {
            result = _size > 0 ? removeAt(0) : null;
        }
        return (T) result;
    }

    /**
     * Stops at the root or at a parent that is not larger, so equal keys keep their order.
     */
    public final void siftUp(int index) {
        int j = index;
        while (j > 0) {
            T[] arr = this.items;
            int p = (j - 1) / 2;
            if (arr[p].compareTo(arr[j]) <= 0) {
                return;
            }
            swap(j, p);
            j = p;
        }
    }

    /**
     * Besides exchanging the slots, it updates the index stored in both nodes.
     */
    public final void swap(int i, int j) {
        T[] items = this.items;
        HeapNode node2 = items[j];
        HeapNode node = items[i];
        items[i] = (T) node2;
        items[j] = (T) node;
        node2.setIndex(i);
        node.setIndex(j);
    }

}
