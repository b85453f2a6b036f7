package app.selnolio;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class WifiConnector {
    // Bit 2 of options selects the default of 3 attempts.
    public static Flow<String> createConnectFlow(String ssid, int maxAttempts, int options) {
        // When bit 2 is set, maxAttempts is ignored; for example options 2 with maxAttempts 5
        // still gives 3.
        int attempts = (options & 2) != 0 ? 3 : maxAttempts;
        // The flow runs on the IO dispatcher rather than the caller's.
        return FlowKt.flowOn(TextAnimatorFlowKt.textAnimatorFlow(attempts, ssid), Dispatchers.getIO());
    }
}
