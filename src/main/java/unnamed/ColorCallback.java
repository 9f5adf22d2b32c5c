/*
 * Refreshes the colour section's rows once a colour is applied. It reaches the controller through
 * the wrapper held in target and tells the primary adapter that its data changed.
 */
package unnamed;

import com.android.customization.model.color.ColorSectionController;

/** Told when a colour is applied; kind 18: the colour section's list shows the applied colour. */
public class ColorCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public ColorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Target must be a MultiRoleWrapper whose obj is a ColorSectionController; anything else fails
     * here with a ClassCastException.
     */
    @Override
    public void onSuccess() {
        ((ColorSectionController) ((MultiRoleWrapper) target).obj).primaryAdapter.notifyDataSetChanged();
    }

    /** The colour was not written: the list stays as it was. */
    @Override
    public void onError(Exception e) {
    }
}
