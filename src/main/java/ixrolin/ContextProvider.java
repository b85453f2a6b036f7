/*
 * Supplies the Context held in a ContextHolder's value field. Both get and getContext cast that
 * value and throw NullPointerException when it is null, so a null Context never leaves this
 * provider.
 */
package ixrolin;

import android.content.Context;

import java.util.Objects;

public final class ContextProvider implements ValueFactory {
    public final ContextHolder module;

    public ContextProvider(ContextHolder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Context context = (Context) module.value;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public final Context getContext() {
        Context context = (Context) module.value;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
