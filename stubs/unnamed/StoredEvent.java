package unnamed;

/** Stand-in for datatransport's stored event: the request and its encoded event. */
public class StoredEvent {
    public final TransportContext request;
    public final EventData data;

    public StoredEvent(EventScheduler scheduler, TransportContext request, EventData data) {
        this.request = request;
        this.data = data;
    }
}
