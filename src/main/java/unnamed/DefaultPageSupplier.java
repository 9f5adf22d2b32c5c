/*
 * A supplier that picks a page index from the controller's preset list.
 */
package unnamed;

import com.android.customization.model.color.ColorSectionController;

import java.util.function.Supplier;

/** The colour page to show when the applied colour's page is unknown: the presets' page, or the custom one when there are no presets. */
public class DefaultPageSupplier implements Supplier<Integer> {
    private final ColorSectionController controller;

    public DefaultPageSupplier(ColorSectionController controller) {
        this.controller = controller;
    }

    @Override
    public Integer get() {
        // The list is read on each get, so the result follows the current list: an empty
        // presetList gives 1, and any presets give 0.
        return controller.presetList.isEmpty() ? 1 : 0;
    }
}
