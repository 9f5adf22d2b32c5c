/*
 * A SurfaceView that keeps its own copy of the list of targets handed to it.
 */
package com.welrovan.live2dndk.pet;

import android.content.Context;
import android.view.SurfaceView;

import java.util.ArrayList;

/** The pets live effect: pets that walk to the targets on the screen. */
public class PetsSurfaceView extends SurfaceView {
    private final ArrayList spatialTargets = new ArrayList();

    public PetsSurfaceView(Context context) {
        super(context);
    }

    /** The places (Rect) that the pets walk to. */
    public void setSpatialTargets(ArrayList targets) {
        // The old targets are replaced as a whole, and copying the entries means later changes to
        // the caller's list do not reach this view.
        spatialTargets.clear();
        spatialTargets.addAll(targets);
    }
}
