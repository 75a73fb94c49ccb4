package b.q;

/**
 * Stand-in for Room's open helper that copies a prepackaged database. The app ships none, so
 * nothing creates one; the database only checks for it.
 */
public class l {
    public a_2 f;
}
