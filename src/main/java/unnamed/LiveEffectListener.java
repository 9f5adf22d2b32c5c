/*
 * Callback taking one LiveEffectItem; the interface keeps nothing.
 */
package unnamed;

import com.liveeffectlib.LiveEffectItem;

/** Told which live effect was chosen. */
public interface LiveEffectListener {
    void setLiveEffect(LiveEffectItem item);
}
