/*
 * Bundles one of many small deferred actions into a Runnable: the int type picks a branch of
 * run(), and target is the object that branch casts and acts on. Instances can be posted to a view
 * and run later, and can be run more than once, since they hold nothing but these two final
 * fields. Some branches do real work and post their results back through the target view, such as
 * notification lists and merged bitmaps. Others start, refresh or stop the target, or forward a
 * single call to it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.graphics.PreviewContext;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.launcher.views.ObservableNestedScrollView;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.theme.store.ThemePreviewActivity;
import com.liblauncher.blur.util.BlurConstraintLayout;
import com.liveeffectlib.preview.PreviewActivity;
import com.weather.widget.WidgetWeatherActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
   /**
    * Selects the branch of run(). Values 0 to 26 have their own case, and any other value goes to
    * the default branch.
    */
   public final int type;
   /**
    * The object the chosen branch casts to its expected type. A type and target that don't match
    * throw ClassCastException when run() reaches the cast.
    */
   public final Object target;

   public TaskRunnable(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      int type = this.type;
      Object target = this.target;
      switch(type) {
      case 0:
         // Reads the active notifications from the listener service's static instance and keeps
         // only those the center view puts in category 0. It splits them into a recent list and
         // per-package groups, and the two lists go back to the view's thread in a ListResultTask.
         NotificationLoadState state = (NotificationLoadState)target;
         NotificationCenterView centerView = (NotificationCenterView)state.view;

         try {
            ArrayList recent = new ArrayList();
            ArrayList groups = new ArrayList();
            StatusBarNotification[] notifications = ShowBadgeListenerService.myService.getActiveNotifications();
            if (notifications != null) {
               nextNotification:
               for(int i = 0; i < notifications.length; ++i) {
                  StatusBarNotification notification = notifications[i];
                  if (NotificationCenterView.getNotificationCategory(centerView.getContext(), notification) == 0) {
                     // notifications older than 15 minutes are grouped by package
                     if (System.currentTimeMillis() - notification.getPostTime() > 900000L) {
                        // A linear search over the groups built so far. The first match takes the
                        // notification, keeps latestPostTime at the newest post time in the group,
                        // and then jumps to the next notification through the labeled continue.
                        for(int g = 0; g < groups.size(); ++g) {
                           NotificationGroup group = (NotificationGroup)groups.get(g);
                           if (group.packageName.equals(notification.getPackageName())) {
                              group.notifications.add(notification);
                              if (notification.getPostTime() > group.latestPostTime) {
                                 group.latestPostTime = notification.getPostTime();
                              }
                              continue nextNotification;
                           }
                        }

                        // No group exists yet for this package, so a new one starts with this
                        // notification as its only member and its post time as the latest.
                        ArrayList groupList = new ArrayList();
                        groupList.add(notification);
                        String packageName = notification.getPackageName();
                        long postTime = notification.getPostTime();
                        NotificationGroup newGroup = new NotificationGroup();
                        newGroup.notifications = groupList;
                        newGroup.packageName = packageName;
                        newGroup.latestPostTime = postTime;
                        groups.add(newGroup);
                     } else {
                        recent.add(notification);
                     }
                  }
               }
            }

            // Posted even when there are no notifications, in which case the view receives two
            // empty lists.
            centerView.post(new ListResultTask(state, recent, groups, 2));
         } catch (Throwable e) {
            e.printStackTrace();
         }
         return;
      case 1:
         ((ColorGroupView)target).applyColorGroup();
         return;
      case 2:
         ((PendingRefresh)target).refresh();
         return;
      case 3:
         // Finds the view's center in window coordinates by adding half its width and height to
         // its top-left corner, reusing the location array for the result.
         ScreenAwareView screenView = (ScreenAwareView)target;
         int[] viewLocation = new int[2];
         screenView.getLocationInWindow(viewLocation);
         int left = viewLocation[0];
         viewLocation[0] = screenView.getWidth() / 2 + left;
         int top = viewLocation[1];
         int centerY = screenView.getHeight() / 2 + top;
         viewLocation[1] = centerY;
         int centerX = viewLocation[0];
         // Starts only when the center lies within (0, screenWidth] and (0, screenHeight]. For
         // example, left 100 and width 200 give centerX 200, which passes on a screen 1080 wide,
         // while a center at zero or less is skipped.
         if (centerX > 0 && centerX <= screenView.screenWidth && centerY > 0 && centerY <= screenView.screenHeight) {
            screenView.post(screenView.startAction);
         }
         break;
      case 4:
         // Applies the same center test as the previous branch, here to a layout instead of a
         // single view.
         ScreenAwareLayout layoutView = (ScreenAwareLayout)target;
         int[] layoutLocation = new int[2];
         layoutView.getLocationInWindow(layoutLocation);
         int layoutLeft = layoutLocation[0];
         layoutLocation[0] = layoutView.getWidth() / 2 + layoutLeft;
         int layoutTop = layoutLocation[1];
         int layoutCenterY = layoutView.getHeight() / 2 + layoutTop;
         layoutLocation[1] = layoutCenterY;
         int layoutCenterX = layoutLocation[0];
         if (layoutCenterX > 0 && layoutCenterX <= layoutView.screenWidth && layoutCenterY > 0 && layoutCenterY <= layoutView.screenHeight) {
            layoutView.post(layoutView.startAction);
         }
         break;
      case 5:
         // Builds three composites from decoded resources, each list starting with the same first
         // resource, which is decoded again each time. Decoding and merging run on whichever
         // thread runs this task, and only results that are not null are posted to the view's
         // thread.
         LayeredBitmapView layeredView = (LayeredBitmapView)target;
         Bitmap first = BitmapFactory.decodeResource(layeredView.getResources(), 2131233461);
         Bitmap second = BitmapFactory.decodeResource(layeredView.getResources(), 2131233458);
         Bitmap third = BitmapFactory.decodeResource(layeredView.getResources(), 2131233459);
         Bitmap fourth = BitmapFactory.decodeResource(layeredView.getResources(), 2131233460);
         ArrayList layers = new ArrayList();
         layers.add(first);
         layers.add(second);
         layers.add(third);
         layers.add(fourth);
         Bitmap merged = layeredView.mergeBitmaps(layers);
         if (merged != null) {
            // Four layers give the composite delivered with index 0.
            layeredView.post(new BitmapResultTask(layeredView, merged, 0));
         }

         layers = new ArrayList();
         layers.add(BitmapFactory.decodeResource(layeredView.getResources(), 2131233461));
         layers.add(BitmapFactory.decodeResource(layeredView.getResources(), 2131233465));
         layers.add(BitmapFactory.decodeResource(layeredView.getResources(), 2131233466));
         merged = layeredView.mergeBitmaps(layers);
         if (merged != null) {
            // Three layers; this result goes back through RetryWorkTask with code 14 instead of a
            // BitmapResultTask.
            layeredView.post(new RetryWorkTask(14, layeredView, merged));
         }

         layers = new ArrayList();
         layers.add(BitmapFactory.decodeResource(layeredView.getResources(), 2131233461));
         layers.add(BitmapFactory.decodeResource(layeredView.getResources(), 2131233463));
         merged = layeredView.mergeBitmaps(layers);
         if (merged != null) {
            // Two layers give the composite delivered with index 1.
            layeredView.post(new BitmapResultTask(layeredView, merged, 1));
         }
         break;
      case 6:
         PlayerControlView controlView = (PlayerControlView)target;
         TaskRunnable updateTask = controlView.E;
         PlaybackTimeBar timeBar = controlView.A;
         // Acts only when both checks on the control view pass. It then formats the time with a
         // final argument of zero into the text view, unless the other flag is set, and zeroes the
         // time bar's position and buffered position. Finally it removes any queued run of the
         // TaskRunnable the view holds.
         if (controlView.g() && controlView.R_2) {
            TextView positionView = controlView.z;
            if (positionView != null && !controlView.V) {
               positionView.setText(TimeFormatUtil.formatTime(controlView.B, controlView.C, 0L));
            }

            if (timeBar != null) {
               timeBar.setPosition(0L);
               timeBar.setBufferedPosition(0L);
            }

            controlView.removeCallbacks(updateTask);
         }
         break;
      case 7:
         PreviewActivity previewActivity = (PreviewActivity)target;
         String serviceName;
         // The flag picks which of the two wallpaper service names to check. The activity is told
         // only when that service is already running, and it receives the same flag.
         if (previewActivity.useGlWallpaper) {
            serviceName = "GlLiveWallpaperServices";
         } else {
            serviceName = "LiveWallpaperServices";
         }

         if (ServiceUtil.isServiceRunning(previewActivity, serviceName)) {
            previewActivity.onWallpaperServiceRunning(previewActivity.useGlWallpaper);
         }
         break;
      case 8:
         ((PreviewContext)target).onDestroy();
         return;
      case 9:
         AppLifecycleTracker tracker = (AppLifecycleTracker)target;
         LifecycleRegistry registry = tracker.registry;
         // ON_PAUSE is sent when nothing is resumed. ON_STOP follows only when nothing is started
         // and a pause has already been sent, in this run or an earlier one, which keeps pause
         // ahead of stop. With both counts at 0, one run sends both events; with resumedCount 1
         // and startedCount 0, it sends nothing unless pauseSent was set before.
         if (tracker.resumedCount == 0) {
            tracker.pauseSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
         }

         if (tracker.startedCount == 0 && tracker.pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            tracker.stopSent = true;
            return;
         }
         break;
      case 10:
         SettlingTracker settlingTracker = (SettlingTracker)target;
         // Cleared first, so another settling step can be posted while this one runs.
         settlingTracker.settlingPosted = false;
         SideSheetBehavior behavior = (SideSheetBehavior)settlingTracker.behavior;
         ViewDragHelper dragTracker = behavior.viewDragHelper;
         // While the drag helper still reports motion, settling continues toward the same target
         // state. Once motion stops and the behavior still holds state 2, the target state is
         // applied. A null helper skips straight to that state check.
         if (dragTracker != null && dragTracker.continueSettling(true)) {
            settlingTracker.continueSettlingToState(settlingTracker.targetState);
            return;
         }

         if (behavior.state == 2) {
            behavior.setStateInternal(settlingTracker.targetState);
            return;
         }
         break;
      case 11:
         SidebarLayoutCustom sidebar = (SidebarLayoutCustom)target;
         // Builds the sidebar content only once. The flag is set before any other work, so later
         // runs fall through and do nothing.
         if (!sidebar.contentInflated) {
            sidebar.contentInflated = true;
            Context sidebarContext = sidebar.getContext();
            SettingData.getNightModeEnable(sidebarContext);
            // Inflated with the sidebar as the parent for layout parameters, but not attached to
            // it.
            sidebar.sidebarView = (ConstraintLayout)LayoutInflater.from(sidebarContext).inflate(2131558817, sidebar, false);
            DisplayMetrics displayMetrics = sidebar.getResources().getDisplayMetrics();
            // Hidden and taking no layout space.
            sidebar.sidebarView.setVisibility(View.GONE);
            sidebar.contentContainer = (ViewGroup)sidebar.sidebarView.findViewById(2131363207);
            sidebar.blurLayout = (BlurConstraintLayout)sidebar.sidebarView.findViewById(2131363931);
            sidebar.titleView = (TextView)sidebar.sidebarView.findViewById(2131362991);
            sidebar.scrollView = (ObservableNestedScrollView)sidebar.sidebarView.findViewById(2131363921);
            sidebar.closeButton = (ImageView)sidebar.sidebarView.findViewById(2131364194);
            sidebar.closeButton.setOnClickListener(new ClickDispatcher(25, sidebar));
            Drawable background = sidebar.blurLayout.getBackground();
            // When the background is a BlurBackgroundDrawable, the sidebar registers as its
            // listener and applies its current color right away, rather than waiting for the next
            // change.
            if (background instanceof BlurBackgroundDrawable) {
               BlurBackgroundDrawable blurDrawable = (BlurBackgroundDrawable)background;
               blurDrawable.listener = sidebar;
               sidebar.onBlurColorChanged(blurDrawable.currentColor);
            }

            // 20 dp is taken from the system density. With density 3.0 that is 60 px, so the top
            // padding becomes the larger of 60 and the status bar height (for example 72), and the
            // bottom padding is a quarter of 60, which is 15 px.
            int padding = (int)(Resources.getSystem().getDisplayMetrics().density * 20.0F);
            int topPadding = Math.max(padding, UIUtil.getStatusBarHeight(sidebarContext));
            sidebar.headerView = sidebar.sidebarView.findViewById(2131363936);
            sidebar.headerView.setPadding(padding, topPadding, padding, (int)((float)padding * 0.25F));
            View fadeView = sidebar.sidebarView.findViewById(2131363951);
            // The fade view starts fully transparent. Its scroll listener gets a distance of 20
            // dp, converted with the sidebar's own display metrics rather than the system metrics
            // used for the padding.
            fadeView.setAlpha(0.0F);
            float fadeDistance = (float)Utilities.pxFromDp(20.0F, displayMetrics);
            sidebar.scrollView.setScrollViewListener(new FadeInScrollListener(fadeView, fadeDistance));
            // Content loads only after every view reference above has been set.
            sidebar.loadContent(sidebarContext);
            return;
         }
         break;
      case 12:
         ((TextInputLayout)target).getEditText().requestLayout();
         return;
      case 13:
         ThemePreviewActivity themeActivity = (ThemePreviewActivity)target;
         // listFiles returns null when the theme folder is missing or can't be read, and then
         // nothing is saved.
         File[] themeFiles = (new File(ThemePaths.themeDir, themeActivity.getThemeItem().themeId)).listFiles();
         if (themeFiles != null) {
            ArrayList wallpaperFiles = new ArrayList();

            for(int fileIndex = 0; fileIndex < themeFiles.length; ++fileIndex) {
               File file = themeFiles[fileIndex];
               String fileName = file.getName();
               // Both tests are case-sensitive, so wallpaper_1.png matches but Wallpaper_1.png and
               // wallpaper.PNG do not. Any name that starts with wallpaper and ends in png passes,
               // with or without a dot.
               boolean isWallpaper = kotlin.text.StringsKt.startsWith(fileName, "wallpaper", false);
               fileName = file.getName();
               if (isWallpaper & kotlin.text.StringsKt.endsWith(fileName, "png", false)) {
                  wallpaperFiles.add(file);
               }
            }

            ArrayList paths = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(wallpaperFiles, 10));
            Iterator fileIterator = wallpaperFiles.iterator();

            while(fileIterator.hasNext()) {
               paths.add(((File)fileIterator.next()).getAbsolutePath());
            }

            // Preferences are written only for two or more wallpapers. Two files store
            // picPreURL_0, picPreURL_1 and picPreURL_size 2, while a single wallpaper writes
            // nothing and leaves any earlier entries in place.
            if (paths.size() > 1) {
               Iterator pathIterator = paths.iterator();
               SharedPreferences sharedPref = themeActivity.getSharedPreferences(themeActivity.getPackageName() + "_preferences", 4);
               SharedPreferences.Editor editor = sharedPref.edit();

               for(int index = 0; pathIterator.hasNext(); ++index) {
                  Object next = pathIterator.next();
                  // The index can only go negative after int overflow, which throws instead of
                  // writing a negative key.
                  if (index < 0) {
                     kotlin.collections.CollectionsKt.throwIndexOverflow();
                     throw null;
                  }

                  String path = (String)next;
                  editor.putString("picPreURL_" + index, path);
               }

               editor.putInt("picPreURL_size", paths.size());
               // commit writes synchronously and returns only once the write has finished.
               editor.commit();
               return;
            }
         }
         break;
      case 14:
         RecyclerListPage listPage = (RecyclerListPage)target;
         // Rebinds every row of the page's recycler list.
         RecyclerView.Adapter listAdapter = listPage.getBinding().recyclerView.getAdapter();
         listAdapter.notifyDataSetChanged();
         break;
      case 15:
         TimeChangeListener observer = (TimeChangeListener)target;
         observer.onDateChange();
         return;
      case 16:
         ((Toolbar)target).showOverflowMenu();
         return;
      case 17:
         ((ToggleController)target).setActive(false);
         return;
      case 18:
         ((UpdateTarget)target).update();
         return;
      case 19:
         RecyclerView.Adapter itemAdapter = ((AdapterHolder)target).adapter;
         // Only the first item is refreshed, and only when the holder has an adapter.
         if (itemAdapter != null) {
            itemAdapter.notifyItemChanged(0);
            return;
         }
         break;
      case 20:
         WidgetWeatherActivity weatherActivity = (WidgetWeatherActivity)target;
         // Hidden but still taking its layout space.
         weatherActivity.loadingView.setVisibility(View.INVISIBLE);
         weatherActivity.updateWeather();
         break;
      case 21:
         CornerShape cornerShape = (CornerShape)target;
         ((TaskPoster)cornerShape.target).enqueue(new FocusRunnable(23, cornerShape));
         break;
      case 22:
         ((AtomicBoolean)target).set(true);
         return;
      case 23:
         ((ads_mobile_sdk.fh2)target).c();
         return;
      case 24:
         ((ads_mobile_sdk.h02)target).c();
         return;
      case 25:
         ((ads_mobile_sdk.ls0)target).b();
         return;
      case 26:
         ((ads_mobile_sdk.rj1)target).b();
         return;
      // Every type not listed above, including negative values, ends here and casts target to this
      // type.
      default:
         ((ads_mobile_sdk.sh3)target).a();
      }

   }
}
