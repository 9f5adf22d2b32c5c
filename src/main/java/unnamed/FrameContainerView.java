/*
 * Builds its content in code with one AddImageView and gives it the id frame_content.
 * collectAddImageViews walks any view tree depth first, in child order.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.R;
import com.widgetbox.lib.framewidget.AddImageView;

import java.util.ArrayList;

/** The frame being edited: its content (the frame with its photo slots) and the file it is saved to. */
public class FrameContainerView extends FrameLayout {
    /** Where the framed picture is saved; null until a frame is chosen. */
    public String framePath;
    public final FrameLayout content;

    public FrameContainerView(Context context) {
        super(context);
        content = new FrameLayout(context);
        content.setId(R.id.frame_content);
        content.addView(new AddImageView(context));
        addView(content);
    }

    /** Adds every photo slot under the view to the list. */
    public static void collectAddImageViews(View view, ArrayList list) {
        // A slot is added without looking inside it, and views that are not groups are skipped;
        // content holding one AddImageView yields exactly that slot.
        if (view instanceof AddImageView) {
            list.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectAddImageViews(group.getChildAt(i), list);
            }
        }
    }
}
