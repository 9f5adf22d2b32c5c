package unnamed;

import android.view.ViewGroup;

/** Stand-in for the size of Material's extended floating action button in one of its states. */
public interface FabSizeSpec {
    int getWidth();

    int getHeight();

    int getFabSpacing();

    int getFabExtraHeight();

    ViewGroup.LayoutParams createLayoutParams();
}
