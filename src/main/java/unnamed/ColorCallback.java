package unnamed;

import com.android.customization.model.color.ColorSectionController;

/** Told when a colour is applied; kind 18: the colour section's list shows the applied colour. */
public class ColorCallback {
    public final int kind;
    public final Object target;

    public ColorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onSuccess() {
        ((ColorSectionController) ((MultiRoleWrapper) target).obj).primaryAdapter.notifyDataSetChanged();
    }
}
