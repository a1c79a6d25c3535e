/*
 * Deprecated interface pairing an n_2 builder with a WrapperFactory for P.
 */
package app.ads.core;

@Deprecated
public interface DeprecatedPrimitiveFactory<P> {
    androidx.appcompat.widget.n_2 getBuilder();

    WrapperFactory<?, P> getPrimitiveClass();
}
