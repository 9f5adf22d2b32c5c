package unnamed;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.NewThemeTabActivity;

import java.util.ArrayList;
import java.util.Arrays;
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
        // Each entry is "name|tag,tag,...".
        List<String> names = new ArrayList<>();
        for (String entry : activity.getResources().getStringArray(R.array.new_themes)) {
            String[] parts = entry.split("\\|");
            if (Arrays.asList(parts[1].split(",")).containsAll(activity.selectedTags)) {
                names.add(parts[0]);
            }
        }
        activity.runOnUiThread(() -> {
            if (refresh) {
                activity.themeAdapter.clear();
            }
            activity.themeAdapter.addAll(names);
        });
    }
}
