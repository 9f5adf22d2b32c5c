package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import androidx.appcompat.app.AlertDialog;
import com.da.config.activity.AppRecommendActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewActionListenerTest {

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static View child(View view, int index) {
        return ((ViewGroup) view).getChildAt(index);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void closeButtonsFinishTheirScreensAndTabsTurnPages() {
        AppRecommendActivity recommend = start(AppRecommendActivity.class);
        View ad = child(content(recommend), 1);
        child(ad, 0).performClick();
        assertEquals(View.GONE, ad.getVisibility());
        child(content(recommend), 0).performClick();
        assertTrue(recommend.isFinishing());

        ChoseAppsActivity chooser = start(ChoseAppsActivity.class);
        content(chooser).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());

        DraggableGridViewPagerTestActivity pages = start(DraggableGridViewPagerTestActivity.class);
        child(child(content(pages), 1), 2).performClick();
        assertEquals(2, pages.pager.getCurrentItem());
        child(content(pages), 0).performClick();
        assertTrue(pages.isFinishing());
    }

    @Test
    public void settingRowsToggleTheirSwitchAndCheckBox() {
        ClockSettingActivity clock = start(ClockSettingActivity.class);
        content(clock).performClick();
        assertTrue(clock.binding.wallpaperColorSwitch.isChecked());
        IconShapeSettingActivity shape = start(IconShapeSettingActivity.class);
        child(content(shape), 0).performClick();
        assertTrue(shape.binding.checkBox.isChecked());
    }

    @Test
    public void iconEditSwitchesStoreTheConfigAndNotify() {
        AppUtils.getPrefs(RuntimeEnvironment.getApplication()).edit().putInt("icon_target", 6).apply();
        IconShapeSettingActivity shape = start(IconShapeSettingActivity.class);
        IconEditFragment editor = (IconEditFragment) shape.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        editor.fillColorSwitch.setChecked(true);
        assertTrue(editor.getConfig().getFillColor());
        assertEquals(AppUtils.ACTION_CONFIG_CHANGED, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        editor.targetSwitch.setChecked(true);
        assertEquals(7, editor.getConfig().getTarget());
        editor.targetSwitch.setChecked(false);
        assertEquals(6, editor.getConfig().getTarget());
    }

    @Test
    public void liveWallpaperOptionDialogSavesThePickedOption() {
        LiveWallpaperActivity activity = start(LiveWallpaperActivity.class);
        child(content(activity), 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        assertTrue(((CheckedTextView) list.getAdapter().getView(0, null, list)).isChecked());
        list.performItemClick(null, 2, 2);
        assertEquals(2, LiveWallpaperActivity.getSavedOption(activity));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void customColorDialogGivesThePickedColourOpaqueWithoutAlphaSlider() {
        LiveWallpaperActivity activity = start(LiveWallpaperActivity.class);
        ColorPickerFragment picker = (ColorPickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        picker.color = 0x80336699;
        child(picker.getView(), 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0xff336699, find(dialog.getWindow().getDecorView(), ColorPickerLayout.class).getColor());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xff336699, picker.color);
        assertEquals(0xff336699, AppUtils.getPrefs(activity).getInt(ColorPickerFragment.KEY_COLOR, 0));
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void tagPopupFiltersTheNewThemesAndKeepsTheSelection() throws InterruptedException {
        NewThemeTabActivity activity = start(NewThemeTabActivity.class);
        waitFor(() -> activity.themeAdapter.getCount() == 4);
        activity.rootView.getChildAt(0).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        FlowLayout colors = popup.getContentView().findViewById(R.id.tag_group_color);
        ((CheckBox) colors.getChildAt(0)).setChecked(true);
        popup.getContentView().findViewById(R.id.tag_popup_confirm).performClick();
        assertFalse(popup.isShowing());
        waitFor(() -> activity.themeAdapter.getCount() == 2);
        assertEquals("Ocean", activity.themeAdapter.getItem(0));

        activity.rootView.getChildAt(0).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        colors = popup.getContentView().findViewById(R.id.tag_group_color);
        assertTrue(((CheckBox) colors.getChildAt(0)).isChecked());
        popup.getContentView().findViewById(R.id.tag_popup_cancel).performClick();
        assertFalse(popup.isShowing());
    }
}
