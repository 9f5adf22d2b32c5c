/*
 * Serializable so that an item can travel as an Intent extra; its subclasses' fields have to be
 * serializable as well. The effect key also serves as the display name, so the no-argument
 * constructor leaves both the key and the name null.
 */
package com.liveeffectlib;

import java.io.Serializable;

/** A live effect the user can choose; its subclasses carry what the effect draws. */
public class LiveEffectItem implements Serializable {
    private final String effectKey;

    public LiveEffectItem() {
        this(null);
    }

    public LiveEffectItem(String effectKey) {
        this.effectKey = effectKey;
    }

    /** The key the effect is stored under, or null for an effect that is not stored. */
    public String getEffectKey() {
        return effectKey;
    }

    /** The effect's name: its key. */
    public String getEffectName() {
        return effectKey;
    }
}
