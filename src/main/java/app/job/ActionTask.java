/*
 * Wraps a no-argument Kotlin function as a Task, so every getDelay call runs that function
 * synchronously and then returns -1.
 */
package app.job;

import kotlin.jvm.functions.Function0;

public final class ActionTask
extends Task {
    public final Function0 action;

    public ActionTask(Function0 action, String taskName, boolean taskEnabled, String name, boolean enabled) {
        super(name, enabled);
        this.action = action;
    }

    @Override
    public long getDelay() {
        this.action.invoke();
        return -1;
    }
}
