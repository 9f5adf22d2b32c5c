package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ViewActionListenerTest.content;
import static unnamed.ViewActionListenerTest.find;
import static unnamed.ViewActionListenerTest.start;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.slider.Slider;
import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.rgbLight.BreathLight;
import com.liveeffectlib.rgbLight.GL.RGBLightGLSettingActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.WallpaperSetActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's roles of TaggedDelegate, PolyHolder and MultiHolder, each from the screen that owns it. */
@RunWith(RobolectricTestRunner.class)
public class HolderRolesTest {
    private static ViewGroup root(android.app.Activity activity) {
        return (ViewGroup) content(activity);
    }

    @Test
    public void pictureCountIsPickedFromItsRowOrTypedToOpenThePhotoPicker() {
        PictureEffectSettingActivity screen = start(PictureEffectSettingActivity.class);
        root(screen).getChildAt(3).performClick();
        assertEquals("4", screen.getTitle());
        assertEquals(4, screen.getPreferences(0).getInt("picture_count", 0));
        EditText count = (EditText) root(screen).getChildAt(0);
        count.setText("3");
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(3, screen.inputValue);
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void liveEffectScreensTakeTheBrightnessTheSecondColourAndThePickedEffect() {
        RGBLightGLSettingActivity gl = start(RGBLightGLSettingActivity.class);
        find(content(gl), Slider.class).setValue(100);
        assertEquals(100, Color.alpha(gl.previewView.getRGBLightGL().paint.getColor()));

        RGBLightSettingActivity rgb = start(RGBLightSettingActivity.class);
        root(rgb).getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), ColorPickerLayout.class).setColor(Color.GREEN);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GREEN, rgb.previewView.getRGBLight().second);

        LiveEffectSettingActivity effects = start(LiveEffectSettingActivity.class);
        root(effects).getChildAt(1).performClick();
        assertEquals("Breath light", effects.getTitle());
        assertTrue(effects.previewView.getBreathLight() instanceof BreathLight);
    }

    @Test
    public void picMotionHintFadesOnceTapped() {
        PicMotionActivity screen = start(PicMotionActivity.class);
        screen.binding.hintView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertEquals(0f, screen.binding.hintView.getAlpha(), 0f);
    }

    @Test
    public void liveWallpaperTabsTurnThePagerWithThem() {
        LiveWallpaperActivity screen = start(LiveWallpaperActivity.class);
        screen.binding.tabBar.getChildAt(1).performClick();
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        assertTrue(screen.binding.tabBar.getChildAt(1).isSelected());
        screen.binding.tabBar.getChildAt(0).performClick();
        assertEquals(0, screen.binding.viewPager.getCurrentItem());
        assertTrue(screen.binding.tabBar.getChildAt(0).isSelected());
    }

    @Test
    public void iconStudioSlidersSetTheShapesStrokeAndTheLight() {
        MainActivity studio = start(MainActivity.class);
        ViewGroup root = root(studio);
        int first = root.getChildCount() - 5;
        ((SeekbarContainerView) root.getChildAt(first)).views.seekBar.setProgress(250);
        ((SeekbarContainerView) root.getChildAt(first + 1)).views.seekBar.setProgress(128);
        ((SeekbarContainerView) root.getChildAt(first + 2)).views.seekBar.setProgress(200);
        ((SeekbarContainerView) root.getChildAt(first + 4)).views.seekBar.setProgress(7);
        assertEquals(2.5f, studio.shape.getStroke().width, 0f);
        assertEquals(128f, studio.shape.getStroke().getFill().opacity, 0f);
        assertEquals(20f, studio.light.effect().angle, 0f);
        assertEquals(7f, studio.light.effect().opacity, 0f);
    }

    @Test
    public void sidebarItemsAreReorderedByDragging() throws Exception {
        SidebarEditActivity screen = start(SidebarEditActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        screen.list.measure(0, 0);
        screen.list.layout(0, 0, 400, 800);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        String first = screen.items.get(0);
        ((ItemTouchHelper.Callback) callback.get(screen.list.getItemDecorationAt(0)))
                .onMove(screen.list, screen.list.findViewHolderForAdapterPosition(0), screen.list.findViewHolderForAdapterPosition(1));
        assertEquals(first, screen.items.get(1));
    }

    @Test
    public void themeIsAppliedBehindTheProgressScreenWhichThenCloses() throws Exception {
        Intent intent = new Intent().putExtra(ThemeApplier.KEY_THEME, "t1");
        ThemeApplyActivity screen = Robolectric.buildActivity(ThemeApplyActivity.class, intent).setup().get();
        Background.finish();
        assertEquals("t1", AppUtils.getPrefs(screen).getString(ThemeApplier.KEY_THEME, null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storeWallpaperIsSetByItsButton() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "w.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperSetActivity screen = Robolectric.buildActivity(WallpaperSetActivity.class, new Intent().putExtra("path", file.getPath())).setup().get();
        content(screen).performClick();
        assertEquals(1, WallpaperSetActivity.sState);
    }

    @Test
    public void appsDoneIsEnabledOnceEnoughAreChecked() {
        ThemeStoreTest.addApp("a.b");
        SelectAppsActivity screen = start(SelectAppsActivity.class);
        assertFalse(screen.doneButton.isEnabled());
        ((android.widget.CheckBox) root(screen).getChildAt(0)).setChecked(true);
        assertTrue(screen.doneButton.isEnabled());
    }
}
