package unnamed;

/** Stand-in for datatransport's transport context: the backend's name. */
public class TransportContext {
    public final String transport;

    public TransportContext(String transport) {
        this.transport = transport;
    }
}
