/*
 * A text view that keeps its intent and hands clicks to a ViewActionListener built with kind 26
 * and this view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/** An item that starts its intent when clicked. */
public class LaunchItemView extends TextView {
    public final Intent intent;

    public LaunchItemView(Context context, int text, Intent intent) {
        super(context);
        this.intent = intent;
        setText(text);
        setOnClickListener(new ViewActionListener(26, this));
    }
}
