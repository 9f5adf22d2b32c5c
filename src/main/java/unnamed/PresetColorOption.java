package unnamed;

import com.android.customization.model.color.ColorOption;

/** A preset colour of the colour screen. */
public class PresetColorOption extends ColorOption {
}
