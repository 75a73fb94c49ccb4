/*
 * Builds the app's single MyDatabase. It assembles a configuration for the database file "MyTabs"
 * and picks the journal mode from the device's low-RAM flag. It then loads the generated
 * MyDatabase_Impl class by reflection and wires the configuration, executor and write-ahead flag
 * into it. getInstance creates this object lazily and returns the same one afterwards.
 */
package app.database;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;

import b.q.h;
import b.q.l;
import b.q.n;

import com.droidbaza.topradio.database.MyDatabase;

import java.util.concurrent.Executor;

public class AppDatabase {
    public static AppDatabase instance;
    public MyDatabase database;

    public AppDatabase(Context context) {
        h.b_2 migrations = new h.b_2();
        // The null check comes before any use of context, so a null argument fails with
        // IllegalArgumentException before the activity service is queried.
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        b.s.a.f.d_2 openHelperFactory = new b.s.a.f.d_2();
        // Journal mode 3 unless the device reports low RAM, then 2
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
        b.q.a_2 configuration = new b.q.a_2(context, "MyTabs", openHelperFactory, migrations, null, false,
                journalMode, ioExecutor, ioExecutor, false, false, true, null, null, null);

        // Load the generated implementation of MyDatabase
        String packageName = MyDatabase.class.getPackage().getName();
        String canonicalName = MyDatabase.class.getCanonicalName();
        // For com.droidbaza.topradio.database.MyDatabase the package prefix and its dot are cut
        // off, leaving MyDatabase, which becomes MyDatabase_Impl; a nested type Outer.Inner would
        // become Outer_Inner_Impl.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implementation;
        try {
            // The class is built through its no-argument constructor, and each reflective failure
            // below is rethrown as a RuntimeException, so the constructor never finishes without a
            // database.
            implementation = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                    .append(MyDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                    .toString());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                    .append(MyDatabase.class.getCanonicalName()).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                    .append(MyDatabase.class.getCanonicalName()).toString());
        }

        // Initialise the database with the configuration
        h roomDatabase = (h) implementation;
        b.s.a.c_2 openHelper = roomDatabase.d(configuration);
        roomDatabase.d = openHelper;
        if (openHelper instanceof l) {
            ((l) openHelper).f = configuration;
        }
        // Write-ahead logging is on only for journal mode 3, that is on devices not flagged as
        // low-RAM.
        boolean writeAheadLogging = journalMode == 3;
        openHelper.a(writeAheadLogging);
        roomDatabase.h = null;
        roomDatabase.b_4 = ioExecutor;
        roomDatabase.c = new n(ioExecutor);
        roomDatabase.f = false;
        roomDatabase.g = writeAheadLogging;
        database = (MyDatabase) roomDatabase;
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two databases;
     * once instance is set, any context passed later is ignored.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context);
        }
        return instance;
    }
}
