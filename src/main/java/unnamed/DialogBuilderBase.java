/*
 * The setters turn resource ids into text through the context at once, store it in params and
 * return the builder for chaining. show then passes every param, with the builder's theme, to an
 * AlertDialog.Builder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Builds an alert dialog from {@link #params}; the setters take string and layout resources. */
public class DialogBuilderBase {
    /**
     * params is public so a caller can set fields that have no setter, such as dialogListener,
     * before show.
     */
    public final DialogParams params = new DialogParams();
    protected final Context context;
    protected final int theme;

    public DialogBuilderBase(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public DialogBuilderBase setTitle(int textId) {
        params.title = context.getText(textId);
        return this;
    }

    public DialogBuilderBase setMessage(int textId) {
        params.message = context.getText(textId);
        return this;
    }

    public DialogBuilderBase setView(int layoutResId) {
        params.viewLayoutResId = layoutResId;
        return this;
    }

    public DialogBuilderBase setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveText = context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public DialogBuilderBase setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeText = context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    /** Creates the dialog from the params and shows it. */
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .setOnDismissListener(params.dialogListener);
        // 0 is never a valid resource id, so it means no custom view; otherwise the dialog
        // inflates the layout itself.
        if (params.viewLayoutResId != 0) {
            builder.setView(params.viewLayoutResId);
        }
        // Builds and shows in one step; each call makes a new dialog from the same params.
        return builder.show();
    }
}
