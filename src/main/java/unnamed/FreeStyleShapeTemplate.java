/*
 * Holds the state of one free-style item's shape on top of ScalableShapeTemplate: the item,
 * whether it can be edited and its colour. Each setter writes its field directly.
 */
package unnamed;

import com.liblauncher.freestyle.FreeStyleSettingActivity;
import com.liblauncher.freestyle.bean.FreeStyleItemBean;

/** The shape of a free-style widget's style, in one colour; editable when its icons can be moved. */
public class FreeStyleShapeTemplate extends ScalableShapeTemplate {
    public final FreeStyleItemBean item;
    /**
     * Starts true, so a new template counts as editable until setEditable(false) is called.
     */
    public boolean editable = true;
    public int color;

    /**
     * Only the item is stored; the activity argument is not read here.
     */
    public FreeStyleShapeTemplate(FreeStyleSettingActivity activity, FreeStyleItemBean item) {
        this.item = item;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
