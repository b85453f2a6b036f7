/*
 * Gives Gson one adapter for exactly two classes. create returns the stored adapter when the
 * requested raw type is either class, and null otherwise, which lets Gson move on to its next
 * factory.
 */
package x8;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class BoxedTypeAdapterFactory implements TypeAdapterFactory {
    public final Class unboxed;
    public final Class boxed;
    public final TypeAdapter adapter;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Matching is by identity, so a subclass of either class gets no adapter from this
        // factory.
        return (rawType == unboxed || rawType == boxed) ? adapter : null;
    }

    public BoxedTypeAdapterFactory(Class unboxed, Class boxed, TypeAdapter adapter) {
        this.unboxed = unboxed;
        this.boxed = boxed;
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        // Lists boxed before unboxed, the reverse of MultipleTypesAdapterFactory's output.
        return new StringBuilder("Factory[type=").append(boxed.getName()).append("+").append(unboxed.getName())
                .append(",adapter=").append(adapter).append("]").toString();
    }
}
