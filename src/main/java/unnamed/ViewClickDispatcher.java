package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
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
import com.welrovan.os14.launcher.LauncherSetting;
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
        Activity a = (Activity) this.target;
        a.onBackPressed();
      }
      case 2 -> {
        ClockSettingActivity a = (ClockSettingActivity) this.target;
        AppUtils.getPrefs(a).edit().putBoolean("clock_color_adapter_wallpaper", a.colorAdapterWallpaper).commit();
        if (a.source != 101) {
          SettingData.setWidgetClockThemeKey(a, a.themeKey);
          a.themeChanged = true;
          a.sendBroadcast(new Intent("action_clock_view_update").setPackage("com.welrovan.os14.launcher"));
        } else {
          if (a.widgetId != -1) {
            SettingData.setWidgetClockThemeKey(a, a.themeKey);
            a.themeChanged = true;
            Intent intent = new Intent("action_clock_view_update");
            intent.putExtra("extra_is_drop_widget", a.isDropWidget);
            intent.setPackage("com.welrovan.os14.launcher");
            a.sendBroadcast(intent);
          }
        }
        a.finish();
      }
      case 3 -> {
        ColorEditBottomSheet a = (ColorEditBottomSheet) this.target;
        FragmentManager fragmentManager = a.getParentFragmentManager();
        fragmentManager.getClass();
        ColorInfo colorInfo = a.getColorInfo();
        ColorSelectCallback action = new ColorSelectCallback(0, a);
        ColorSelectSheet sheet = new ColorSelectSheet();
        sheet.mode = 0;
        sheet.colorInfo = colorInfo;
        sheet.callback = action;
        sheet.show(fragmentManager, "ColorSelectFragment");
      }
      case 4 -> {
        ActivityNavigator a = (ActivityNavigator) this.target;
        FragmentManager fm = a.getActivity().getSupportFragmentManager();
        WallpaperRecommendSectionView sectionView = a.recommendSectionView;
        sectionView.getClass();
        WallpaperRecommendBottomSheet fragment = new WallpaperRecommendBottomSheet();
        fragment.sectionView = sectionView;
        fragment.show(fm, "WallpaperRecommendBottomSheetFragment");
      }
      case 5 -> {
        Activity a = (FolderSuperConfigActivity) this.target;
        a.finish();
      }
      case 6 -> {
        FolderSuperLayout a = (FolderSuperLayout) this.target;
        if ((((a.getContext() instanceof Launcher))) == (true)) {
          Context context = a.getContext();
          context.getClass();
          Launcher launcher = (Launcher) context;
          ViewParent parent = a.getParent();
          parent.getClass();
          launcher.onClick((View) parent);
        }
      }
      case 7 -> {
        FontEntryHolder a = (FontEntryHolder) this.target;
        FontEntry entry = a.entry;
        if (entry != null) {
          (a.onEntryClick).invoke(entry);
        }
      }
      case 8 -> {
        FontPreviewActivity a = (FontPreviewActivity) this.target;
        View view = a.applyButton;
        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("applyButton");
          throw null;
        }
        view.setEnabled(false);
        FontPreviewViewModel vm = a.viewModel;
        if (vm == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
        FontEntry entry = vm.entry;
        if (entry == null) {
          ResultStream c = vm.applyResult;
          IllegalStateException exc = new IllegalStateException("no entry bound");
          Result.Failure err = new Result.Failure(exc);
          c.post(new ResultBox(err));
        } else {
          String payload = entry.toSavePrefStr();
          MultiHolder.sInstance.setThreadTag("FontPreview.VM");
          MultiHolder.forwardVerbose(payload);
          XLauncherFontApplier applier = LauncherHelper.fontApplier;
          ResultStream c = vm.applyResult;
          if (applier == null) {
            IllegalStateException exc = new IllegalStateException("FontApplier not registered");
            Result.Failure err = new Result.Failure(exc);
            c.post(new ResultBox(err));
          } else {
            Object value;
            try {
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
            c.post(new ResultBox(value));
          }
        }
      }
      case 9 -> {
        FrameEditActivity a = (FrameEditActivity) this.target;
        String path = a.getFrameView().framePath;
        if (path != null) {
          a.getBinding().progressLayout.setVisibility(0);
          a.getBinding().progressText.setText((CharSequence) "Saving");
          FrameContainerView frameParent = a.getFrameView();
          CallbackTask task = new CallbackTask(21, a, path);
          ArrayList list2 = new ArrayList();
          FrameContainerView.collectAddImageViews(frameParent, list2);
          for (int i2 = 0; i2 < list2.size(); i2++) {
            ((AddImageView) list2.get(i2)).setDrawAdd(false);
          }
          View view2 = frameParent.findViewById(2131363861);
          TaskExecutor.execute(new SaveFrameTask(frameParent, view2, task, list2));
        }
      }
      case 10 -> {
        Context context = (HomeActivity) this.target;
        IconConfig iconConfig = new IconConfig("", null, null, null, null, 30, null);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("config", iconConfig.getTitle());
        context.startActivity(intent);
      }
      case 11 -> {
        SectionHolder holder = (SectionHolder) this.target;
        if (StateChecks.isAllowed(holder.state)) {
          FragmentManager fragmentManager = ((AppCompatActivity) holder.activity).getSupportFragmentManager();
          ActivityNavigator.showBottomSheet(fragmentManager, 3, holder.selection);
        }
      }
      case 12 -> {
        WallpaperSettingsFragment a = (WallpaperSettingsFragment) this.target;
        Context context = a.requireContext();
        Context context2 = a.requireContext();
        int theme = ThemeUtils.getDialogTheme(context2);
        AlertDialog.Builder alert = new AlertDialog.Builder(context, theme);
        alert.setTitle(2131953899);
        int[] values = new int[]{0, 1, 2};
        String[] array = a.getResources().getStringArray(2130903050);
        array.getClass();
        int initialIndex = LiveWallpaperActivity.getSavedOption(a.requireContext());
        ChoiceClickListener listener = new ChoiceClickListener(5, values, a);
        alert.setSingleChoiceItems(array, initialIndex, listener);
        alert.show();
      }
      case 13 -> {
        Context context = (com.example.feedback_client.MainActivity) this.target;
        context.startActivity(new Intent(context, FeedbackFAQActivity.class));
      }
      case 14 -> {
        com.videoclip.MainActivity a = (com.videoclip.MainActivity) this.target;
        a.handleRequest(1002);
      }
      case 15 -> {
        NotificationToolbarMoreActivity a = (NotificationToolbarMoreActivity) this.target;
        StringBuffer value = new StringBuffer();
        value.append((String) a.tabValues.get("TAB_ALL_APPS")).append(";").append((String) a.tabValues.get("TAB_WIFI")).append(";").append((String) a.tabValues.get("TAB_DATA")).append(";").append((String) a.tabValues.get("TAB_BATTERY")).append(";").append((String) a.tabValues.get("TAB_BOOST")).append(";");
        SettingData.setNotificationToolbarMore(a.activity, value.toString());
        SettingData.getCommonEnableNotificationToolbar(a.activity);
        a.activity.finish();
      }
      case 16 -> {
        ParallaxWallpaperDisplayWidgetView a = (ParallaxWallpaperDisplayWidgetView) this.target;
        a.getContext();
      }
      case 17 -> {
        PasswordToggleDelegate a = (PasswordToggleDelegate) this.target;
        if (a.editText != null) {
          int cursor = a.editText.getSelectionEnd();
          if (a.editText == null ? false : ((a.editText.getTransformationMethod() instanceof PasswordTransformationMethod))) {
            a.editText.setTransformationMethod(null);
          } else {
            a.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
          }
          if (cursor >= 0) {
            a.editText.setSelection(cursor);
          }
          a.refreshIconState();
        }
      }
      case 18 -> {
        PlayerControlView a = (PlayerControlView) this.target;
        a.j(!a.Q);
      }
      case 19 -> {
        SettingsItemHolder a = (SettingsItemHolder) this.target;
        PlayerControlView playerView = a.controlView;
        int adapterPosition = a.getBindingAdapterPosition();
        View anchorView = playerView.w;
        if (adapterPosition == 0) {
          SpeedSettingsAdapter track = playerView.g;
          anchorView.getClass();
          playerView.d(track, anchorView);
        } else if (adapterPosition == 1) {
          TrackSettingsAdapter track2 = playerView.i;
          anchorView.getClass();
          playerView.d(track2, anchorView);
        } else {
          playerView.j.dismiss();
        }
      }
      case 20 -> {
        IconAnimator a = (IconAnimator) this.target;
        a.stopAnimations();
        if (v.getId() == 2131362690) {
          a.showAnimator.start();
        } else if (v.getId() == 2131362689) {
          a.hideAnimator.start();
        }
      }
      case 21 -> {
        PrimeSubsectionActivity a = (PrimeSubsectionActivity) this.target;
        a.finish();
      }
      case 22 -> {
        SearchActivity a = (SearchActivity) this.target;
        Intent intent = new Intent(a, CardManager.class);
        intent.putStringArrayListExtra("list", a.cardList);
        a.startActivityForResult(intent, 1);
      }
      case 23 -> {
        SelectAppsActivity a = (SelectAppsActivity) this.target;
        if (a.selectMode) {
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
              if (app.selected) {
                if (app.componentName != null) {
                  selectedComponents.add(app.componentName);
                }
              }
            }
            if (selectedComponents.size() < a.minSelectCount) {
              Toast.makeText(a, "Please select at least " + a.minSelectCount + " apps", 0).show();
              return;
            }
            data.putParcelableArrayListExtra("extra_selected", selectedComponents);
            a.setResult(-1, data);
            a.finish();
          }
        }
      }
      case 24 -> {
        Activity a = (SetDefaultLauncherActivity) this.target;
        CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
        HomeReset.reset(a);
        a.finish();
      }
      case 25 -> {
        ClosableFragment a = (ClosableFragment) this.target;
        a.requireActivity().onBackPressed();
      }
      case 26 -> {
        ThemeSearchMainActivity a = (ThemeSearchMainActivity) this.target;
        a.getBinding().searchInput.setText((CharSequence) "");
        a.getBinding().clearButton.setVisibility(View.GONE);
        a.getBinding().mainContent.setVisibility(View.VISIBLE);
      }
      case 27 ->
          KKStoreTabHostActivity.startStore(((WallpaperFeedView) this.target).getContext(), "WALLPAPER", 0, false);
      case 28 -> {
        WallpaperWallGuideActivity a = (WallpaperWallGuideActivity) this.target;
        if (StateChecks.isApplied(a.context)) {
          LauncherHelper.makeToast(a, 2131953945, 0).show();
        } else {
          // Try the live wallpaper picker first, then the generic chooser, then the vendor-specific action.
          try {
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(a, WallpaperWallServices.class));
            intent.addFlags(268435456);
            a.startActivity(intent);
          } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            try {
              Intent intent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
              intent.addFlags(268435456);
              a.startActivity(intent);
            } catch (ActivityNotFoundException ex2) {
              ex2.printStackTrace();
              try {
                Intent intent = new Intent();
                intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                intent.addFlags(268435456);
                a.startActivity(intent);
              } catch (ActivityNotFoundException ex3) {
                ex3.printStackTrace();
              }
            }
          }
        }
      }
      default -> {
        WallpaperWallGuideActivity a = (WallpaperWallGuideActivity) ((GuideCallback) this.target).owner;
        ActivityResultLauncher<PickVisualMediaRequest> launcher = a.requestLauncher;
        PickVisualMediaRequest options = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
        launcher.launch(options, null);
      }
    }
  }
}
