/*
 * An ImageView for a compose widget, with one static type value shared by every instance.
 */
package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.widget.ImageView;

/** A compose widget on the workspace: the picture of its content. */
public class NewComposeWidgetView extends ImageView {
    /**
     * Static, so setting it changes the value for all instances at once.
     */
    public static int sWidgetType;

    public NewComposeWidgetView(Context context) {
        super(context);
    }
}
