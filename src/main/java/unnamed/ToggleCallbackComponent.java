/*
 * A toggle node. It reports the checked and read-only state it was built with and passes each new
 * value to its listener.
 */
package unnamed;

public final class ToggleCallbackComponent extends ComponentBase implements ToggleCallback {
    public boolean checked;
    public final boolean readOnly;
    public ToggleListener listener;

    public ToggleCallbackComponent(boolean checked, boolean readOnly, ToggleListener listener) {
        this.checked = checked;
        this.readOnly = readOnly;
        this.listener = listener;
    }

    @Override
    public final boolean getReadOnly() {
        return this.readOnly;
    }

    @Override
    public final boolean getChecked() {
        return this.checked;
    }

    @Override
    public final void applyValue(ToggleValue newValue) {
        // The checked field is not changed here. It only changes when code writes it directly, so
        // the listener must handle the update.
        this.listener.invoke(newValue);
    }
}
