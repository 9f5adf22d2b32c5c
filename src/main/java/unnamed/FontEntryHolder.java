/*
 * The holder installs its click listener at construction, passing itself to ViewClickDispatcher
 * kind 7, so each holder stays tied to one entry.
 */
package unnamed;

import android.view.View;

import com.welrovan.theme.font.model.FontEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A font row: a click hands its entry to onEntryClick. */
public class FontEntryHolder {
    public final View itemView;
    public final FontEntry entry;
    public final Function1<FontEntry, Unit> onEntryClick;

    public FontEntryHolder(View itemView, FontEntry entry, Function1<FontEntry, Unit> onEntryClick) {
        this.itemView = itemView;
        this.entry = entry;
        this.onEntryClick = onEntryClick;
        itemView.setOnClickListener(new ViewClickDispatcher(7, this));
    }
}
