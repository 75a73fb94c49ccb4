package c.b.a.p.i;

/** Stand-in for Glide's Transition under its minified name; nothing animates the artwork. */
public interface b_2 {
}
