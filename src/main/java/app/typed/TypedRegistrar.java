package app.typed;

import app.handlers.TypeHandler;

/**
 * Self-typed so chained register calls return the concrete registrar type.
 */
public interface TypedRegistrar<T extends TypedRegistrar<T>> {
    <U> T register(Class<U> registry, TypeHandler<? super U> type);
}
