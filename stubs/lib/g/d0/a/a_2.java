package g.d0.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.function.BiFunction;

import okhttp3.ResponseBody;

/** Stand-in for the REST client's Gson converter under its minified name: reads any body as JSON. */
public final class a_2 implements BiFunction<Type, ResponseBody, Object> {
    private final Gson gson;

    public a_2(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object apply(Type type, ResponseBody body) {
        return gson.fromJson(body.charStream(), type);
    }
}
