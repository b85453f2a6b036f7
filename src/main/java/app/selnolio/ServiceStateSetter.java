package app.selnolio;

import com.cydeto.privacywifiprotection.common.AppPWP;

// Stores the given service state in AppPWP.
public final class ServiceStateSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    /**
     * One shared instance, since the lambda holds no state.
     */
    public static final ServiceStateSetter INSTANCE = new ServiceStateSetter();

    public ServiceStateSetter() {
        // Arity 1, matching Function1.
        super(1);
    }

    /**
     * Throws ClassCastException if the argument is not a service state, before AppPWP.serviceState
     * is touched.
     */
    @Override
    public Object invoke(Object value) {
        com.github.shadowsocks.bg.BaseService.State state = (com.github.shadowsocks.bg.BaseService.State) value;
        // A static field, so the latest state replaces any earlier one for the whole process.
        AppPWP.Companion.setServiceState(state);
        // Returns Unit, as a (State) -> Unit lambda must.
        return kotlin.Unit.INSTANCE;
    }
}
