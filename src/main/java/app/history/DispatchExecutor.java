/*
 * Adapts coroutines to the Executor interface: the shared INSTANCE launches one global-scope
 * coroutine per submitted Runnable, wrapped in an InstanceInitLambda, and execute returns without
 * waiting for it.
 */
package app.history;

import kotlinx.coroutines.BuildersKt;

import com.cydeto.privacywifiprotection.db.InstanceInitLambda;

import java.util.concurrent.Executor;

import kotlinx.coroutines.GlobalScope;

public final class DispatchExecutor implements Executor {
    public static final DispatchExecutor INSTANCE = new DispatchExecutor();

    @Override
    public final void execute(Runnable command) {
        BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InstanceInitLambda(command, null));
    }
}
