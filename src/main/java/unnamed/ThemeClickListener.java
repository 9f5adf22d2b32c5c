/*
 * Keeps only the theme item and, on any click, starts the preview screen with it from the clicked
 * view's context.
 */
package unnamed;

import android.view.View;

import com.welrovan.theme.store.ThemePreviewActivity;

/**
 * A theme tile of any store list: opens the theme's preview. The first argument tells the tiles
 * apart (a kind, or the row's position); the click is the same for all.
 */
public final class ThemeClickListener implements View.OnClickListener {
    private final ThemeItem item;

    public ThemeClickListener(int kind, Object adapter, ThemeItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ThemePreviewActivity.start(view.getContext(), item);
    }
}
