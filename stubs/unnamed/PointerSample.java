package unnamed;

import java.util.List;

/** Stand-in for Compose's PointerInputEventData: one pointer's state in an event (positions packed). */
public class PointerSample {
    public long id, uptime, position, positionOnScreen, scrollDelta, originalPosition;
    public boolean down;
    public float pressure;
    public int type;
    public List historical;
}
