package b.s.a;

/** Stand-in for SupportSQLiteDatabase under its minified name. */
public interface b_2 {
}
