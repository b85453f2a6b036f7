/*
 * Wraps a Runnable as a two-argument suspend lambda so it can run inside a coroutine. create
 * copies the Runnable into a fresh instance bound to the given continuation, and invoke and
 * invokeSuspend both check the result for failure, run the Runnable and return Unit.
 */
package com.cydeto.privacywifiprotection.db;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.cydeto.privacywifiprotection.db.PWPRoomDatabase$Companion$instance$2$1$1$1", f = "PWPRoomDatabase.kt", l = {}, m = "invokeSuspend")
public final class InstanceInitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared by every copy create makes, so all of them run the same task.
    public final Runnable runnable;

    public InstanceInitLambda(Runnable runnable, Continuation<? super InstanceInitLambda> continuation) {
        super(2, (Continuation) continuation);
        this.runnable = runnable;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InstanceInitLambda(this.runnable, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        new InstanceInitLambda(this.runnable, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // The result checked in invoke is Unit itself, which never holds a failure, so the
        // Runnable always runs here; the scope argument is not used.
        this.runnable.run();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before the Runnable runs.
        ResultKt.throwOnFailure(result);
        runnable.run();
        return Unit.INSTANCE;
    }
}
