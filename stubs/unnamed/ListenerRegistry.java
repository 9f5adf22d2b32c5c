package unnamed;

import java.util.ArrayList;

/** Stand-in for a library's registry of listeners (library unknown): listeners added on the main thread. */
public class ListenerRegistry {
    public final ArrayList<RegistryListener> listeners = new ArrayList<>();

    public void register(RegistryListener listener) {
        listeners.add(listener);
    }

    /** Adds the listener on the main thread, from any thread. */
    public void registerOnMainThread(RegistryListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new DispatchTask(9, this, listener));
    }
}
