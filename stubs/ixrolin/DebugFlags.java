// Stand-in for a Google Mobile Ads internal flag (not served): the developer check, off.
package ixrolin;

import java.util.function.Supplier;

public final class DebugFlags {
    public static final Supplier<Boolean> developerCheck = () -> false;
}
