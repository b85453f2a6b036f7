package app.setup2;

/**
 * Shared zero-argument action that returns kotlin.Unit.INSTANCE and nothing else.
 */
public final class NoopAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
