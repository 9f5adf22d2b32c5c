/*
 * Keeps a reference to the digital clock it loads data for, fixed at construction.
 */
package unnamed;

import com.weather.widget.LiuDigtalClock;

/** Loads the data of a digital clock (its owner). */
public final class ClockDataTask {
    public final LiuDigtalClock owner;

    public ClockDataTask(LiuDigtalClock owner) {
        this.owner = owner;
    }
}
