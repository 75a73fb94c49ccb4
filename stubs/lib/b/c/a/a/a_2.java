package b.c.a.a;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/** Stand-in for ArchTaskExecutor under its minified name; hands on to the real one. */
public class a_2 {
    /** The executor for background work. */
    public static final Executor b_4 = ArchTaskExecutor.getIOThreadExecutor();
}
