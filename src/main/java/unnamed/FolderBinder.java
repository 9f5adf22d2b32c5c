package unnamed;

import com.android.customization.model.decorator.IconDecOption;

import java.util.ArrayList;

/** Loads the icon decorations that the decoration list shows. */
public class FolderBinder {
    public final ArrayList<IconDecOption> decorOptions = new ArrayList<>();
}
