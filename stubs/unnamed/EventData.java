package unnamed;

/** Stand-in for datatransport's event: its payload, as encoded so far. */
public class EventData {
    public final String payload;

    public EventData(String payload) {
        this.payload = payload;
    }
}
