/*
 * Shared constants: the UTF-8 charset, a JSON response parser built with argument 0, and the
 * stream response reader singleton.
 */
package ixrolin;

import java.io.InputStream;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class JsonConstants {
    public static final Charset utf8 = Charset.forName("UTF-8");
    public static final ResponseParser<JSONObject> jsonResponseCreator = new ResponseParser(0);
    public static final ResponseReader<InputStream> streamResponseCreator = StreamResponseReader.INSTANCE;
}
