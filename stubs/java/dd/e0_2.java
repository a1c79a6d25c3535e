// Stand-in for kotlinx.coroutines' EventLoopImplBase (not served under this name), named for its
// DelayedTask (a_2): a heap node that remembers its heap and its slot (c).
package dd;

import heap.BinaryHeap;
import heap.HeapNode;

public abstract class e0_2 {

    public abstract static class a_2 implements HeapNode {
        public int c = -1;
        private BinaryHeap<?> heap;

        @Override
        public void setIndex(int index) {
            c = index;
        }

        @Override
        public int getIndex() {
            return c;
        }

        @Override
        public void setHeap(BinaryHeap<?> heap) {
            this.heap = heap;
        }

        @Override
        public BinaryHeap<?> getHeap() {
            return heap;
        }
    }
}
