package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/** Stand-in for Material's password toggle end icon delegate: its end icon shows or hides the password; checked while shown. */
public class PasswordToggleDelegate extends EndIconHandler {
    public final EditText editText;

    public PasswordToggleDelegate(EndIconHost host, EditText editText) {
        super(host);
        this.editText = editText;
        host.endIconView.setOnClickListener(new ViewClickDispatcher(17, this));
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        refreshIconState();
    }

    public void refreshIconState() {
        host.endIconView.setChecked(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override
    public void clearEndIconListeners() {
        host.endIconView.setOnClickListener(null);
    }
}
