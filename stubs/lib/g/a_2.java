package g;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.util.function.BiFunction;

import okhttp3.ResponseBody;

/** Stand-in for the REST client's built-in converters: a raw body is kept as it came. */
public final class a_2 implements BiFunction<Type, ResponseBody, Object> {
    @Override
    public Object apply(Type type, ResponseBody body) {
        // Handles only ResponseBody, while the REST client's built-in converters also handle Void
        // and streamed bodies.
        if (type != ResponseBody.class) {
            return null;
        }
        try {
            return ResponseBody.create(body.bytes(), body.contentType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
