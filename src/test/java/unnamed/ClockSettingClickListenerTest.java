package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.liveeffectlib.clock.OrdinaryClockSettingActivity;
import com.liveeffectlib.colorpicker.ColorPickerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClockSettingClickListenerTest {
    @Test
    public void colourSlotOpensTheColourDialogAndThePickLandsInThatSlot() {
        OrdinaryClockSettingActivity clock = Robolectric.buildActivity(OrdinaryClockSettingActivity.class).setup().get();
        ImageView slot = (ImageView) ((ViewGroup) clock.colorRow.getParent()).getChildAt(3);
        slot.performClick();
        ColorSelectDialog dialog = (ColorSelectDialog) ShadowDialog.getLatestDialog();
        // The alpha slider is shown, so the picked colour keeps its alpha.
        ViewActionListenerTest.find(dialog.getWindow().getDecorView(), ColorPickerLayout.class).setColor(0x80112233);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[] {0, 0x80112233}, clock.pairColors);
        assertArrayEquals(clock.pairColors, clock.clockItem.pairColors);
        assertArrayEquals(clock.pairColors, clock.clockView.getSimpleOrdinaryClock().pairColors);
        assertEquals(0x80112233, ((ColorDrawable) slot.getDrawable()).getColor());
    }
}
