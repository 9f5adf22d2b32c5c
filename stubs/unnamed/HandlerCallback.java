package unnamed;

import android.os.Handler;
import android.os.Message;

/** Stand-in for Material's SnackbarManager handler callback; it handles no message of its own. */
public class HandlerCallback implements Handler.Callback {
    public HandlerCallback(int kind, Object target) {
    }

    @Override
    public boolean handleMessage(Message message) {
        // SnackbarManager's own callback handles its timeout message.
        return false;
    }
}
