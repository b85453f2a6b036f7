package x8;

import java.io.IOException;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class s_2 implements TypeAdapterFactory {
    public final Class q;
    public final TypeAdapter r;

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        // Accepts the base type and every subtype, unlike the exact-class factories.
        if (!q.isAssignableFrom(rawType)) return null;

        return new TypeAdapter<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T read(JsonReader in) throws IOException {
                T obj = (T) s_2.this.r.read(in);
                // The shared adapter may read any subtype of the base, so a result that is not the
                // requested subtype throws. Null passes through.
                if (obj != null && !rawType.isInstance(obj)) {
                    throw new JsonSyntaxException(new StringBuilder("Expected a ").append(rawType.getName())
                            .append(" but was ").append(obj.getClass().getName()).toString());
                }
                return obj;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, T value) throws IOException {
                // Writes are not checked; the value is handed over as is.
                s_2.this.r.write(out, value);
            }
        };
    }

    public s_2(Class baseType, TypeAdapter adapter) {
        this.q = baseType;
        this.r = adapter;
    }

    @Override
    public String toString() {
        return new StringBuilder("Factory[typeHierarchy=").append(q.getName()).append(",adapter=")
                .append(r).append("]").toString();
    }
}
