/*
 * A row that shares its width evenly among swatches; set colors, then call applyColorGroup,
 * because changing the array alone redraws nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** A row of colour swatches, one for each colour of its group. */
public class ColorGroupView extends LinearLayout {
    public int[] colors = new int[0];

    public ColorGroupView(Context context) {
        super(context);
    }

    /** Lays out one swatch for each colour of the group. */
    public void applyColorGroup() {
        // Clearing first makes repeated calls replace the row instead of appending to it; an empty
        // array leaves the row empty.
        removeAllViews();
        for (int color : colors) {
            View swatch = new View(getContext());
            swatch.setBackgroundColor(color);
            // Width 0 with weight 1 splits the row equally: four colours in a 400 px row give 100
            // px swatches.
            addView(swatch, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
