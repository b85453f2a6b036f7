/*
 * Abstract named unit of work that reports its delay through getDelay and uses its name as its
 * string form.
 */
package app.job;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskQueue;

public abstract class Task {
    public TaskQueue owner;

    public final String name;
    public final boolean enabled;
    public long lastRun;

    public Task(String name, boolean enabled) {
        // A null name throws NullPointerException here, before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.enabled = enabled;
        // lastRun stays -1 until some caller assigns it.
        this.lastRun = -1;
    }

    public abstract long getDelay();

    public String toString() {
        return this.name;
    }
}
