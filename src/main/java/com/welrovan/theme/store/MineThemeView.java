package com.welrovan.theme.store;

import android.content.Context;
import android.widget.FrameLayout;

/** The theme store's "Mine" page: the user's own themes and wallpapers. */
public class MineThemeView extends FrameLayout {
    public static int sIndex;
    public final Context context;

    public MineThemeView(Context context) {
        super(context);
        this.context = context;
    }

    /** Lists the themes found on the device again. */
    public void refreshThemes() {
    }
}
