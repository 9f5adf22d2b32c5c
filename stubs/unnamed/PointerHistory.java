package unnamed;

/** Stand-in for Compose's last state kept of a pressed pointer. */
public class PointerHistory {
    public final long uptime, positionOnScreen;
    public final boolean down;

    public PointerHistory(long uptime, long positionOnScreen, boolean down) {
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.down = down;
    }
}
