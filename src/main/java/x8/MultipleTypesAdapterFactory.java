/*
 * Gives Gson one shared adapter for the two classes base and sub. create compares the requested
 * raw type with each class and returns null for any other type, so Gson asks its next factory.
 */
package x8;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MultipleTypesAdapterFactory implements TypeAdapterFactory {
    public final Class base;
    public final Class sub;
    public final TypeAdapter adapter;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Identity, not assignability: a third class extending base gets null here. The raw
        // adapter is returned as TypeAdapter<T> without a check.
        return (rawType == base || rawType == sub) ? adapter : null;
    }

    public MultipleTypesAdapterFactory(Class base, Class sub, TypeAdapter adapter) {
        this.base = base;
        this.sub = sub;
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        // Lists base before sub, the reverse of BoxedTypeAdapterFactory's output.
        return new StringBuilder("Factory[type=").append(base.getName()).append("+").append(sub.getName())
                .append(",adapter=").append(adapter).append("]").toString();
    }
}
