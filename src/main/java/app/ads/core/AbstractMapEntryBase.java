/*
 * Declares an abstract generic subclass of e6_2 that adds no members of its own.
 */
package app.ads.core;

public abstract class AbstractMapEntryBase<K, V> extends com.google.android.gms.internal.ads.e6_2<K, V> {
}
