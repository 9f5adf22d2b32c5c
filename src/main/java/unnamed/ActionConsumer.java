package unnamed;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.android.wallpaper.widget.BottomActionBar;
import com.welrovan.os14.launcher.util.IntSet;
import com.lib.request.NodeBean;

import java.util.function.Consumer;

/**
 * A consumer whose behaviour is chosen by kind; the argument must match the type the branch casts
 * to. Any kind other than 0 or 1 adds the argument to an IntSet.
 */
public final class ActionConsumer
implements Consumer {
    public final int kind;
    public final Object target;

    public ActionConsumer(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        int n = this.kind;
        Object a = this.target;
        switch (n) {
            case 0: {
                BottomActionBar bar = (BottomActionBar) a;
                BarAction action = (BarAction) object;
                int barState = BottomActionBar.barState;
                bar.setActionSelected(action, false);
                return;
            }
            case 1: {
                FolderBinder binder = (FolderBinder) a;
                NodeBean bean = (NodeBean) object;
                IconMarkBean resources = (IconMarkBean) bean.getResources();
                // The preview URL is copied into the resources before the option wraps them.
                resources.previewUrl = bean.getPreview();
                IconDecOption option = new IconDecOption(bean.getName(), resources);
                option.setPrimeTag(true);
                binder.decorOptions.add(option);
                return;
            }
            default: {
                ((IntSet) a).add((Integer) object);
                return;
            }
        }
    }

    /**
     * Composition comes from the default Consumer helper; kind is read but does not affect it.
     */
    public Consumer andThen(Consumer consumer) {
        int n = this.kind;
        return Consumer.super.andThen(consumer);
    }
}
