package unnamed;

import android.os.Handler;
import android.os.Message;

/** Stand-in for Material's SnackbarManager handler callback; it handles no message of its own. */
public class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
