package x8;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import u8.x_2;

/**
 * Writes by the value's runtime class where that can matter; reads always use the delegate, since
 * only a value carries a runtime class.
 */
public final class n_2<T> extends x_2<T> {
    public final u8.h_2 a;
    public final x_2<T> b;
    public final Type c;

    @Override
    public void b(b9.c_2 out, T value) throws IOException {
        x_2 chosen = this.b;
        Type type = this.c;
        // Only a non-null value declared as Object, a type variable or a plain class is
        // re-resolved; parameterized declared types keep the delegate.
        if (value != null && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
            type = value.getClass();
        }
        // Identity comparison: a runtime class equal to the declared one reuses the delegate
        // without a lookup.
        if (type != this.c) {
            chosen = a.c(new a9.a_2<>(type));
            // A reflective adapter for the runtime type loses to a custom adapter for the declared type
            if (chosen instanceof j_2.a_2) {
                x_2<T> declared = this.b;
                if (!(declared instanceof j_2.a_2)) {
                    chosen = declared;
                }
            }
        }
        chosen.b(out, value);
    }

    public n_2(u8.h_2 gson, x_2<T> delegate, Type runtimeType) {
        this.a = gson;
        this.b = delegate;
        this.c = runtimeType;
    }

    @Override
    public T a(b9.a_2 in) {
        return b.a(in);
    }
}
