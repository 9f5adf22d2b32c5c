/*
 * Gives the built-in compose widgets as a new list of names.
 */
package com.welrovan.os14.launcher.widget;

import java.util.ArrayList;

/** The compose widgets that the app has built in. */
public final class ComposeWidgetReqUtil {
    private ComposeWidgetReqUtil() {
    }

    /** The built-in compose widgets, by name. */
    public static ArrayList getXmodelComposeInternalBeans() {
        // A new list is made on each call, so a caller can change it without affecting later
        // calls.
        ArrayList beans = new ArrayList();
        beans.add("Clock");
        beans.add("Weather");
        beans.add("Calendar");
        return beans;
    }
}
