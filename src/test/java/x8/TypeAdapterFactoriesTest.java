/*
 * Exercises three Gson adapter helpers with a case-flipping adapter. They are a factory for one
 * exact class, a factory for a class and its subtypes, and a wrapper that chooses between a given
 * adapter and the runtime type's. Each test builds its own Gson, so no registration carries over.
 */
package x8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.StringWriter;
import org.junit.Test;

public class TypeAdapterFactoriesTest {
    /**
     * Upper-cases on write and lower-cases on read, so the output's case shows that this adapter
     * ran instead of Gson's own string one.
     */
    static final TypeAdapter<CharSequence> UPPER = new TypeAdapter<CharSequence>() {
        @Override
        public void write(JsonWriter out, CharSequence value) throws IOException {
            out.value(value.toString().toUpperCase());
        }

        @Override
        public CharSequence read(JsonReader in) throws IOException {
            return in.nextString().toLowerCase();
        }
    };

    /**
     * Has no adapter of its own, so Gson handles it by reflection.
     */
    static class Box {
        int n = 1;
    }

    @Test
    public void exactClassFactoryReadsAndWrites() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new SingleTypeAdapterFactory(String.class, UPPER)).create();
        assertEquals("\"AB\"", gson.toJson("ab"));
        assertEquals("ab", gson.fromJson("\"AB\"", String.class));
    }

    @Test
    public void hierarchyFactoryRejectsAValueOfAnotherSubtype() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeHierarchyAdapterFactory(CharSequence.class, UPPER)).create();
        assertEquals("\"X\"", gson.toJson(new StringBuilder("x")));
        // The adapter reads a String, which isn't a StringBuilder, so the read fails, naming the
        // expected and actual classes, instead of returning the wrong type.
        JsonSyntaxException e = assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"x\"", StringBuilder.class));
        assertEquals("Expected a java.lang.StringBuilder but was java.lang.String", e.getMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void runtimeTypeWinsUnlessItIsReflective() throws IOException {
        Gson gson = new Gson();
        TypeAdapter custom = new TypeAdapter<Object>() {
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                out.value("custom");
            }

            @Override
            public Object read(JsonReader in) {
                return null;
            }
        };
        TypeAdapterRuntimeTypeWrapper<Object> wrapper = new TypeAdapterRuntimeTypeWrapper<>(gson, custom, Object.class);
        StringWriter out = new StringWriter();
        // 5 is an Integer at run time, and Gson's Integer adapter isn't reflective, so it wins
        // over the custom one and the number is written.
        wrapper.write(new JsonWriter(out), 5);
        assertEquals("5", out.toString());
        out = new StringWriter();
        // Box's runtime adapter is reflective, so the custom one is kept.
        wrapper.write(new JsonWriter(out), new Box());
        assertEquals("\"custom\"", out.toString());
    }
}
