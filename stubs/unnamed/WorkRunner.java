package unnamed;

import androidx.work.Data;
import androidx.work.WorkInfo.State;
import androidx.work.impl.WorkDatabase;

import java.time.Clock;
import java.util.ArrayDeque;

/** Stand-in for WorkManager's work runner (WorkerWrapper): it does the stored work once and settles the work's state. */
public class WorkRunner {
    public final WorkTaskExecutor holder;
    public final WorkerRecord workSpec;
    public final String workId;
    public final WorkDatabase database;
    public final WorkStateDao stateDao;
    public final DependencyDao dependencyDao;
    public final Clock clock = Clock.systemUTC();

    public WorkRunner(WorkBuilder builder) {
        holder = builder.workTaskExecutor;
        workSpec = builder.workSpec;
        workId = workSpec.id;
        database = builder.workDatabase;
        stateDao = database.stateDao;
        dependencyDao = database.dependencyDao;
    }

    /** Does the work and settles its state; true when it should run again later. */
    public boolean launch() {
        stateDao.setState(State.RUNNING, workId);
        ExecutionOutcome outcome;
        try {
            workSpec.work.run();
            outcome = new FinishedOutcome(new SuccessResult(Data.EMPTY));
        } catch (RuntimeException e) {
            outcome = new FailedOutcome(new WorkResult());
        }
        return (Boolean) database.runInTransaction(new TaskCallable(1, outcome, this));
    }

    /** Puts periodic work back in the queue for its next period. */
    public void resetPeriodicWork() {
        // Only state and enqueue time change here; WorkManager's WorkerWrapper also resets the run
        // attempt count.
        stateDao.setState(State.ENQUEUED, workId);
        stateDao.setLastEnqueueTime(System.currentTimeMillis(), workId);
    }

    /** Puts the work back in the queue to run again, with the reason it stopped. */
    public void finishWithStatus(int stopReason) {
        stateDao.setState(State.ENQUEUED, workId);
        stateDao.setStopReason(stopReason, workId);
        stateDao.setScheduleTime(-1L, workId);
    }

    /** Fails the work and every work that waits for it. */
    public void setFailed(WorkResult result) {
        // Ignores result and sets even cancelled dependents FAILED; WorkerWrapper skips cancelled
        // work and stores the failure's output.
        ArrayDeque<String> ids = new ArrayDeque<>();
        ids.add(workId);
        while (!ids.isEmpty()) {
            String id = ids.poll();
            stateDao.setState(State.FAILED, id);
            ids.addAll(dependencyDao.getDependents(id));
        }
    }
}
