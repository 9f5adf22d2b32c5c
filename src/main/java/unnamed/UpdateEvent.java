/*
 * Carries one final text, which UpdateTarget.update shows.
 */
package unnamed;

/** A new text for an UpdateTarget. */
public class UpdateEvent {
    public final String text;

    public UpdateEvent(String text) {
        this.text = text;
    }
}
