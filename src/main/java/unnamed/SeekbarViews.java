/*
 * Plain holder; seekBar stays null until whoever builds the slider assigns it.
 */
package unnamed;

import android.widget.SeekBar;

/** The views of a studio slider. */
public class SeekbarViews {
    public SeekBar seekBar;
}
