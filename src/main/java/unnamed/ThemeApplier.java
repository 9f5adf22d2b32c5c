package unnamed;

import android.content.Context;
import android.content.Intent;

import com.welrovan.theme.store.ThemeApplyActivity;

public final class ThemeApplier {
    public static final String KEY_THEME = "applied_theme_id";

    private ThemeApplier() {
    }

    /** Makes the theme the launcher's current one, on a screen that shows progress meanwhile. */
    public static void apply(Context context, ThemeItem theme) {
        context.startActivity(new Intent(context, ThemeApplyActivity.class).putExtra(KEY_THEME, theme.themeId));
    }
}
