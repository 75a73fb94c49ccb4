package g;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Stand-in for the REST client's proxy handler under its minified name. */
public final class x implements InvocationHandler {
    private final y client;

    public x(y client, Class<?> service) {
        this.client = client;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // Drops args, while the REST client's handler passes them on to the call.
        return client.b(method);
    }
}
