/*
 * A TextView that keeps a Callback and sends its own click through ViewActionListener with kind 27
 * and itself; text is a string resource id.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/** An item that runs its callback when clicked. */
public class ActionItemView extends TextView {
    public final Callback callback;

    public interface Callback {
        void onAction();
    }

    public ActionItemView(Context context, int text, Callback callback) {
        super(context);
        this.callback = callback;
        setText(text);
        setOnClickListener(new ViewActionListener(27, this));
    }
}
