package x8;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class r_2 implements TypeAdapterFactory {
    public final Class q;
    public final Class r;
    public final TypeAdapter s;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Both classes share one adapter; subclasses of either get null.
        return (rawType == q || rawType == r) ? s : null;
    }

    public r_2(Class type1, Class type2, TypeAdapter adapter) {
        this.q = type1;
        this.r = type2;
        this.s = adapter;
    }

    @Override
    public String toString() {
        // Lists q before r, the reverse of q_2's output.
        return new StringBuilder("Factory[type=").append(q.getName()).append("+").append(r.getName())
                .append(",adapter=").append(s).append("]").toString();
    }
}
