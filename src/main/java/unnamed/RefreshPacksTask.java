/*
 * Runnable with two modes, chosen by the constructor used. With a manager it calls refresh(flag).
 * With a callback it reports onError(null) only when the flag is false, and does nothing when it
 * is true.
 */
package unnamed;

/** Refreshes the icon packs on the manager's executor, or reports a failed refresh to its callback. */
public final class RefreshPacksTask implements Runnable {
    private final IconPackManager manager;
    private final boolean flag;
    private final ResultCallback callback;

    /** kind 2: refresh, reloading the selected pack when reload is true. */
    public RefreshPacksTask(IconPackManager manager, boolean reload, int kind) {
        this.manager = manager;
        this.flag = reload;
        this.callback = null;
    }

    /**
     * Callback mode: refreshed true makes run a no-op, while false reports an error with a null
     * exception.
     */
    public RefreshPacksTask(boolean refreshed, ResultCallback callback) {
        this.manager = null;
        this.flag = refreshed;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null callback marks manager mode, because the manager constructor always leaves it
        // null and the other always sets it.
        if (callback == null) {
            manager.refresh(flag);
        } else if (!flag) {
            callback.onError(null);
        }
    }
}
