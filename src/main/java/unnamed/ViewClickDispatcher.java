/*
 * Routes clicks from many unrelated screens through one listener. The constructor stores an
 * integer kind and a target object. onClick switches on the kind, casts the target to the type
 * that case expects, and runs that screen's action: finishing an activity, opening a sheet, dialog
 * or other activity, saving settings, or toggling view state. Kinds 0 to 28 have their own cases;
 * any other value goes to the default branch, which expects a GuideCallback target.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerControlView;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.example.feedback_client.FeedbackFAQActivity;
import com.example.search.CardManager;
import com.example.search.SearchActivity;
import com.iconlib.edit.studio.HomeActivity;
import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.ColorInfo;
import com.iconlib.edit.studio.bean.IconConfig;
import com.welrovan.os14.launcher.ABCPrimeFeaturesPrefActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.PrimeSubsectionActivity;
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity;
import com.welrovan.os14.launcher.folder.FolderSuperLayout;
import com.welrovan.os14.launcher.font.XLauncherFontApplier;
import com.welrovan.os14.launcher.guide.SetDefaultLauncherActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;
import com.welrovan.os14.widget.ParallaxWallpaperDisplayWidgetView;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.font.model.FontEntry;
import com.welrovan.theme.font.preview.FontPreviewActivity;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.view.WallpaperFeedView;
import com.liblauncher.launcherguide.HomeReset;
import com.liblauncher.wallpaperwall.WallpaperWallGuideActivity;
import com.liblauncher.wallpaperwall.service.WallpaperWallServices;
import com.widgetbox.lib.framewidget.AddImageView;
import com.widgetbox.lib.framewidget.FrameEditActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/** Shared click listener; {@code kind} selects which target and action a click is routed to. */
public final class ViewClickDispatcher implements View.OnClickListener {
  public final int kind;
  /**
   * Its runtime type must match the cast used by the case for kind. Nothing checks this at
   * construction, so a mismatch throws ClassCastException only when the view is clicked.
   */
  public final Object target;

