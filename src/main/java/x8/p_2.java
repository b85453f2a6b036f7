package x8;

import u8.x_2;
import u8.y_2;

public class p_2 implements y_2 {
    public final Class q;
    public final x_2 r;

    @Override
    public <T> x_2<T> a(u8.h_2 gson, a9.a_2<T> type) {
        // Matches only this exact raw class; a subclass gets null.
        return type.a == this.q ? r : null;
    }

    public p_2(Class type, x_2 adapter) {
        this.q = type;
        this.r = adapter;
    }

    @Override
    public String toString() {
        return android.support.v4.media.a_2.a("Factory[type=").append(q.getName()).append(",adapter=").append(r)
                .append("]").toString();
    }
}
