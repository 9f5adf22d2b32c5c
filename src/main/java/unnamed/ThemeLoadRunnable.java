/*
 * Filters the themes saved on the device by the activity's selected tags on whatever thread runs
 * it. It then hands the matches and their display names to the activity on the UI thread, where
 * its lists may be touched.
 */
package unnamed;

import com.welrovan.theme.store.NewThemeTabActivity;

import java.util.ArrayList;
import java.util.List;

/** Loads the themes of the new-themes tab that carry every selected tag, and shows them. */
public class ThemeLoadRunnable implements Runnable {
    private final NewThemeTabActivity activity;
    private final boolean refresh;
    private final int page;

    public ThemeLoadRunnable(NewThemeTabActivity activity, boolean refresh, int page) {
        this.activity = activity;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public void run() {
        // the store's themes on the device whose theme.json lists every selected tag
        List<ThemeItem> themes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ThemeItem theme : ThemePaths.themes(activity)) {
            // An empty selection admits every theme. Otherwise a theme without tags never matches,
            // and one tagged a, b, c matches a selection of a and c.
            if (activity.selectedTags.isEmpty() || theme.tags != null && theme.tags.containsAll(activity.selectedTags)) {
                themes.add(theme);
                // Themes without a name are listed by their folder id.
                names.add(theme.name != null ? theme.name : theme.themeId);
            }
        }
        activity.runOnUiThread(() -> {
            // refresh replaces what is shown; otherwise the matches are appended after those
            // already listed.
            if (refresh) {
                activity.themes.clear();
                activity.themeAdapter.clear();
            }
            activity.themes.addAll(themes);
            activity.themeAdapter.addAll(names);
        });
    }
}
