package app.support;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class EmptyResultFactory {
    public static CompletableJob createEmpty(Job parent, int mask) {
        // Bit 1 of the mask leaves the parent out.
        return new JobImpl((mask & 1) != 0 ? null : parent);
    }
}
