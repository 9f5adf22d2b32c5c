/*
 * Holds one TextView in a final field, set once by the constructor.
 */
package unnamed;

import android.widget.TextView;

/** Helps with one text view. */
public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
