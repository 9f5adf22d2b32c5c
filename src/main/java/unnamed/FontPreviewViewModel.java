/*
 * The state lives in a ViewModel, so entry and applyResult survive configuration changes; entry
 * stays null until set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.welrovan.theme.font.model.FontEntry;

/** The font preview's state: the font shown and the results of applying it. */
public class FontPreviewViewModel extends ViewModel {
    public FontEntry entry;
    public final ResultStream applyResult = new ResultStream();
}
