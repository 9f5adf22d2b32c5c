/*
 * Immutable holder of the alarm object, set once at construction.
 */
package unnamed;

/** The alarm that went off. */
public class AlarmState {
    public final Object alarm;

    public AlarmState(Object alarm) {
        this.alarm = alarm;
    }
}
