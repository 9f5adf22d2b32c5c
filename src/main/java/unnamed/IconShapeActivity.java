/*
 * Reads the applied mask JSON and falls back to a circle option, then adds that option to the
 * controller. A SeekBar maps progress 0..100 to scale 0..1. While dragging, each change goes to
 * the listener's onValueChanging, and the value on release goes to onScaleChanged. The listener is
 * a kind-0 PolyHolder over the controller.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SeekBar;

import com.android.customization.model.mask.IconMaskOption;

import org.json.JSONException;
import org.json.JSONObject;

/** The icon shape screen: the applied shape, whose icon scale a slider sets; where it settles is applied to the launcher. */
public class IconShapeActivity extends Activity {
    public IconMaskController controller;
    public SeekBar scaleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new IconMaskController(this);
        IconMaskOption option = new IconMaskOption("circle");
        try {
            // A null result, bad JSON or a missing key all land in the catch and keep the
            // defaults. If mask_name is read but mask_scale is missing, the new name stays with
            // the default scale.
            JSONObject applied = new JSONObject(controller.readApplied());
            option.iconMaskName = applied.getString("mask_name");
            option.scale = (float) applied.getDouble("mask_scale");
        } catch (JSONException | NullPointerException e) {
            // no shape applied yet: the circle at full size
        }
        // The option is added before the listener is made, so the controller's list already holds
        // it when the first scale change arrives.
        controller.options.add(option);
        ScaleListener listener = new PolyHolder(0, controller);
        scaleBar = new SeekBar(this);
        // Scale 0.85 becomes progress 85. SeekBar's default maximum of 100 clamps any scale above
        // 1 to 100.
        scaleBar.setProgress(Math.round(option.scale * 100));
        scaleBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic progress changes are also passed on.
                listener.onValueChanging(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Only the release commits the scale, so one drag leads to a single onScaleChanged
                // call.
                listener.onScaleChanged(bar.getProgress() / 100f);
            }
        });
        setContentView(scaleBar);
    }
}
