package unnamed;

import com.android.customization.model.color.ColorOption;

/** A colour bundle (a theme's set of colours) of the colour screen. */
public class BundleColorOption extends ColorOption {
}
