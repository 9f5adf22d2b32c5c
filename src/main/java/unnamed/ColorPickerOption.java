package unnamed;

import com.android.customization.model.color.ColorOption;

/** The option that opens the colour picker, listed first among the colour options. */
public class ColorPickerOption extends ColorOption {
}
