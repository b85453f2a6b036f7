package app.setup2;

/**
 * Shared zero-argument action that returns ra.l_2.a and nothing else.
 */
public final class NoopAction extends eb.k_2 implements db.a_2 {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public Object b() {
        return ra.l_2.a;
    }
}
