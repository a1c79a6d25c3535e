/*
 * Holds two parallel fixed-size arrays, values and ThreadContextElement tasks, tied to one
 * CoroutineContext, plus a count that starts at zero.
 */
package heap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class PooledArrays {

    public final CoroutineContext owner;
    public final Object[] values;
    public final ThreadContextElement[] tasks;

    public int count;

    public PooledArrays(CoroutineContext owner, int size) {
        this.owner = owner;
        this.values = new Object[size];
        this.tasks = new ThreadContextElement[size];
    }

}
