package unnamed;

/** Stand-in for datatransport's transport context: the backend's name. */
public class SchedulingRequest {
    public final String transport;

    public SchedulingRequest(String transport) {
        this.transport = transport;
    }
}
