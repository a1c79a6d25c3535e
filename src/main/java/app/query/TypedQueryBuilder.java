/*
 * Self-typed builder whose register binds a handler to a class and returns T for chaining.
 */
package app.query;

import handler.TypeHandler;

public interface TypedQueryBuilder<T extends TypedQueryBuilder<T>> {
    <U> T register(Class<U> type, TypeHandler<? super U> handler);
}
