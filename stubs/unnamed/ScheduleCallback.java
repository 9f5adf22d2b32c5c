package unnamed;

/** Stand-in for datatransport's schedule callback. */
public interface ScheduleCallback {
}
