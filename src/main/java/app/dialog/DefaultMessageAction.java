package app.dialog;

import app.core.Unit;
import app.functional.Function0;
import app.util.collection.LambdaBase;

// Default positive action: does nothing
public final class DefaultMessageAction extends LambdaBase implements Function0<Unit> {
    /**
     * Stateless, so one shared instance serves every dialog built with bit 16 set.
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
