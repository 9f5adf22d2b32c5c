package unnamed;

/** Stand-in for Material's end icon delegate of a text field: sets up the end icon of its host layout. */
public abstract class EndIconHandler {
    public final EndIconHost host;

    public EndIconHandler(EndIconHost host) {
        this.host = host;
    }

    public abstract void clearEndIconListeners();
}
