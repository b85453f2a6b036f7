/*
 * A shared no-argument Kotlin function that returns Unit and has no other effect; the dialog uses
 * it for bit 32.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Default negative action: does nothing
public final class DefaultCancelAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultCancelAction INSTANCE = new DefaultCancelAction();

    public DefaultCancelAction() {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
