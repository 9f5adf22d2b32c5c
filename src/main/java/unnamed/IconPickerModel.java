/*
 * A plain model shared with the picker activity: the context, the root view, a raw list of items
 * that starts empty, and an adapter that the activity sets later.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The icon pack picker page: its packs (IconPack2Option), their list and the page dots under root. */
public class IconPickerModel {
    public final Context context;
    public final View root;
    public final ArrayList items = new ArrayList();
    /**
     * Null until the activity assigns it.
     */
    public RecyclerView.Adapter adapter;

    public IconPickerModel(Context context, View root) {
        this.context = context;
        this.root = root;
    }
}
