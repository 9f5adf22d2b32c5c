package unnamed;

/** Stand-in for a library's listener that a host attaches, updates and disposes. */
public interface TrackedListener {
    void onAttach(ListenerHost host);

    void dispose();

    int getSize();

    void onUpdate(int id, long value);
}
