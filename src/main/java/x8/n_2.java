package x8;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Writes by the value's runtime class where that can matter; reads always use the delegate, since
 * only a value carries a runtime class.
 */
public final class n_2<T> extends TypeAdapter<T> {
    public final Gson a;
    public final TypeAdapter<T> b;
    public final Type c;

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter chosen = this.b;
        Type type = this.c;
        // Only a non-null value declared as Object, a type variable or a plain class is
        // re-resolved; parameterized declared types keep the delegate.
        if (value != null && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
            type = value.getClass();
        }
        // Identity comparison: a runtime class equal to the declared one reuses the delegate
        // without a lookup.
        if (type != this.c) {
            chosen = a.getAdapter(TypeToken.get(type));
            // A reflective adapter for the runtime type loses to a custom adapter for the declared type
            if (chosen instanceof ReflectiveTypeAdapterFactory.Adapter) {
                TypeAdapter<T> declared = this.b;
                if (!(declared instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                    chosen = declared;
                }
            }
        }
        chosen.write(out, value);
    }

    public n_2(Gson gson, TypeAdapter<T> delegate, Type runtimeType) {
        this.a = gson;
        this.b = delegate;
        this.c = runtimeType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return b.read(in);
    }
}
