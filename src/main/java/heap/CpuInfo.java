/*
 * Holds the processor count reported when the class loads.
 */
package heap;

public final class CpuInfo {

    public static final int coreCount = Runtime.getRuntime().availableProcessors();
}
