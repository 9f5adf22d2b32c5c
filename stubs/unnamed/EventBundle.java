package unnamed;

/** Stand-in for Compose's pointer input event (items: its samples) and internal event (items: its changes). */
public class EventBundle {
    public final int kind;
    public final Object items;
    public final EventBundle source;
    public final boolean flag;

    public EventBundle(int kind, Object items, EventBundle source, boolean flag) {
        this.kind = kind;
        this.items = items;
        this.source = source;
        this.flag = flag;
    }
}
