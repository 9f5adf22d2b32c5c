/*
 * A single-method listener for a chosen LiveEffectItem.
 */
package unnamed;

import com.liveeffectlib.LiveEffectItem;

/** Takes the live effect the user picked. */
public interface EffectSelectListener {
    void applyEffect(LiveEffectItem effect);
}
