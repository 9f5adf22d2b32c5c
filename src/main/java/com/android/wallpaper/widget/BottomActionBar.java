/*
 * Keeps each BarAction's button in actions. deselectAll hands every key to an ActionConsumer, and
 * setActionSelected sets one button's selected state.
 */
package com.android.wallpaper.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.EnumMap;

import unnamed.ActionConsumer;
import unnamed.BarAction;

/**
 * The wallpaper picker's bottom action bar: a row of action buttons, each selected or not.
 */
public class BottomActionBar extends LinearLayout {
    /**
     * Static, so one value is shared by every bar in the process.
     */
    public static int barState;
    public final EnumMap<BarAction, View> actions = new EnumMap<>(BarAction.class);

    public BottomActionBar(Context context) {
        super(context);
    }

    public void deselectAll() {
        actions.keySet().forEach(new ActionConsumer(0, this));
    }

    public void setActionSelected(BarAction action, boolean selected) {
        View button = actions.get(action);
        // An action with no registered view is ignored.
        if (button != null) {
            button.setSelected(selected);
        }
    }
}
