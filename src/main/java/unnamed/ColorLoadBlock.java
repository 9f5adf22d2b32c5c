/*
 * A coroutine block in the shape of a Function2 of scope and continuation. invoke ignores both,
 * runs loadColorOptions and returns Unit, so it finishes without suspending.
 */
package unnamed;

import com.android.customization.model.color.ColorSectionController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Loads the colour section's options, off the main thread. */
public final class ColorLoadBlock implements Function2<Object, Object, Object> {
    public final ColorSectionController section;

    public ColorLoadBlock(ColorSectionController section, Continuation<?> completion, int kind) {
        this.section = section;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        section.loadColorOptions();
        return Unit.INSTANCE;
    }
}
