/*
 * Declares a chainable contract for registering an ObjectEncoder against a class.
 */
package app.typed;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * The self-bounded T lets register return the implementing type, so registrations can be chained.
 */
public interface TypedRegistrar<T extends TypedRegistrar<T>> {
    <U> T register(Class<U> registry, ObjectEncoder<? super U> type);
}
