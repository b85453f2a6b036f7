/*
 * A Gson factory that applies one shared adapter to a base class and every subtype of it. create
 * returns null for unrelated types, which lets Gson try other factories. For matching types it
 * wraps the shared adapter: reading checks that the result fits the requested type, and writing
 * passes straight through.
 */
package x8;

import java.io.IOException;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter adapter;

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        // isAssignableFrom accepts the base type itself and any subclass or implementer; for
        // example, base Number matches a request for Integer.
        if (!baseType.isAssignableFrom(rawType)) return null;

        return new TypeAdapter<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T read(JsonReader in) throws IOException {
                T obj = (T) TypeHierarchyAdapterFactory.this.adapter.read(in);
                // A null result passes. A non-null object of the wrong class, such as a Double
                // read when Integer was requested, raises JsonSyntaxException naming both classes.
                if (obj != null && !rawType.isInstance(obj)) {
                    throw new JsonSyntaxException(new StringBuilder("Expected a ").append(rawType.getName())
                            .append(" but was ").append(obj.getClass().getName()).toString());
                }
                return obj;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, T value) throws IOException {
                TypeHierarchyAdapterFactory.this.adapter.write(out, value);
            }
        };
    }

    public TypeHierarchyAdapterFactory(Class baseType, TypeAdapter adapter) {
        this.baseType = baseType;
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        return new StringBuilder("Factory[typeHierarchy=").append(baseType.getName()).append(",adapter=")
                .append(adapter).append("]").toString();
    }
}
