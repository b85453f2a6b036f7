package app.dialog;

import app.core.Unit;
import app.functional.Function0;
import app.util.collection.LambdaBase;

// Default negative action: does nothing
public final class DefaultCancelAction extends LambdaBase implements Function0<Unit> {
    /**
     * Stateless, so one shared instance serves every dialog built with bit 32 set.
     */
    public static final DefaultCancelAction INSTANCE = new DefaultCancelAction();

    public DefaultCancelAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
