package x8;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class p_2 implements TypeAdapterFactory {
    public final Class q;
    public final TypeAdapter r;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Matches only this exact raw class; a subclass gets null.
        return type.getRawType() == this.q ? r : null;
    }

    public p_2(Class type, TypeAdapter adapter) {
        this.q = type;
        this.r = adapter;
    }

    @Override
    public String toString() {
        return new StringBuilder("Factory[type=").append(q.getName()).append(",adapter=").append(r)
                .append("]").toString();
    }
}
