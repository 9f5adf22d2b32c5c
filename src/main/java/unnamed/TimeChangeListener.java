/*
 * Three callbacks, one for each kind of time broadcast a notifier passes on.
 */
package unnamed;

/** Told when the minute ticks, the time or time zone is set, or the date changes. */
public interface TimeChangeListener {
    void onTimeTick();

    void onTimeChange();

    void onDateChange();
}
