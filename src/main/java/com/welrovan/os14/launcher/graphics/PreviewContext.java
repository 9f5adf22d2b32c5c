/*
 * Context wrapper that carries a list of AutoCloseable resources; onDestroy closes them in
 * insertion order and then empties the list.
 */
package com.welrovan.os14.launcher.graphics;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;

/** The context of a launcher preview: it keeps the preview's own resources and closes them when the preview ends. */
public class PreviewContext extends ContextWrapper {
    public final ArrayList<AutoCloseable> resources = new ArrayList<>();

    public PreviewContext(Context base) {
        super(base);
    }

    public void onDestroy() {
        for (AutoCloseable resource : resources) {
            try {
                // An exception from one resource does not stop the others from closing.
                resource.close();
            } catch (Exception e) {
                // a resource that fails to close is dropped all the same
            }
        }
        // Clearing the list means a second onDestroy closes nothing again.
        resources.clear();
    }
}
