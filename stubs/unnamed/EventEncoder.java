package unnamed;

/** Stand-in for datatransport's backend step that readies an event for its transport. */
public interface EventEncoder {
    EventData encode(EventData data);
}
