package e;

import okhttp3.OkHttpClient;

/** Stand-in for okhttp's OkHttpClient under its minified name; it is okhttp3's client. */
public class w extends OkHttpClient {
}
