package e;

import java.util.List;

import okhttp3.HttpUrl;

/** Stand-in for okhttp's HttpUrl under its minified name; hands on to okhttp3.HttpUrl. */
public final class s {
    public final HttpUrl url;
    /** The path segments; a URL ending in '/' ends in an empty one. */
    public final List<String> g;

    public s(HttpUrl url) {
        this.url = url;
        g = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    /** Stand-in for HttpUrl.Builder. */
    public static final class a_2 {
        private HttpUrl parsed;

        /** Parses the input, relative to the base when there is one. */
        public a_2 c(s base, String input) {
            parsed = base == null ? HttpUrl.get(input) : base.url.resolve(input);
            if (parsed == null) {
                throw new IllegalArgumentException("Invalid URL: " + input);
            }
            return this;
        }

        public s a() {
            return new s(parsed);
        }
    }
}
