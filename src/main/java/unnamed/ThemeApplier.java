package unnamed;

import android.content.Context;

public final class ThemeApplier {
    public static final String KEY_THEME = "applied_theme_id";

    private ThemeApplier() {
    }

    /** Makes the theme the launcher's current one. */
    public static void apply(Context context, ThemeItem theme) {
        AppUtils.getPrefs(context).edit().putString(KEY_THEME, theme.themeId).apply();
    }
}
