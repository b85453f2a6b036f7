package x8;

import java.io.IOException;

import u8.v_2;
import u8.x_2;
import u8.y_2;

public class s_2 implements y_2 {
    public final Class q;
    public final x_2 r;

    @Override
    public <T> x_2<T> a(final u8.h_2 gson, a9.a_2<T> type) {
        final Class<? super T> rawType = type.a;
        // Accepts the base type and every subtype, unlike the exact-class factories.
        if (!q.isAssignableFrom(rawType)) return null;

        return new x_2<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T a(b9.a_2 in) {
                T obj = (T) s_2.this.r.a(in);
                // The shared adapter may read any subtype of the base, so a result that is not the
                // requested subtype throws. Null passes through.
                if (obj != null && !rawType.isInstance(obj)) {
                    throw new v_2(android.support.v4.media.a_2.a("Expected a ").append(rawType.getName())
                            .append(" but was ").append(obj.getClass().getName()).toString());
                }
                return obj;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void b(b9.c_2 out, T value) throws IOException {
                // Writes are not checked; the value is handed over as is.
                s_2.this.r.b(out, value);
            }
        };
    }

    public s_2(Class baseType, x_2 adapter) {
        this.q = baseType;
        this.r = adapter;
    }

    @Override
    public String toString() {
        return android.support.v4.media.a_2.a("Factory[typeHierarchy=").append(q.getName()).append(",adapter=")
                .append(r).append("]").toString();
    }
}
