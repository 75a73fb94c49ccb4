package c.d.b;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.lang.reflect.Type;

/** Stand-in for Gson under its minified name: Gson, naming fields by their {@code b_2} annotation. */
public final class i {
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        c.d.b.z.b_2 name = field.getAnnotation(c.d.b.z.b_2.class);
        return name != null ? name.value() : field.getName();
    }).create();

    public <T> T fromJson(Reader json, Type type) {
        return gson.fromJson(json, type);
    }
}
