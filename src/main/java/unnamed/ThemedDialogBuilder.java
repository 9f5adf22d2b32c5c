/*
 * Passes the context and theme straight to DialogBuilderBase and adds nothing of its own.
 */
package unnamed;

import android.content.Context;

/** The settings screens' dialog builder; theme 0 is the app's default dialog theme. */
public class ThemedDialogBuilder extends DialogBuilderBase {

    public ThemedDialogBuilder(Context context, int theme) {
        super(context, theme);
    }
}
