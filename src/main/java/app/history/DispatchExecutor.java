package app.history;

import app.support.CoroutineLaunch;

import com.cydeto.privacywifiprotection.db.RunnableTask;

import java.util.concurrent.Executor;

import coroutines.DefaultScope;

public final class DispatchExecutor implements Executor {
    public static final DispatchExecutor instance = new DispatchExecutor();

    @Override
    public final void execute(Runnable command) {
        // Runs each command as a coroutine in the default scope rather than on the calling thread.
        CoroutineLaunch.launch(DefaultScope.instance, null, 0, new RunnableTask(command, null), 3, null);
    }
}
