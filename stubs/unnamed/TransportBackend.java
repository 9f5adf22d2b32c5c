package unnamed;

/** Stand-in for datatransport's transport backend. */
public interface TransportBackend extends EventEncoder {
}
