package c.e.a.a.a;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;
import java.util.function.BiFunction;

/**
 * Stand-in for the reactive call adapter factory under its minified name: an API method returning
 * {@code d.a.d_2} gets an observable that makes the call when subscribed.
 */
public final class g_2 implements BiFunction<Type, Callable<Object>, Object> {
    private final d.a.g_2 scheduler;

    public g_2(d.a.g_2 scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Object apply(Type returnType, Callable<Object> call) {
        Type raw = returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getRawType() : returnType;
        // Only Observable is adapted, while the reactive library's factory also adapts Flowable,
        // Single, Maybe and Completable.
        if (raw != d.a.d_2.class) {
            return null;
        }
        d.a.d_2<Object> observable = new d.a.d_2<Object>() {
            @Override
            public void a(d.a.n.a_2<? super Object> observer) {
                Object value;
                try {
                    value = call.call();
                } catch (Throwable e) {
                    observer.e(e);
                    return;
                }
                observer.f(value);
                observer.a();
            }
        };
        return scheduler == null ? observable : new d.a.m.e.b.f_2<>(observable, scheduler);
    }
}
