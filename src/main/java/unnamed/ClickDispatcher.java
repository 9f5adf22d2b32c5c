/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores an
 * action number and a target object. onClick switches on that number, casts the target to the type
 * the matching case expects, and runs that screen's response, such as closing an activity,
 * clearing a search field, showing a bottom sheet, sending an in-app broadcast or resetting a
 * slider. Both fields are final, so an instance always does the same thing, and an action outside
 * 0 to 28 falls through to the theme-search handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.search.SearchActivity;
import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.bean.ColorInfo;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity;
import com.welrovan.os14.launcher.hide.HideAppsShowActivity;
import com.welrovan.os14.launcher.setting.pref.AppCompatPreferenceActivity;
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.welrovan.theme.store.view.ThemeFeedView;
import com.videoclip.MainActivity;
import com.weather.widget.LiuDigtalClock;

/** Shared click listener; {@code action} selects which handler runs on {@code target}. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The object the chosen case acts on; its runtime type must match what the case for action
     * casts it to, or the click throws ClassCastException.
     */
    public final Object target;
    /**
     * Case number read by onClick; values 0 to 28 have their own cases and every other value runs
     * the default case.
     */
    public final int action;
    public ClickDispatcher(int action, Object target) {
        this.action = action; this.target = target;
    }

    /**
     * The clicked view is ignored by every case except 12, which passes it on to
     * LiuDigtalClock.handleClick.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ((AppCompatPreferenceActivity) target).finish();
                break;
            }
            case 1: {
                // Nothing happens when the controller has no input field; when it has one,
                // onTextCleared runs even if getText returned null.
                SearchInputController controller = (SearchInputController) target;
                EditText input = controller.inputField;
                if (input != null) {
                    Editable text = input.getText();
                    if (text != null) text.clear();
                    controller.onTextCleared();
                }
                break;
            }
            case 2: {
                ((ClockSettingActivity) target).finish();
                break;
            }
            case 3: {
                // Opens a color picker over this color edit sheet: the picker uses the sheet's
                // parent fragment manager, starts from the sheet's color info in mode 1, and
                // reports back through a ColorSelectCallback bound to this sheet.
                ColorEditBottomSheet sheet = (ColorEditBottomSheet) target;
                FragmentManager fragmentManager = sheet.getParentFragmentManager();
                ColorInfo info = sheet.getColorInfo();
                ColorSelectCallback callback = new ColorSelectCallback(1, sheet);
                ColorSelectSheet colorSelectSheet = new ColorSelectSheet();
                colorSelectSheet.mode = 1;
                colorSelectSheet.colorInfo = info;
                colorSelectSheet.callback = callback;
                colorSelectSheet.show(fragmentManager, "ColorSelectFragment");
                break;
            }
            case 4: {
                ((ActivityNavigator) target).navigate();
                break;
            }
            case 5: {
                ((ListRefresher) target).refresh();
                break;
            }
            case 6: {
                // The sheet's current configuration is read and applied first, and only then is
                // the sheet closed.
                FlipWidgetConfigBottomSheet sheet = ((FlipWidgetConfigHolder) target).sheet;
                FlipWidgetConfigBottomSheet.applyConfig(sheet, FlipWidgetConfigBottomSheet.currentConfig(sheet));
                FlipWidgetConfigBottomSheet.close(sheet);
                break;
            }
            case 7: {
                FolderSuperConfigActivity.handleButtonClick((FolderSuperConfigActivity) target);
                break;
            }
            case 8: {
                PhotoPreviewView photoView = (PhotoPreviewView) target;
                // Runs only when the view sits in a context that implements FocusAware; any
                // exception from the focus calls is caught and dropped, so the click then simply
                // ends.
                if (photoView.getContext() instanceof FocusAware) {
                    try {
                        photoView.attacher.onPhotoViewFocusedCompat(photoView);
                        Context context = photoView.getContext();
                        ((FocusAware) context).runWhenFocused(new FocusRunnable(27, photoView));
                    } catch (Exception ignore) {
                    }
                }
                break;
            }
            case 9: {
                HideAppsShowActivity.handleButtonClick((HideAppsShowActivity) target);
                break;
            }
            case 10: {
                HomeActivity activity = (HomeActivity) target;
                // setPackage limits the apply_icon_pack broadcast to receivers in this app's own
                // package.
                Intent intent = new Intent("apply_icon_pack");
                intent.setPackage(activity.getApplication().getPackageName());
                activity.sendBroadcast(intent);
                break;
            }
            case 11: {
                SectionHolder binder = (SectionHolder) target;
                // The bottom sheet opens only while StateChecks.isAllowed accepts the binder's
                // state, and binder.activity must be an AppCompatActivity for the cast to succeed.
                if (StateChecks.isAllowed(binder.state)) {
                    ActivityNavigator.showBottomSheet(((AppCompatActivity) binder.activity).getSupportFragmentManager(), 0, binder.selection);
                }
                break;
            }
            case 12: {
                LiuDigtalClock.handleClick((LiuDigtalClock) target, view);
                break;
            }
            case 13: {
                // Both feed views open the store the same way and differ only in the section
                // string, LIVE_WALLPAPER here and THEME in case 27.
                KKStoreTabHostActivity.startStore(((LiveWallpaperFeedView) target).getContext(), "LIVE_WALLPAPER", 0, false);
                break;
            }
            case 14: {
                // Shows the icon pack chooser in the fragment's parent fragment manager, with an
                // IconPackSelectCallback bound to this fragment as its listener.
                Fragment fragment = (IconPackFragment) target;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                IconPackSelectCallback callback = new IconPackSelectCallback(9, fragment);
                IconPackSelectSheet iconPackSelectSheet = new IconPackSelectSheet();
                iconPackSelectSheet.listener = callback;
                iconPackSelectSheet.show(fragmentManager, "IconPackSelectFragment");
                break;
            }
            case 15: {
                ((MainActivity) target).startForRequest(1001);
                break;
            }
            case 16: {
                com.google.android.material.datepicker.n picker = (com.google.android.material.datepicker.n) target;
                picker.A.setEnabled(picker.i().v());
                picker.y.toggle();
                picker.n = picker.n == 1 ? 0 : 1;
                picker.m(picker.y);
                picker.l();
                break;
            }
            case 17: {
                ((NotificationToolbarMoreActivity) target).activity.finish();
                break;
            }
            case 18: {
                break;
            }
            case 19: {
                SearchActivity activity = (SearchActivity) target;
                // Resets the search screen to its idle look: the field is emptied, the empty-state
                // and recent views are shown, and the clear button is hidden.
                activity.binding.searchEdit.setText("");
                activity.binding.emptyStateView.setVisibility(View.VISIBLE);
                activity.binding.recentView.setVisibility(View.VISIBLE);
                activity.binding.clearButton.setVisibility(View.GONE);
                break;
            }
            case 20: {
                SeekbarContainerView container = (SeekbarContainerView) target;
                final SeekbarViews v = container.views;
                String name = container.featureKey;
                // Restores the slider to the default for its feature key; for example angle goes
                // to 180, opacity to 255 and horizon_dist to 0.
                switch (name) {
                    case "position_1" -> {
                        int defaultValue = 50;
                        v.seekBar.setProgress(defaultValue);
                    }
                    case "position_2" -> {
                        int defaultValue = 50;
                        v.seekBar.setProgress(defaultValue);
                    }
                    case "horizon_dist" -> {
                        int defaultValue = 0;
                        v.seekBar.setProgress(defaultValue);
                    }
                    case "vertical_dist" -> {
                        int defaultValue = 2;
                        v.seekBar.setProgress(defaultValue);
                    }
                    case "scale" -> {
                        int defaultValue = 100;
                        v.seekBar.setProgress(defaultValue);
                    }
                    case "width" -> {
                        int defaultValue = 18;
                        v.seekBar.setProgress(defaultValue);
                    }
                    case "opacity" -> {
                        int defaultValue = 255;
                        v.seekBar.setProgress(defaultValue);
                    }
                    case "radius" -> {
                        int defaultValue = 50;
                        v.seekBar.setProgress(defaultValue);
                    }
                    case "move_y" -> {
                        int defaultValue = 50;
                        v.seekBar.setProgress(defaultValue);
                    }
                    case "move_x" -> {
                        int defaultValue = 50;
                        v.seekBar.setProgress(defaultValue);
                    }
                    case "angle" -> {
                        int defaultValue = 180;
                        v.seekBar.setProgress(defaultValue);
                    }
                    default -> {
                        // Unknown feature; leave as-is.
                    }
                }
                // A saved initialProgress overrides the default, with -1 meaning none was saved;
                // for example key scale with initialProgress 40 first sets 100 and then ends at
                // 40, and for a key with no case this is the only step that can change the
                // progress.
                if (container.initialProgress != -1) {
                    v.seekBar.setProgress(container.initialProgress);
                }
                break;
            }
            case 21: {
                SelectAppsActivity activity = (SelectAppsActivity) target;
                // The result is set before finish so the caller receives RESULT_CANCELED when this
                // activity closes.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            }
            case 22: {
                ((SetDefaultLauncherActivity) target).finish();
                break;
            }
            case 23: {
                PanelController panel = (PanelController) target;
                // closing is set to true before the behavior state changes and update runs, so
                // both happen with the flag already set.
                panel.closing = true;
                panel.behavior.setState(1);
                panel.update(false, false, false);
                break;
            }
            case 24: {
                // Cases 24 and 26 open the same color edit sheet in the fragment's child fragment
                // manager; 24 passes the edit target's color and 26 its fill.
                ColorEditFragment fragment = (ColorEditFragment) target;
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                ColorInfo color = fragment.getEditTarget().getColor();
                final ColorEditBottomSheet sheet = new ColorEditBottomSheet();
                sheet.colorInfo = color;
                sheet.show(fragmentManager, "ColorEditBottomSheetFragment");
                break;
            }
            case 25: {
                final Context context = ((SidebarLayoutCustom) target).getContext();
                // The sidebar editor is always started with isDark set to false.
                Intent intent = new Intent(context, SidebarEditActivity.class);
                intent.putExtra("isDark", false);
                context.startActivity(intent);
                break;
            }
            case 26: {
                FillEditFragment fragment = (FillEditFragment) target;
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                ColorInfo fill = fragment.getEditTarget().getFill();
                final ColorEditBottomSheet sheet = new ColorEditBottomSheet();
                sheet.colorInfo = fill;
                sheet.show(fragmentManager, "ColorEditBottomSheetFragment");
                break;
            }
            case 27: {
                KKStoreTabHostActivity.startStore(((ThemeFeedView) target).getContext(), "THEME", 0, false);
                break;
            }
            case 28: {
                ThemePreviewAdapter broadcaster = (ThemePreviewAdapter) target;
                // Sends goto_categories_action as a broadcast limited to the activity's own
                // package.
                Intent intent = new Intent();
                intent.setAction("goto_categories_action");
                intent.setPackage(broadcaster.activity.getPackageName());
                broadcaster.activity.sendBroadcast(intent);
                break;
            }
            default: {
                // When the search input holds text, a click clears it and swaps the result list
                // back for the main content; a click on an empty input finishes the activity, so a
                // filled field needs two clicks to leave.
                ThemeSearchMainActivity activity = (ThemeSearchMainActivity) target;
                if (activity.getBinding().searchInput.getText().length() > 0) {
                    activity.getBinding().searchInput.setText("");
                    activity.getBinding().resultList.setVisibility(View.GONE);
                    activity.getBinding().mainContent.setVisibility(View.VISIBLE);
                } else {
                    activity.finish();
                }
                break;
            }
        }
    }
}
