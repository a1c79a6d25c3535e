/*
 * Holds a single static SharedComponent, created when this class initializes.
 */
package app.ads.core;

public final class SharedInstances {
    public static final SharedComponent instance = new SharedComponent(0);
}
