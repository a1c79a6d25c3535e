/*
 * Read-only iterator yielding one stored value, null included: the first next() returns it and
 * sets consumed, after which hasNext() is false and next() throws NoSuchElementException.
 */
package app.ads.core;

import java.util.NoSuchElementException;

public final class SingleElementIterator extends ReadOnlyIterator {
    public final Object value;
    
    public boolean consumed;

    public SingleElementIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return value;
    }
}
