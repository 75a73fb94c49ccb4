package d.a.m.b;

/** Stand-in for the reactive ObjectHelper under its minified name. */
public final class b_2 {
    /** Checks that the value is positive. */
    public static int a(int value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }
}
