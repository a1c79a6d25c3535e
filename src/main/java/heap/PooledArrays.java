package heap;

import dd.z0_2;

public final class PooledArrays {

    public final nc.f_2 owner;
    public final Object[] values;
    public final z0_2[] tasks;

    public int count;

    /**
     * values and tasks always have the same length; a negative size throws
     * NegativeArraySizeException.
     */
    public PooledArrays(nc.f_2 owner, int size) {
        this.owner = owner;
        this.values = new Object[size];
        this.tasks = new z0_2[size];
    }

}
