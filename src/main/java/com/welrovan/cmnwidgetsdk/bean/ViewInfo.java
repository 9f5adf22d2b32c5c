/*
 * Holds one view's id from a widget layout, fixed at construction and read through its getter.
 */
package com.welrovan.cmnwidgetsdk.bean;

/** A view of a compose widget, by its id in the widget's layout. */
public class ViewInfo {
    private final String view_id;

    public ViewInfo(String viewId) {
        view_id = viewId;
    }

    public String getView_id() {
        return view_id;
    }
}
