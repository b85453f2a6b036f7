package app.selnolio;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Only bit 2 of options is read, so any other bits have no effect.
 */
public final class StatusTextFlow {
    // Bit 2 of options selects the default of 3 dots.
    public static Flow<String> createDotsFlow(String text, int maxDots, int options) {
        // When bit 2 is set, maxDots is ignored; for example options 2 with maxDots 5
        // still gives 3.
        int dots = (options & 2) != 0 ? 3 : maxDots;
        // The flow runs on the IO dispatcher rather than the caller's.
        return FlowKt.flowOn(TextAnimatorFlowKt.textAnimatorFlow(dots, text), Dispatchers.getIO());
    }
}
