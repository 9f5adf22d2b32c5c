/*
 * onError may receive null, as RefreshPacksTask passes no exception.
 */
package unnamed;

/** Told whether applying a choice worked. */
public interface ResultCallback {
    void onSuccess();

    void onError(Exception e);
}
