/*
 * Lets BinaryHeap record each entry's slot and owning heap.
 */
package heap;

public interface HeapNode {
    void setIndex(int index);

    int getIndex();

    void setHeap(BinaryHeap<?> heap);

    BinaryHeap<?> getHeap();
}
