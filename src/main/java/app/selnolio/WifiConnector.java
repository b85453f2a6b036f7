package app.selnolio;

import mb.o0_2;

public final class WifiConnector {
    // Bit 2 of options selects the default of 3 attempts.
    public static pb.b_2 createConnectFlow(String ssid, int maxAttempts, int options) {
        // When bit 2 is set, maxAttempts is ignored; for example options 2 with maxAttempts 5
        // still gives 3.
        int attempts = (options & 2) != 0 ? 3 : maxAttempts;
        // The flow runs on the dispatcher o0_2.c rather than the caller's.
        return v.c_2.a(new pb.f_2<>(
            new TextAnimatorFlow(attempts, ssid, null)
        ), o0_2.c);
    }
}
