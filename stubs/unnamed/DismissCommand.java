package unnamed;

import android.view.View;

/** Stand-in for the accessibility dismiss command that Material's SwipeDismissBehavior registers. */
public interface DismissCommand {
    boolean dismissView(View view);
}
