/*
 * Adapts a DisposableOwner to the DisposeHandle interface: dispose calls release on the owner
 * given at construction, and every kind value takes that same call.
 */
package unnamed;

public final class DisposableAdapter implements DisposeHandle {
    public final int kind;
    public final DisposableOwner owner;

    public DisposableAdapter(DisposableOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void dispose() {
        DisposableOwner target = this.owner;
        switch (kind) {
            case 0:
                target.release();
                return;
            default:
                target.release();
                return;
        }
    }
}
