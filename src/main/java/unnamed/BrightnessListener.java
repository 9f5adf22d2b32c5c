/*
 * A single callback that receives the slider's progress as the brightness value.
 */
package unnamed;

/** Takes the brightness picked on a slider. */
public interface BrightnessListener {
    void setBrightness(int progress);
}
