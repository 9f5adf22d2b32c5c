/*
 * Receives player start, stop, pause and resume, plus media details and events.
 */
package unnamed;

public interface PlayerCallbacks {
    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onMetadata(MediaDetails mediaInfo);

    void onEvent(PlayerEvent event);
}
