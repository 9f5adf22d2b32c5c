package com.welrovan.os14.launcher;

import android.content.Context;

import unnamed.PageEffectSettings;
import unnamed.PageTransitionEffect;

/** The home screen's pages (CellLayouts); they turn by the page effect that the user picked. */
public class Workspace extends PagedView {
    private final PageTransitionEffect mPageEffect;

    public Workspace(Context context) {
        super(context);
        mPageEffect = PageEffectSettings.getInstance(false).getEffect(context);
    }

    /** Snaps to the page of this screen (screen ids are page indices), then runs onSnapped. */
    public void snapToScreenId(Runnable onSnapped, long screenId) {
        snapToPage((int) screenId, onSnapped);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mPageEffect.transformPage(this, l);
    }
}
