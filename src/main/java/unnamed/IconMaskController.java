package unnamed;

import android.content.Context;

import com.android.customization.model.mask.IconMaskOption;

import java.util.ArrayList;
import java.util.List;

/** The icon shape screen's controller: the shapes the user edits, applied through the settings provider. */
public class IconMaskController {
    public final Context context;
    public final IconMaskRepository repository;
    public final List<IconMaskOption> options = new ArrayList<>();

    public IconMaskController(Context context) {
        this.context = context;
        repository = new IconMaskRepository(new ContentSource(context, new SettingsUriBuilder(context)));
    }
}
