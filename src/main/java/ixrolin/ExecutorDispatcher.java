/*
 * Posts string signals through an executor: each signal becomes its own StringTask built with this
 * dispatcher, and postAll posts one task per list entry in list order.
 */
package ixrolin;

import adsutil.StringTask;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutorDispatcher {
    public final Executor executor;
    public final Listener listener;

    public ExecutorDispatcher(Executor executor, Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void post(String signal) {
        executor.execute(new StringTask(this, signal));
    }

    public final void postAll(List<String> signals) {
        for (String signal : signals) {
            post(signal);
        }
    }
}
