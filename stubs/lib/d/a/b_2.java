package d.a;

/** Stand-in for the reactive Flowable under its minified name; only its buffer size is reached. */
public final class b_2 {
    public static final int a = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
}
