/*
 * Suspend lambda over a scope and a continuation that runs one stored callback. invoke builds a
 * fresh instance bound to the given continuation and drives invokeSuspend with Unit at once. The
 * body has no suspension point, so it finishes within that single call.
 */
package app.selnolio;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

// Coroutine body that runs the callback.
@kotlin.coroutines.jvm.internal.DebugMetadata(c="com.cydeto.privacywifiprotection.common.WiFiControl$connectWiFi$3", f="WiFiControl.kt", l={}, m="invokeSuspend")
public final class ConnectWifiAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public ConnectWifiAction(kotlin.jvm.functions.Function0<kotlin.Unit> callback, kotlin.coroutines.Continuation<? super ConnectWifiAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each start gets its own instance, and every instance shares the same callback.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ConnectWifiAction(this.callback, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown here, before the callback is touched.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so passing any other type throws
        // ClassCastException.
        return ((ConnectWifiAction) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
