/*
 * Only holds public fields, unlike WorkManager's builder, which also builds the wrapper.
 */
package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.List;

/** Stand-in for WorkManager's work runner builder. */
public class WorkBuilder {
    public Configuration configuration;
    public WorkTaskExecutor workTaskExecutor;
    public WorkerManager foregroundProcessor;
    public WorkDatabase workDatabase;
    public WorkerRecord workSpec;
    public List tags;
    public Context appContext;
}
