/*
 * Holds the decoration options. bind hands each fetched NodeBean to ActionConsumer kind 1 along
 * with this binder.
 */
package unnamed;

import com.android.customization.model.decorator.IconDecOption;

import com.lib.request.NodeBean;

import java.util.ArrayList;
import java.util.List;

/** Loads the icon decorations that the decoration list shows. */
public class FolderBinder {
    public final ArrayList<IconDecOption> decorOptions = new ArrayList<>();

    /** Adds the fetched decorations, each marked prime. */
    public void bind(List<NodeBean> fetched) {
        // decorOptions is not cleared first, so repeated binds append; an empty list adds nothing.
        fetched.forEach(new ActionConsumer(1, this));
    }
}
