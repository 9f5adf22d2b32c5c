/*
 * A mutable flag; setActive only assigns it, and the field is public for direct reads.
 */
package unnamed;

/** Whether something is active. */
public class ActiveStateHolder {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
