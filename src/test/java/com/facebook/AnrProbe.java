package com.facebook;

/** Runs a watchdog thread while the calling (main) thread waits in a frame of the SDK's package. */
public final class AnrProbe {
    public static void waitFor(Thread watchdog) throws InterruptedException {
        // The calling thread blocks until the watchdog ends, keeping its frame in this package.
        watchdog.start();
        watchdog.join();
    }
}
