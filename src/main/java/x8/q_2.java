package x8;

import u8.x_2;
import u8.y_2;

public class q_2 implements y_2 {
    public final Class q;
    public final Class r;
    public final x_2 s;

    @Override
    public <T> x_2<T> a(u8.h_2 gson, a9.a_2<T> type) {
        Class<? super T> rawType = type.a;
        // Both classes share one adapter; subclasses of either get null.
        return (rawType == q || rawType == r) ? s : null;
    }

    public q_2(Class type1, Class type2, x_2 adapter) {
        this.q = type1;
        this.r = type2;
        this.s = adapter;
    }

    @Override
    public String toString() {
        // Lists r before q, the reverse of r_2's output.
        return android.support.v4.media.a_2.a("Factory[type=").append(r.getName()).append("+").append(q.getName())
                .append(",adapter=").append(s).append("]").toString();
    }
}
