package unnamed;

import java.util.List;

/** Stand-in for Compose's PointerInputChange: a pointer's state now and before. */
public class PointerChangeData {
    /**
     * Compose's PointerInputChange also tracks consumption (isConsumed, consume()); this stub has
     * none.
     */
    public final long id, uptime, position, previousUptime, previousPosition, scrollDelta, originalPosition;
    public final boolean down, previousDown;
    public final float pressure;
    public final int type;
    public final List historical;

    public PointerChangeData(long id, long uptime, long position, boolean down, float pressure, long previousUptime,
            long previousPosition, boolean previousDown, int type, List historical, long scrollDelta, long originalPosition) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
    }
}
