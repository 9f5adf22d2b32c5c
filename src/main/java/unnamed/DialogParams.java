/*
 * A mutable bag of dialog settings filled by DialogBuilderBase. Unset fields stay null, and
 * viewLayoutResId 0 means no custom view.
 */
package unnamed;

import android.content.DialogInterface;

/** What a dialog builder collects before it shows the dialog. */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public int viewLayoutResId;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    /** Told when the dialog goes away, by a button, back or a touch outside. */
    public DialogInterface.OnDismissListener dialogListener;
}
