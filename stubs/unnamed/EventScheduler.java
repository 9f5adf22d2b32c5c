package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/** Stand-in for datatransport's default scheduler: events go to their backend, then to the store for upload. */
public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final Backends backends = new Backends();
    public final Dispatcher dispatcher = new Dispatcher();
    private final Executor executor;

    public EventScheduler(Executor executor) {
        this.executor = executor;
    }

    public static class Backends {
        private final Map<String, TransportBackend> byName = new HashMap<>();

        public void register(String name, TransportBackend backend) {
            byName.put(name, backend);
        }

        public TransportBackend getBackend(String name) {
            return byName.get(name);
        }
    }

    public static class Dispatcher {
        public final List<StoredEvent> stored = new ArrayList<>();

        public synchronized void dispatch(StoredEvent task) {
            stored.add(task);
        }
    }

    /** Hands the event to its backend and stores it for upload, on the scheduler's executor. */
    public void schedule(TransportContext request, EventData data, ScheduleCallback callback) {
        executor.execute(new MultiTask(this, request, callback, data));
    }
}
