package app.selnolio;

import androidx.lifecycle.l0_2;

import mb.f0_2;

// Coroutine body that runs the callback.
@xa.e_2(c="com.cydeto.privacywifiprotection.common.WiFiControl$connectWiFi$3", f="WiFiControl.kt", l={}, m="invokeSuspend")
public final class ConnectWifiAction extends xa.h_2 implements db.p_2 {
    public final db.a_2<kotlin.Unit> callback;

    public ConnectWifiAction(db.a_2<kotlin.Unit> callback, va.d_2<? super ConnectWifiAction> continuation) {
        super(2, (va.d_2) continuation);
        this.callback = callback;
    }

    @Override
    public final va.d_2<kotlin.Unit> e(Object obj, va.d_2<?> continuation) {
        // A fresh instance per call, so each run carries its own continuation but shares the
        // callback.
        return (va.d_2<kotlin.Unit>) (va.d_2) new ConnectWifiAction(this.callback, (va.d_2) continuation);
    }

    @Override
    public final Object n(Object obj) {
        // Must run first; it rethrows a failure carried in the resumed result before the callback
        // fires.
        l0_2.j(obj);
        this.callback.b();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object i(Object obj, Object obj2) {
        return ((ConnectWifiAction) e((f0_2) obj, (va.d_2) obj2)).n(kotlin.Unit.INSTANCE);
    }
}
