/*
 * A single callback that receives the alarm object that went off.
 */
package unnamed;

/** Told when an alarm goes off. */
public interface AlarmListener {
    void onAlarm(Object alarm);
}
