/*
 * Mutable state for one print. The constructor sets only primary, so shown starts false and the
 * numbers start at 0.
 */
package unnamed;

/** One print of a footprint trail. */
public class FootStep {
    public boolean shown;
    public boolean primary;
    public float x;
    public float y;
    public int angle;
    public long shownAt;
    public int fadeDuration;

    public FootStep(boolean primary) {
        this.primary = primary;
    }
}
