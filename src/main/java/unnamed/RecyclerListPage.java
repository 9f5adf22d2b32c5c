/*
 * A FrameLayout that creates one RecyclerView in code, keeps it in a Binding holder and adds it as
 * its only child. No adapter is set here, so callers must set one through getBinding before any
 * row shows.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A page that shows one list. */
public class RecyclerListPage extends FrameLayout {
    /**
     * Holds the page's list so it can be reached as getBinding().recyclerView.
     */
    public static final class Binding {
        public RecyclerView recyclerView;
    }

    private final Binding binding = new Binding();

    public RecyclerListPage(Context context) {
        super(context);
        binding.recyclerView = new RecyclerView(context);
        // LinearLayoutManager with only a context lays rows out vertically.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(binding.recyclerView);
    }

    public Binding getBinding() {
        return binding;
    }
}
