/*
 * Wraps a Gson adapter so that writing can use the value's runtime class, while reading always
 * goes straight to the delegate. For each write it chooses between the delegate, built for the
 * declared type, and an adapter that the Gson instance provides for the runtime class.
 */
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

public final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type declaredType;

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter chosen = this.delegate;
        Type type = this.declaredType;
        // The runtime class replaces the declared type only for a non-null value declared as a
        // plain class or a type variable; a parameterised declared type keeps the delegate. For
        // example, a Number field holding an Integer switches to Integer.class.
        if (value != null && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
            type = value.getClass();
        }
        if (type != this.declaredType) {
            chosen = gson.getAdapter(TypeToken.get(type));
            // A reflective adapter for the runtime type loses to a custom adapter for the declared type
            if (chosen instanceof ReflectiveTypeAdapterFactory.Adapter) {
                TypeAdapter<T> declared = this.delegate;
                // The delegate is kept only when it is not reflective itself, so a reflective
                // runtime adapter still wins over a reflective declared one.
                if (!(declared instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                    chosen = declared;
                }
            }
        }
        chosen.write(out, value);
    }

    public TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }
}
