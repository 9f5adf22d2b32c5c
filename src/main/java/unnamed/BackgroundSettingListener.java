/*
 * A single callback that receives a setting's key and its new float value.
 */
package unnamed;

/** Told when a slider of the icon background editor moves: its key and value. */
public interface BackgroundSettingListener {
    void applyBackgroundSetting(String key, float value);
}