  public ViewClickDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0 -> ABCPrimeFeaturesPrefActivity.handleClick(((ABCPrimeFeaturesPrefActivity) this.target));
      case 1 -> {
        Activity activity = (Activity) this.target;
        activity.onBackPressed();
      }
      case 2 -> {
        ClockSettingActivity activity = (ClockSettingActivity) this.target;
        // commit writes the wallpaper-color preference synchronously, so it is stored before any
        // update broadcast goes out below.
        AppUtils.getPrefs(activity).edit().putBoolean("clock_color_adapter_wallpaper", activity.colorAdapterWallpaper).commit();
        // For source 101, the theme is applied and broadcast only when widgetId is not -1, and the
        // broadcast also carries the drop-widget flag. For any other source, the theme is always
        // applied and broadcast. In both cases the activity finishes.
        if (activity.source != 101) {
          SettingData.setWidgetClockThemeKey(activity, activity.themeKey);
          activity.themeChanged = true;
          activity.sendBroadcast(new Intent("action_clock_view_update").setPackage("com.welrovan.os14.launcher"));
        } else {
          if (activity.widgetId != -1) {
            SettingData.setWidgetClockThemeKey(activity, activity.themeKey);
            activity.themeChanged = true;
            Intent intent = new Intent("action_clock_view_update");
            intent.putExtra("extra_is_drop_widget", activity.isDropWidget);
            intent.setPackage("com.welrovan.os14.launcher");
            activity.sendBroadcast(intent);
          }
        }
        activity.finish();
      }
      case 3 -> {
        ColorEditBottomSheet editSheet = (ColorEditBottomSheet) this.target;
        FragmentManager fragmentManager = editSheet.getParentFragmentManager();
        fragmentManager.getClass();
        ColorInfo colorInfo = editSheet.getColorInfo();
        ColorSelectCallback action = new ColorSelectCallback(0, editSheet);
        // The color picker is set up through its fields before show: mode 0, the edit sheet's
        // current color info, and a callback that holds the edit sheet.
        ColorSelectSheet sheet = new ColorSelectSheet();
        sheet.mode = 0;
        sheet.colorInfo = colorInfo;
        sheet.callback = action;
        sheet.show(fragmentManager, "ColorSelectFragment");
      }
      case 4 -> {
        ActivityNavigator navigator = (ActivityNavigator) this.target;
        FragmentManager fm = navigator.getActivity().getSupportFragmentManager();
        WallpaperRecommendSectionView sectionView = navigator.recommendSectionView;
        // getClass throws NullPointerException here if no section view is set, before any sheet is
        // created.
        sectionView.getClass();
        WallpaperRecommendBottomSheet fragment = new WallpaperRecommendBottomSheet();
        fragment.sectionView = sectionView;
        fragment.show(fm, "WallpaperRecommendBottomSheetFragment");
      }
      case 5 -> {
        Activity activity = (FolderSuperConfigActivity) this.target;
        activity.finish();
      }
      case 6 -> {
        FolderSuperLayout layout = (FolderSuperLayout) this.target;
        // Nothing happens unless the layout sits in a Launcher. The click is then passed on to the
        // launcher as a click on the layout's parent view.
        if (layout.getContext() instanceof Launcher) {
          Context context = layout.getContext();
          context.getClass();
          Launcher launcher = (Launcher) context;
          ViewParent parent = layout.getParent();
          // A null parent throws here rather than being passed to the launcher.
          parent.getClass();
          launcher.onClick((View) parent);
        }
      }
      case 7 -> {
        FontEntryHolder holder = (FontEntryHolder) this.target;
        FontEntry entry = holder.entry;
        // Clicks are ignored until an entry is bound.
        if (entry != null) {
          holder.onEntryClick.invoke(entry);
        }
      }
      case 8 -> {
        FontPreviewActivity activity = (FontPreviewActivity) this.target;
        View view = activity.applyButton;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("applyButton");
          throw null;
        }
        // The apply button is disabled first and is not enabled again in this method. From here
        // on, every path posts one ResultBox to applyResult.
        view.setEnabled(false);
        FontPreviewViewModel vm = activity.viewModel;
        if (vm == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
        FontEntry entry = vm.entry;
        if (entry == null) {
          // With no bound entry, a failure is posted instead of applying anything.
          ResultStream c = vm.applyResult;
          IllegalStateException exc = new IllegalStateException("no entry bound");
          Result.Failure err = new Result.Failure(exc);
          c.post(new ResultBox(err));
        } else {
          // The entry is turned into its preference string. That string is logged verbosely under
          // the FontPreview.VM tag and is the payload handed to the applier.
          String payload = entry.toSavePrefStr();
          MultiHolder.sInstance.setThreadTag("FontPreview.VM");
          MultiHolder.forwardVerbose(payload);
          XLauncherFontApplier applier = LauncherHelper.fontApplier;
          ResultStream c = vm.applyResult;
          // The applier is read from a static field on LauncherHelper. A null value is reported as
          // a failure result, not thrown.
          if (applier == null) {
            IllegalStateException exc = new IllegalStateException("FontApplier not registered");
            Result.Failure err = new Result.Failure(exc);
            c.post(new ResultBox(err));
          } else {
            Object value;
            try {
              // A false return is turned into an exception so it reaches the same catch and is
              // posted as a failure, just like an error thrown by the applier.
              boolean ok = applier.applyFont(payload);
              if (ok) {
                value = Unit.INSTANCE;
              } else {
                throw new IllegalStateException("FontApplier.applyFont returned false");
              }
            } catch (Throwable commsErr) {
              Result.Failure failure = new Result.Failure(commsErr);
              value = failure;
            }
            // The box holds Unit on success or a Result.Failure carrying the error.
            c.post(new ResultBox(value));
          }
        }
      }
      case 9 -> {
        FrameEditActivity activity = (FrameEditActivity) this.target;
        // Nothing happens until the frame view has a path to save.
        String path = activity.getFrameView().framePath;
        if (path != null) {
          activity.getBinding().progressLayout.setVisibility(View.VISIBLE);
          activity.getBinding().progressText.setText("Saving");
          FrameContainerView frameParent = activity.getFrameView();
          CallbackTask task = new CallbackTask(21, activity, path);
          // The add-image views are collected from the frame, and their add marker is switched off
          // before the save task is queued. The list is also passed to the task.
          ArrayList addImageViews = new ArrayList();
          FrameContainerView.collectAddImageViews(frameParent, addImageViews);
          for (int i = 0; i < addImageViews.size(); i++) {
            ((AddImageView) addImageViews.get(i)).setDrawAdd(false);
          }
          View content = frameParent.findViewById(2131363861);
          // Saving runs through TaskExecutor. The callback task built above, with code 21, holds
          // the activity and the frame path.
          TaskExecutor.execute(new SaveFrameTask(frameParent, content, task, addImageViews));
        }
      }
      case 10 -> {
        Context context = (HomeActivity) this.target;
        // MainActivity gets only the title of a newly built config, under the "config" extra.
        IconConfig iconConfig = new IconConfig("", null, null, null, null, 30, null);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("config", iconConfig.getTitle());
        context.startActivity(intent);
      }
      case 11 -> {
        SectionHolder holder = (SectionHolder) this.target;
        // The bottom sheet of type 3 opens with the holder's current selection only when
        // StateChecks allows the holder's state.
        if (StateChecks.isAllowed(holder.state)) {
          FragmentManager fragmentManager = ((AppCompatActivity) holder.activity).getSupportFragmentManager();
          ActivityNavigator.showBottomSheet(fragmentManager, 3, holder.selection);
        }
      }
      case 12 -> {
        WallpaperSettingsFragment fragment = (WallpaperSettingsFragment) this.target;
        Context context = fragment.requireContext();
        int theme = ThemeUtils.getDialogTheme(fragment.requireContext());
        AlertDialog.Builder alert = new AlertDialog.Builder(context, theme);
        alert.setTitle(2131953899);
        // Options are matched to the string array by position, so the item at index 1 means value
        // 1.
        int[] values = new int[]{0, 1, 2};
        String[] array = fragment.getResources().getStringArray(2130903050);
        array.getClass();
        // The saved option is used directly as the index that starts checked.
        int initialIndex = LiveWallpaperActivity.getSavedOption(fragment.requireContext());
        // Listener kind 5 gets the values array and the fragment, so a chosen index can be turned
        // back into its value.
        ChoiceClickListener listener = new ChoiceClickListener(5, values, fragment);
        alert.setSingleChoiceItems(array, initialIndex, listener);
        alert.show();
      }
      case 13 -> {
        Context context = (com.example.feedback_client.MainActivity) this.target;
        context.startActivity(new Intent(context, FeedbackFAQActivity.class));
      }
      case 14 -> {
        com.videoclip.MainActivity activity = (com.videoclip.MainActivity) this.target;
        // The request is made with code 1002.
        activity.handleRequest(1002);
      }
      case 15 -> {
        NotificationToolbarMoreActivity toolbarMore = (NotificationToolbarMoreActivity) this.target;
        StringBuffer value = new StringBuffer();
        // The five tab values are joined in a fixed order, each followed by ";". For example, "1",
        // "0", "1", "1", "0" gives "1;0;1;1;0;". A missing key appends the text "null".
        value.append((String) toolbarMore.tabValues.get("TAB_ALL_APPS")).append(";").append((String) toolbarMore.tabValues.get("TAB_WIFI")).append(";").append((String) toolbarMore.tabValues.get("TAB_DATA")).append(";").append((String) toolbarMore.tabValues.get("TAB_BATTERY")).append(";").append((String) toolbarMore.tabValues.get("TAB_BOOST")).append(";");
        SettingData.setNotificationToolbarMore(toolbarMore.activity, value.toString());
        // The return value is not used.
        SettingData.getCommonEnableNotificationToolbar(toolbarMore.activity);
        toolbarMore.activity.finish();
      }
      case 16 -> {
        ParallaxWallpaperDisplayWidgetView widgetView = (ParallaxWallpaperDisplayWidgetView) this.target;
        widgetView.getContext();
      }
      case 17 -> {
        PasswordToggleDelegate delegate = (PasswordToggleDelegate) this.target;
        // The toggle runs only when an edit text is attached.
        if (delegate.editText != null) {
          // The selection end is saved because the transformation method is swapped below. It is
          // restored only when not negative, since getSelectionEnd returns -1 when the text has no
          // selection.
          int cursor = delegate.editText.getSelectionEnd();
          // If the text is masked with a password transformation, the mask is removed; otherwise
          // it is applied.
          if (delegate.editText == null ? false : ((delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod))) {
            delegate.editText.setTransformationMethod(null);
          } else {
            delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
          }
          if (cursor >= 0) {
            delegate.editText.setSelection(cursor);
          }
          // The icon is refreshed after the switch so it matches the new masking state.
          delegate.refreshIconState();
        }
      }
      case 18 -> {
        PlayerControlView controlView = (PlayerControlView) this.target;
        controlView.j(!controlView.Q);
      }
      case 19 -> {
        SettingsItemHolder holder = (SettingsItemHolder) this.target;
        PlayerControlView playerView = holder.controlView;
        // getBindingAdapterPosition returns -1 (NO_POSITION) when the holder is unbound. That
        // case, and any position above 1, takes the last branch.
        int adapterPosition = holder.getBindingAdapterPosition();
        View anchorView = playerView.w;
        // Position 0 passes the speed settings adapter and position 1 the track settings adapter,
        // each with the same anchor view.
        if (adapterPosition == 0) {
          SpeedSettingsAdapter speedAdapter = playerView.g;
          anchorView.getClass();
          playerView.d(speedAdapter, anchorView);
        } else if (adapterPosition == 1) {
          TrackSettingsAdapter trackAdapter = playerView.i;
          anchorView.getClass();
          playerView.d(trackAdapter, anchorView);
        } else {
          playerView.j.dismiss();
        }
      }
      case 20 -> {
        IconAnimator animator = (IconAnimator) this.target;
        // Running animations stop first. The clicked view's id then picks the show or hide
        // animator; any other id leaves both stopped.
        animator.stopAnimations();
        if (v.getId() == 2131362690) {
          animator.showAnimator.start();
        } else if (v.getId() == 2131362689) {
          animator.hideAnimator.start();
        }
      }
      case 21 -> {
        PrimeSubsectionActivity a = (PrimeSubsectionActivity) this.target;
        a.finish();
      }
      case 22 -> {
        SearchActivity activity = (SearchActivity) this.target;
        Intent intent = new Intent(activity, CardManager.class);
        intent.putStringArrayListExtra("list", activity.cardList);
        // The card manager gets the current card list and is started with request code 1.
        activity.startActivityForResult(intent, 1);
      }
      case 23 -> {
        SelectAppsActivity activity = (SelectAppsActivity) this.target;
        // Results are returned only in select mode and only while the static app list exists.
        // Otherwise the click does nothing.
        if (activity.selectMode) {
          ArrayList list = SelectAppsActivity.sAppList;
          if (list != null) {
            Intent data = new Intent();
            ArrayList selectedComponents = new ArrayList();
            Iterator iterator = list.iterator();
            iterator.getClass();
            while (iterator.hasNext()) {
              Object value = iterator.next();
              value.getClass();
              AppItem app = (AppItem) value;
              // Only selected apps that have a component name are counted. A selected app whose
              // component name is null is skipped.
              if (app.selected) {
                if (app.componentName != null) {
                  selectedComponents.add(app.componentName);
                }
              }
            }
            // Example: with minSelectCount 3 and two apps selected, a toast asks for at least 3
            // apps and the activity stays open.
            if (selectedComponents.size() < activity.minSelectCount) {
              Toast.makeText(activity, "Please select at least " + activity.minSelectCount + " apps", Toast.LENGTH_SHORT).show();
              return;
            }
            data.putParcelableArrayListExtra("extra_selected", selectedComponents);
            // -1 is Activity.RESULT_OK, and the result carries the selected component names under
            // "extra_selected".
            activity.setResult(-1, data);
            activity.finish();
          }
        }
      }
      case 24 -> {
        Activity activity = (SetDefaultLauncherActivity) this.target;
        // The home reset runs before the activity closes.
        HomeReset.reset(activity);
        activity.finish();
      }
      case 25 -> {
        ClosableFragment fragment = (ClosableFragment) this.target;
        // The close button acts like the back key of the hosting activity.
        fragment.requireActivity().onBackPressed();
      }
      case 26 -> {
        ThemeSearchMainActivity activity = (ThemeSearchMainActivity) this.target;
        // Clearing the query empties the input, hides the clear button and shows the main content
        // again.
        activity.getBinding().searchInput.setText("");
        activity.getBinding().clearButton.setVisibility(View.GONE);
        activity.getBinding().mainContent.setVisibility(View.VISIBLE);
      }
      case 27 ->
          KKStoreTabHostActivity.startStore(((WallpaperFeedView) this.target).getContext(), "WALLPAPER", 0, false);
      case 28 -> {
        WallpaperWallGuideActivity activity = (WallpaperWallGuideActivity) this.target;
        // If the wallpaper is already applied, only a toast is shown.
        if (StateChecks.isApplied(activity.context)) {
          LauncherHelper.makeToast(activity, 2131953945, 0).show();
        } else {
          // Try the live wallpaper picker first, then the generic chooser, then the vendor-specific action.
          try {
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(activity, WallpaperWallServices.class));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
          } catch (ActivityNotFoundException ex) {
            // Each failure prints its stack trace and falls through to the next action. If all
            // three fail, nothing is shown to the user.
            ex.printStackTrace();
            try {
              Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              activity.startActivity(intent);
            } catch (ActivityNotFoundException ex2) {
              ex2.printStackTrace();
              try {
                Intent intent = new Intent();
                intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
              } catch (ActivityNotFoundException ex3) {
                ex3.printStackTrace();
              }
            }
          }
        }
      }
      default -> {
        // Default target: the GuideCallback's owner must be a WallpaperWallGuideActivity.
        WallpaperWallGuideActivity activity = (WallpaperWallGuideActivity) ((GuideCallback) this.target).owner;
        ActivityResultLauncher<PickVisualMediaRequest> launcher = activity.requestLauncher;
        // The activity's registered launcher opens the system photo picker limited to images.
        PickVisualMediaRequest options = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
        launcher.launch(options, null);
      }
    }
  }
}
