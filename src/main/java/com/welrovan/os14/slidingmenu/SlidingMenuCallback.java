/*
 * A page callback that is also told, through notifyShown, when its side page shows.
 */
package com.welrovan.os14.slidingmenu;

import unnamed.PageCallback;

/** A side page of the sliding menu, told when it comes into view. */
public interface SlidingMenuCallback extends PageCallback {
    void notifyShown();
}
