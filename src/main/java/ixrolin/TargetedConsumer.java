package ixrolin;

public final class TargetedConsumer implements Consumer {
    public Object target;
    public Object payload;
    public long offset;

    public TargetedConsumer() {
    }

    public TargetedConsumer(Target target, Object payload, long offset) {
        this.target = target;
        this.payload = payload;
        this.offset = offset;
    }

    /**
     * Casts applier and target without checks. A wrong type throws ClassCastException here, not in the
     * constructor.
     */
    @Override
    public void applyTo(Object applier) {
        ((Applier) applier).onEvent(
                ((Target) this.target),
                this.payload,
                this.offset
        );
    }
}
