package com.liveeffectlib;

import java.io.Serializable;

/** A live effect the user can choose; its subclasses carry what the effect draws. */
public class LiveEffectItem implements Serializable {
}
