package b.m;

import androidx.lifecycle.Observer;

/** Stand-in for androidx.lifecycle.Observer under its minified name. */
public interface o<T> extends Observer<T> {
}
