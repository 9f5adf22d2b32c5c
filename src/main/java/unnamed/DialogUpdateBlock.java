/*
 * Dismisses the dialog, then shows the message as a short toast, returning Unit without
 * suspending.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Ends an export on the main thread: closes its progress dialog and tells the message. */
public final class DialogUpdateBlock implements Function2<Object, Object, Object> {
    public final ProgressDialog dialog;
    public final ProgressFragment fragment;
    public final String message;

    public DialogUpdateBlock(ProgressDialog dialog, ProgressFragment fragment, String message, Continuation<?> completion, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        dialog.dismiss();
        // requireContext throws if the fragment is no longer attached when the block runs.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
