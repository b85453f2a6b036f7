package app.selnolio;

import com.cydeto.privacywifiprotection.common.AppPWP;

// Stores the given service binding in AppPWP.
public final class ServiceBindingSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ServiceBindingSetter INSTANCE = new ServiceBindingSetter();

    public ServiceBindingSetter() {
        super(1);
    }

    /**
     * Throws ClassCastException if the argument is not a service binding, before AppPWP.service is
     * touched.
     */
    @Override
    public Object invoke(Object serviceBinding) {
        com.github.shadowsocks.bg.BaseService.State invoke = (com.github.shadowsocks.bg.BaseService.State) serviceBinding;
                // A static field, so the latest binding replaces any earlier one for the whole process.
        AppPWP.Companion.setServiceState(invoke);
        return kotlin.Unit.INSTANCE;
    }
}
