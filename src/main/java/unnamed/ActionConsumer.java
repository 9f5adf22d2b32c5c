/*
 * A single Consumer whose kind, fixed at construction, picks what accept does to the stored
 * target: deselect a bottom bar action, turn a NodeBean into a prime-tagged icon decoration option
 * on a folder binder, or add an Integer to an IntSet. The casts are unchecked, so a target or
 * value that doesn't match the kind makes accept throw ClassCastException.
 */
package unnamed;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.wallpaper.widget.BottomActionBar;
import com.welrovan.os14.launcher.util.IntSet;
import com.lib.request.NodeBean;

import java.util.function.Consumer;

public final class ActionConsumer
implements Consumer {
    /**
     * Picks the branch in accept. Only 0 and 1 have their own cases, and every other value goes to
     * the IntSet branch.
     */
    public final int kind;
    public final Object target;

    public ActionConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                BottomActionBar bar = (BottomActionBar) target;
                BarAction action = (BarAction) value;
                // Passing false clears the selection of the action it receives.
                bar.setActionSelected(action, false);
                return;
            }
            case 1: {
                FolderBinder binder = (FolderBinder) target;
                NodeBean bean = (NodeBean) value;
                IconMarkBean resources = (IconMarkBean) bean.getResources();
                // The preview link is copied onto the resources object before it is wrapped, so
                // the option built next carries it.
                resources.previewUrl = bean.getPreview();
                IconDecOption option = new IconDecOption(bean.getName(), resources);
                option.setPrimeTag(true);
                binder.decorOptions.add(option);
                return;
            }
            default: {
                ((IntSet) target).add((Integer) value);
                return;
            }
        }
    }

    /**
     * Composition comes from the default Consumer helper.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
