package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorkManager's Data, renamed: the key-value output of a worker. */
public class WorkData {
    public final Map<String, Object> values = new HashMap<>();
}
