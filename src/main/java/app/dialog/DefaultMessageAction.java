/*
 * A shared no-argument Kotlin function that returns Unit and does nothing else; it is the fallback
 * positive action for bit 16.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Default positive action: does nothing
public final class DefaultMessageAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * A single shared instance is enough because the object holds no state.
     */
    public static final DefaultMessageAction INSTANCE = new DefaultMessageAction();

    public DefaultMessageAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
