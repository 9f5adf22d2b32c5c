package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for WorkManager's processor: it starts stored work and keeps what runs and who waits for it. */
public class WorkerManager {
    public final Object lock = new Object();
    public final Context context;
    public final Configuration configuration = new Configuration.Builder().build();
    public final WorkDatabase database;
    public final WorkTaskExecutor workTaskExecutor;
    public final Map runners = new HashMap();
    public final Map waiting = new HashMap();
    /** The ids of work that ended, with "reschedule" or "done". */
    public final List<String> executed = new ArrayList<>();

    public WorkerManager(Context context, WorkDatabase database, WorkTaskExecutor workTaskExecutor) {
        this.context = context;
        this.database = database;
        this.workTaskExecutor = workTaskExecutor;
    }

    public boolean isRunning(String id) {
        synchronized (lock) {
            return runners.containsKey(id);
        }
    }

    /** The work of that id ended. */
    public void onExecuted(String id, boolean needsReschedule) {
        synchronized (lock) {
            runners.remove(id);
            waiting.remove(id);
            runOnExecuted(id, needsReschedule);
        }
    }

    /** Tells that the work of that id ended (or could not start). */
    public void runOnExecuted(String id, boolean needsReschedule) {
        // Only records a line; WorkManager's Processor tells each registered execution listener
        // instead.
        executed.add(id + (needsReschedule ? " reschedule" : " done"));
    }

    /** Starts the work of the request on the task executor. */
    public void startWork(WorkerRequest request) {
        workTaskExecutor.taskExecutor.execute(new MultiTask(new WorkerTaskHolder(this), request, null, 19));
    }
}
