/*
 * Consumer holding an index fixed at construction; accept switches on it, and every branch casts
 * the argument to Applier, so a non-Applier argument throws ClassCastException.
 */
package ixrolin;

public final class IndexedConsumer implements Consumer {

    public final int index;

    public IndexedConsumer(Target target, int index) {
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        switch (index) {
            case 0: {
                Applier applier = (Applier) obj;
                break;
            }
            case 1: {
                Applier applier = (Applier) obj;
                break;
            }
            case 2: {
                Applier applier = (Applier) obj;
                break;
            }
            default: {
                Applier applier = (Applier) obj;
                break;
            }
        }
    }
}
