/*
 * Immutable holder of the clock's formatted time text.
 */
package unnamed;

/** What the digital clock shows: the time as text. */
public class ClockData {
    public final String time;

    public ClockData(String time) {
        this.time = time;
    }
}
