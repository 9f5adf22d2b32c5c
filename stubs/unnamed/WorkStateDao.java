package unnamed;

import androidx.work.Data;
import androidx.work.WorkInfo.State;
import androidx.work.impl.WorkDatabase;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorkManager's WorkSpecDao, renamed: the state, times and output of each work, in memory. */
public class WorkStateDao {
    public final WorkDatabase database;
    /**
     * Kept in maps, not the given database; setting an unknown id adds it, where WorkManager's
     * UPDATE changes no row.
     */
    public final Map<String, State> states = new HashMap<>();
    public final Map<String, Long> lastEnqueueTimes = new HashMap<>();
    public final Map<String, Long> scheduleTimes = new HashMap<>();
    public final Map<String, Integer> stopReasons = new HashMap<>();
    public final Map<String, Data> outputs = new HashMap<>();

    public WorkStateDao(WorkDatabase database) {
        this.database = database;
    }

    public State getState(String id) {
        return states.get(id);
    }

    public void setState(State state, String id) {
        states.put(id, state);
    }

    public void setLastEnqueueTime(long time, String id) {
        lastEnqueueTimes.put(id, time);
    }

    public void setStopReason(int reason, String id) {
        stopReasons.put(id, reason);
    }

    public void setScheduleTime(long time, String id) {
        scheduleTimes.put(id, time);
    }
}
