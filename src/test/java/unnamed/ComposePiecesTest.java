package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.ColorSpace.Named;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposePiecesTest {
    static ColorSpace space(Named name) {
        android.graphics.ColorSpace space = android.graphics.ColorSpace.get(name);
        return space instanceof android.graphics.ColorSpace.Rgb rgb ? new RgbColorSpace(rgb) : new ColorSpace(space);
    }

    @Test
    public void colorTransformConvertsThroughTheD50White() {
        long p3 = new ColorTransform(space(Named.SRGB), space(Named.DISPLAY_P3), 0).convert(Color.pack(1, 0, 0));
        assertArrayEquals(new float[] {0.9175f, 0.2003f, 0.1386f, 1}, new float[] {Color.red(p3), Color.green(p3), Color.blue(p3), Color.alpha(p3)}, 1e-3f);
        // the absolute intent keeps sRGB's own D65 white
        long xyz = new ColorTransform(space(Named.SRGB), space(Named.CIE_XYZ), 3).convert(Color.pack(1, 1, 1));
        assertArrayEquals(new float[] {0.9504f, 1, 1.0889f}, new float[] {Color.red(xyz), Color.green(xyz), Color.blue(xyz)}, 2e-3f);
    }
}
