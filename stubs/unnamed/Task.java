package unnamed;

/** Stand-in for datatransport's stored event: the request and its encoded event. */
public class Task {
    public final SchedulingRequest request;
    public final EventData data;

    public Task(EventScheduler scheduler, SchedulingRequest request, EventData data) {
        this.request = request;
        this.data = data;
    }
}
