package c.a.b.a;

/** Stand-in for the build's string helper under its minified name. */
public final class a_2 {
    /** A builder that starts with the given text. */
    public static StringBuilder p(String text) {
        return new StringBuilder(text);
    }
}
