/*
 * Keeps only context, name and factory; Room's DatabaseConfiguration stores every other argument
 * in fields too.
 */
package b.q;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for Room's DatabaseConfiguration under its minified name. It keeps what the generated
 * database reads to open itself.
 */
public class a_2 {
    public final Context context;
    public final String name;
    public final b.s.a.f.d_2 sqliteOpenHelperFactory;

    public a_2(Context context, String name, b.s.a.f.d_2 sqliteOpenHelperFactory, h.b_2 migrationContainer,
               List<Object> callbacks, boolean allowMainThreadQueries, int journalMode, Executor queryExecutor,
               Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration,
               boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom,
               String copyFromAssetPath, File copyFromFile) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
    }
}
