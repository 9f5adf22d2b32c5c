package unnamed;

/** Stand-in for the event an EventCallback receives. */
public class Event {
}
