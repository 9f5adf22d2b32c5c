package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SeekBar;

import com.android.customization.model.mask.IconMaskOption;

/** The icon shape screen: a slider scales the icon inside its shape; where it settles is applied to the launcher. */
public class IconShapeActivity extends Activity {
    public IconMaskController controller;
    public SeekBar scaleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new IconMaskController(this);
        controller.options.add(new IconMaskOption("circle"));
        ScaleListener listener = new PolyHolder(0, controller);
        scaleBar = new SeekBar(this);
        scaleBar.setProgress(100);
        scaleBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                listener.onValueChanging(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                listener.onScaleChanged(bar.getProgress() / 100f);
            }
        });
        setContentView(scaleBar);
    }
}
