/*
 * Gives Gson the stored adapter for one exact class. It returns null for every other type,
 * subclasses included, so Gson asks its next factory.
 */
package x8;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final Class type;
    public final TypeAdapter adapter;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The raw adapter goes back as TypeAdapter<T> unchecked, so it must handle this class.
        return type.getRawType() == this.type ? adapter : null;
    }

    public SingleTypeAdapterFactory(Class type, TypeAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        return new StringBuilder("Factory[type=").append(type.getName()).append(",adapter=").append(adapter)
                .append("]").toString();
    }
}
