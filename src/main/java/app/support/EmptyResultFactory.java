package app.support;

import coroutines.JobHandle;
import coroutines.ParentJob;
import coroutines.StandaloneJob;

public final class EmptyResultFactory {
    public static JobHandle createEmpty(ParentJob parent, int mask) {
        // Both arguments are ignored and a job with no parent is returned.
        return new StandaloneJob(null);
    }
}
