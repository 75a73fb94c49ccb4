package g;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the REST client under its minified name. Each API method becomes a GET of the path
 * on its annotation against the base URL, made with okhttp3; the first converter that accepts the
 * method's result type reads the body, and the first call adapter that accepts the return type
 * wraps the call.
 */
public final class y {
    private final OkHttpClient client;
    private final e.s baseUrl;
    private final List<BiFunction<Type, ResponseBody, Object>> converters;
    private final List<BiFunction<Type, Callable<Object>, Object>> adapters;
    /** Whether API methods are checked when the proxy is made. */
    public final boolean f;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public y(OkHttpClient client, e.s baseUrl, List converters, List adapters, Executor callbackExecutor, boolean validateEagerly) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.converters = converters;
        this.adapters = adapters;
        f = validateEagerly;
    }

    /** Builds the call of an API method, wrapped by its call adapter. */
    public Object b(Method method) {
        g.e0.f_2 get = method.getAnnotation(g.e0.f_2.class);
        if (get == null) {
            throw new IllegalArgumentException("HTTP method annotation is required: " + method);
        }
        Type returnType = method.getGenericReturnType();
        Type bodyType = returnType instanceof ParameterizedType
                ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
        // Uses only the annotation's path, so method arguments never reach the request, while the
        // REST client fills its parameters from them.
        HttpUrl url = baseUrl.url.resolve(get.value());
        Callable<Object> call = () -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    // Reports a failed status as an IOException, while the REST client's reactive
                    // adapter gives the observer an HttpException.
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                for (BiFunction<Type, ResponseBody, Object> converter : converters) {
                    Object body = converter.apply(bodyType, response.body());
                    if (body != null) {
                        return body;
                    }
                }
                throw new IllegalArgumentException("Could not locate ResponseBody converter for " + bodyType);
            }
        };
        for (BiFunction<Type, Callable<Object>, Object> adapter : adapters) {
            Object adapted = adapter.apply(returnType, call);
            if (adapted != null) {
                return adapted;
            }
        }
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
    }
}
