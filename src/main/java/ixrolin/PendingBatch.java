/*
 * Groups string signals under one owner; it starts with its first signal in a mutable list.
 */
package ixrolin;

import java.util.ArrayList;

public final class PendingBatch {
    public final BatchSource owner;
    public final ArrayList<String> signals;

    public PendingBatch(BatchSource owner, String signal) {
        this.signals = new ArrayList<>();
        this.owner = owner;
        this.signals.add(signal);
    }
}
