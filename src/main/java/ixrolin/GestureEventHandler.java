/*
 * Updates a shared DebugState from a message map. The action depends on the kind fixed at
 * construction: kind 0 maps a gesture name to a gesture value, kind 1 copies policy violations
 * text when a flag allows it, and any other kind sets test mode. Every action returns early when
 * its key is missing or empty, so such a message leaves the state as it was.
 */
package ixrolin;

import android.text.TextUtils;

import java.util.Map;

public final class GestureEventHandler implements MessageHandler {
    public final DebugState target;
    public final int kind;

    /**
     * All three branches store the same target, so kind changes only which branch handle takes.
     */
    public GestureEventHandler(DebugState target, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 1:
                this.target = target;
                return;
            case 2:
                this.target = target;
                return;
            default:
                this.target = target;
                return;
        }
    }

    @Override
    public final void handle(Map map) {
        switch (this.kind) {
            case 0:
                String gesture = (String) map.get("gesture");
                if (TextUtils.isEmpty(gesture)) {
                    return;
                }
                // 65535 is the no-match sentinel. A hash test, then equals, sets 0 for "shake" and
                // 1 for "flick"; any other name keeps the sentinel.
                char gestureType = 65535;
                int hashCode = gesture.hashCode();
                if (hashCode != 97520651) {
                    if (hashCode == 109399814 && gesture.equals("shake")) {
                        gestureType = 0;
                    }
                } else if (gesture.equals("flick")) {
                    gestureType = 1;
                }
                if (gestureType == 0) {
                    this.target.setGesture(com.google.android.gms.internal.ads.n3_2.SHAKE, true);
                    return;
                } else if (gestureType != 1) {
                    this.target.setGesture(com.google.android.gms.internal.ads.n3_2.NONE, true);
                    return;
                } else {
                    this.target.setGesture(com.google.android.gms.internal.ads.n3_2.FLICK, true);
                    return;
                }
            case 1:
                // The flag is read on every message, so a flag change applies to the next message;
                // while it is off, violations are ignored even when present.
                if (AdsConfig.shared.flagReader.read(Flags.policyViolationsEnabled).booleanValue()) {
                    String violations = (String) map.get("policy_violations");
                    if (TextUtils.isEmpty(violations)) {
                        return;
                    }
                    DebugState state = this.target;
                    // Locks the DebugState so this write is ordered with other code that
                    // synchronizes on the same object.
                    synchronized (state) {
                        state.policyViolations = violations;
                    }
                    return;
                }
                return;
            default:
                String testModeEnabled = (String) map.get("test_mode_enabled");
                if (TextUtils.isEmpty(testModeEnabled)) {
                    return;
                }
                // Only the exact lowercase string "true" turns test mode on; "True" or "1" both
                // turn it off.
                this.target.setTestMode(testModeEnabled.equals("true"));
                return;
        }
    }
}
