/*
 * Routes click events for many unrelated screens and widgets through a single listener class. Each
 * instance pairs an integer action code with a target object, and onClick casts the target to the
 * type that code expects and runs the matching behaviour. The behaviours include launching
 * activities, toggling switches, building colour, choice and tag dialogs, cancelling notification
 * groups, animating a floating menu, and cropping, masking and trimming a photo before writing it
 * to cache files. The code and the target's type must agree: a mismatched pair compiles fine but
 * throws ClassCastException on the first click. Some cases create further listeners: code 20
 * attaches a code-21 instance to its popup's cancel button, and codes 23 and the default pass this
 * listener itself on.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.slice.SliceItem;
import androidx.viewpager.widget.ViewPager;

import com.da.config.activity.AppRecommendActivity;
import com.da.config.view.NativeRootView;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.widget.clock.ClockSettingActivity;
import com.welrovan.os14.widget.rahmen.SelectPhotoHideActivity;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.KKStoreTabHostActivity;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.util.FlowLayout;
import com.liblauncher.compat.ComponentKey;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.liveeffectlib.clock.OrdinaryClockSettingActivity;
import com.liveeffectlib.colorpicker.ColorPickerLayout;
import com.liveeffectlib.ui.ColorPickerPalette;
import com.material.widget.FloatingActionMenu;
import com.weather.widget.WidgetWeatherActivity;
import com.widgetbox.lib.framewidget.FrameEditActivity;
import com.widgetbox.lib.framewidget.NewCropPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import musicplayer.MusicPlayComponentView;

/**
 * Holds no state beyond its two final fields, so one instance can serve several views. The clicked
 * view is read only by the cases that need its id, tag, item data or identity (3, 15, 18, 19 and
 * 25); every other case ignores it.
 */
public final class ViewActionListener implements View.OnClickListener {
    // Selects which click behaviour runs on the target object.
    public final int action;
    /**
     * Object that the selected case casts and acts on. Its runtime type must be the one that case
     * expects, or onClick fails at click time.
     */
    public final Object target;

    /**
     * Stores the pair without checking that the code and target type fit together; a wrong pairing
     * only shows up when the view is clicked.
     */
    public ViewActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Copies both fields to locals and switches once on the code. Every branch ends in a return,
     * so exactly one behaviour runs per click. Codes 0 to 28 have their own cases, and any other
     * value falls through to the clock-colour dialog at the end.
     */
    @Override
    public final void onClick(View v) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                ((ClickAction) target).perform();
                return;
            case 1:
                // Fires the slice action with no extra context or fill-in intent. If the
                // underlying PendingIntent has been cancelled, the exception is only printed and
                // the click has no other effect.
                try {
                    ((SliceItem) target).fireAction(null, null);
                    return;
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                ((AppRecommendActivity) target).finish();
                return;
            case 3:
                // The clicked id is stored on the panel before the mode is checked, so it is
                // already recorded when showAppPicker runs. For any mode other than 0 or 1,
                // recording the id is the only effect.
                int id = v.getId();
                AppLaunchPanel panel = (AppLaunchPanel) target;
                panel.clickedViewId = id;
                int mode = panel.mode;
                if (mode != 0) {
                    if (mode == 1) {
                        // In mode 1 the view's tag decides the outcome: an untagged slot opens the
                        // picker, and a tagged slot launches the component stored in the tag.
                        ComponentKey componentKey = (ComponentKey) v.getTag();
                        if (componentKey == null) {
                            panel.showAppPicker();
                            return;
                        }
                        // Builds an explicit MAIN launch intent for the tagged component with the
                        // new-task flag. Any exception from startActivity is swallowed, so a
                        // component that cannot be started leaves the click silently unhandled.
                        Intent launchIntent = new Intent();
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.setAction("android.intent.action.MAIN");
                        launchIntent.setComponent(componentKey.componentName);
                        try {
                            panel.context.startActivity(launchIntent);
                            return;
                        } catch (Exception unused) {
                            return;
                        }
                    }
                    return;
                } else {
                    panel.showAppPicker();
                    return;
                }
            case 4:
                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) target;
                // The result code is set before finish so that the calling activity receives 0
                // instead of any result set earlier.
                choseAppsActivity.setResult(0);
                choseAppsActivity.finish();
                return;
            case 5:
                SwitchMaterial switchMaterial = ((ClockSettingActivity) target).binding.wallpaperColorSwitch;
                // Inverts the switch's current state, so repeated clicks alternate between checked
                // and unchecked.
                switchMaterial.setChecked(!switchMaterial.isChecked());
                return;
            case 6:
                ColorPickerFragment pickerFragment = ((ColorPickerPalette) target).colorPickerFragment;
                // A fresh picker layout is inflated on every click, so each dialog starts from the
                // fragment's stored colour rather than from a previous dialog's edits.
                ColorPickerLayout colorPickerLayout = (ColorPickerLayout) ((LayoutInflater) pickerFragment.getActivity().getSystemService("layout_inflater")).inflate(2131558489, (ViewGroup) null);
                colorPickerLayout.setAlphaSliderVisible(pickerFragment.alphaSliderVisible);
                // With the alpha slider hidden, the stored alpha is replaced by full opacity. For
                // example, 0x80123456 gives the hex string "80123456"; its 8 characters lose the
                // first two, leaving "123456", which is parsed as "#ff123456". A 7-character
                // string such as "a123456" loses only its first character. Six-character strings
                // are used unchanged.
                if (pickerFragment.alphaSliderVisible) {
                    colorPickerLayout.setColor(pickerFragment.color);
                } else {
                    String hexString = Integer.toHexString(pickerFragment.color);
                    if (hexString.length() == 7) {
                        hexString = hexString.substring(1);
                    } else if (hexString.length() == 8) {
                        hexString = hexString.substring(2);
                    }
                    colorPickerLayout.setColor(Color.parseColor("#ff" + hexString));
                }
                // The positive button hands the fragment and this layout to a DialogClickListener
                // with code 1. The negative button has no listener, so it only dismisses the
                // dialog.
                new AlertDialog.Builder(pickerFragment.getActivity(), ThemeUtils.getDialogTheme(pickerFragment.getActivity())).setView(colorPickerLayout).setPositiveButton(2131952135, new DialogClickListener(1, pickerFragment, colorPickerLayout)).setNegativeButton(2131951851, null).show();
                return;
            case 7:
                DownLoadButton downLoadButton = (DownLoadButton) target;
                DownloadClickListener listener = downLoadButton.listener;
                // Nothing happens unless a listener is registered. That listener is then assumed
                // to be the theme download activity, and the cast fails otherwise.
                if (listener != null) {
                    int state = downLoadButton.state;
                    ThemeDownloadActivity themeDownloadActivity = (ThemeDownloadActivity) listener;
                    // The network check runs before the state is looked at, so without a
                    // connection every state only shows the toast.
                    if (!NetworkUtils.isNetworkAvailable(themeDownloadActivity.getApplicationContext())) {
                        Toast.makeText(themeDownloadActivity, 2131952953, 0).show();
                        return;
                    } else if (state == 0) {
                        if (KKStoreTabHostActivity.isPrime(themeDownloadActivity.getApplicationContext()) || !themeDownloadActivity.theme.primeOnly) {
                            themeDownloadActivity.download();
                            return;
                        } else if (themeDownloadActivity.unlocked) {
                            themeDownloadActivity.download();
                            return;
                        } else {
                            Application application = themeDownloadActivity.getApplication();
                            // The ad route is used only if the application is an AdApplication and
                            // the loader returns a reward ad. Either failing falls through to the
                            // prime activity intent below.
                            if (application instanceof AdApplication) {
                                RewardAd rewardAd = AdLoader.getInstance(themeDownloadActivity).getRewardAd(themeDownloadActivity, true);
                                if (rewardAd != null) {
                                    UnlockDialog unlockDialog = new UnlockDialog(themeDownloadActivity);
                                    unlockDialog.action = new UnlockAction(themeDownloadActivity, application, rewardAd, unlockDialog, 1);
                                    unlockDialog.show();
                                    return;
                                }
                            }
                            // setPackage limits resolution of this action to the app's own
                            // package, so no activity in another app can receive it.
                            Intent primeIntent = new Intent("com.welrovan.PrimeActivity");
                            primeIntent.setPackage(themeDownloadActivity.getPackageName());
                            primeIntent.setFlags(268435456);
                            try {
                                themeDownloadActivity.startActivity(primeIntent);
                                return;
                            } catch (Exception unused2) {
                                Intent retryIntent = new Intent("com.welrovan.PrimeActivity");
                                retryIntent.setPackage(themeDownloadActivity.getPackageName());
                                retryIntent.setFlags(268435456);
                                try {
                                    themeDownloadActivity.startActivity(retryIntent);
                                    return;
                                } catch (Exception unused3) {
                                    return;
                                }
                            }
                        }
                    } else if (state == 2) {
                        ThemeApplier.apply(themeDownloadActivity, themeDownloadActivity.theme);
                        themeDownloadActivity.finish();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                ((DraggableGridViewPagerTestActivity) target).finish();
                return;
            case 9:
                FloatingActionMenu menu = (FloatingActionMenu) target;
                boolean opened = menu.opened;
                // The menu's opened flag picks between close and open. It is set to true before
                // the open animations start, so a second click while they are still running goes
                // to close().
                if (opened) {
                    menu.close();
                    return;
                } else if (!opened) {
                    menu.opened = true;
                    int delayPerItem = menu.animationDelayPerItem;
                    IconRotation rotation = menu.iconRotation;
                    int duration = menu.animationDuration;
                    // Cancelling first stops any rotation still in progress, so the new values,
                    // duration and interpolator take effect on a fresh run from startValue to
                    // endValue.
                    AnimatorHolder holder = (AnimatorHolder) rotation.animatorRef.holder;
                    ((ValueAnimator) holder.animator).cancel();
                    ((ValueAnimator) holder.animator).setFloatValues(rotation.startValue, rotation.endValue);
                    ((ValueAnimator) holder.animator).setDuration(duration);
                    ((ValueAnimator) holder.animator).setInterpolator(rotation.interpolator);
                    ((ValueAnimator) holder.animator).start();
                    // Children are visited from the highest index down, and the menu button itself
                    // is skipped. shown counts only the posted children, so the delays have no
                    // gaps. For example, with buttonCount 4, the menu button at index 3 and a
                    // delay of 50, children 2, 1 and 0 are posted at 0, 50 and 100 ms.
                    int shown = 0;
                    for (int childIndex = menu.buttonCount - 1; childIndex >= 0; childIndex--) {
                        View child = menu.getChildAt(childIndex);
                        if (child != menu.menuButton) {
                            // Each child is handed to a ViewTask with code 18 through the menu's
                            // handler, so the items appear one after another rather than all at
                            // once.
                            menu.uiHandler.postDelayed(new ViewTask(18, child), (long) (delayPerItem * shown));
                            shown++;
                        }
                    }
                    menu.requestFocus();
                    return;
                } else {
                    return;
                }
            case 10:
                PhotoWidgetView widgetView = (PhotoWidgetView) target;
                Context context = widgetView.getContext();
                int widgetId = widgetView.widgetId;
                // Opens the photo selection screen by explicit component and passes this widget's
                // id, so the chosen photo can be matched to this widget instance.
                Intent photoIntent = new Intent();
                photoIntent.setComponent(new ComponentName(context, SelectPhotoHideActivity.class));
                photoIntent.putExtra("widget_id", widgetId);
                context.startActivity(photoIntent);
                return;
            case 11:
                FrameItemClickHelper helper = (FrameItemClickHelper) target;
                // Stores Uri.EMPTY under key 0 in the item's crop data before the album is opened.
                // If the context is not a FrameEditActivity, this reset is the only effect.
                helper.frameItem.getFrame_item_crop().put(0, Uri.EMPTY);
                Context itemContext = helper.context;
                if (itemContext instanceof FrameEditActivity) {
                    ((FrameEditActivity) itemContext).selectIconFromAlbum();
                    return;
                }
                return;
            case 12:
                FreeStyleWidgetView styleView = (FreeStyleWidgetView) target;
                // The icon size handed to the style picker is 48 converted by dpToPx with this
                // view's display metrics, so it follows the device density.
                int iconSize = DisplayUtils.dpToPx(48.0f, styleView.getResources().getDisplayMetrics());
                FreeStyleSelectStyleActivity.start(styleView.getContext(), styleView.widgetId, iconSize);
                return;
            case 13:
                ((IconShapeSettingActivity) target).binding.checkBox.toggle();
                return;
            case 14:
                LiveWallpaperActivity liveWallpaperActivity = (LiveWallpaperActivity) target;
                // Builds a single-choice dialog over the three option values 0, 1 and 2. Their
                // labels come from a string array, and the saved option is passed in so the
                // adapter knows the current choice.
                AlertDialog.Builder builder = new AlertDialog.Builder(liveWallpaperActivity, 2132017597);
                builder.setTitle(2131953899);
                int[] options = {0, 1, 2};
                ChoiceAdapter choiceAdapter = new ChoiceAdapter(builder, options, LiveWallpaperActivity.getSavedOption(liveWallpaperActivity), liveWallpaperActivity.getResources().getStringArray(2130903050));
                ListView listView = new ListView(liveWallpaperActivity);
                // The list fills the dialog in both directions, since -1 is MATCH_PARENT for
                // LayoutParams, and a divider height of 0 hides the row dividers.
                listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                listView.setAdapter(choiceAdapter);
                listView.setDividerHeight(0);
                AlertDialog listDialog = builder.setView(listView).show();
                // The item listener is attached only after show() because it needs the dialog
                // instance it will dismiss, which only exists once the builder has created it.
                listView.setOnItemClickListener(new ChoiceClickListener(liveWallpaperActivity, options, listDialog));
                return;
            case 15:
                com.google.android.material.datepicker.n picker = (com.google.android.material.datepicker.n) target;
                // Every element of the collection is cast to a click listener and receives the
                // same clicked view, in iteration order, before the final call below.
                Iterator it = picker.b.iterator();
                while (it.hasNext()) {
                    ((View.OnClickListener) it.next()).onClick(v);
                }
                picker.h(false, false, false);
                return;
            case 16:
                // The play/pause key event is sent first. The button background then follows
                // isMusicActive as read right after that send: one drawable when music is reported
                // active, the other when it is not.
                MusicPlayComponentView.sendKeyEvent(85);
                MusicPlayComponentView musicPlayComponentView = (MusicPlayComponentView) target;
                if (((AudioManager) musicPlayComponentView.getContext().getSystemService("audio")).isMusicActive()) {
                    musicPlayComponentView.playPauseButton.setBackgroundDrawable(musicPlayComponentView.getContext().getResources().getDrawable(2131232048));
                    return;
                } else {
                    musicPlayComponentView.playPauseButton.setBackgroundDrawable(musicPlayComponentView.getContext().getResources().getDrawable(2131232049));
                    return;
                }
            case 17:
                ((NativeRootView) target).setVisibility(View.GONE);
                return;
            case 18:
                // The clicked view must be a NavItemView because its item data is read. If the
                // menu reports that it did not perform the item's action, the item is marked
                // checked instead.
                MenuItemImpl itemData = ((NavItemView) v).getItemData();
                NavMenuView menuView = (NavMenuView) target;
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                return;
            case 19:
                NewCropPhotoActivity newCropPhotoActivity = (NewCropPhotoActivity) target;
                // One button id runs a permission check and then a code-12 callback, without
                // finishing. The other id runs the crop pipeline and then finishes. Any other id
                // only finishes, without setting a result.
                if (v.getId() == 2131362192) {
                    PermissionCheck.checkAndRun(newCropPhotoActivity, new CallbackAction(12, newCropPhotoActivity));
                } else {
                    if (v.getId() == 2131361854) {
                        newCropPhotoActivity.sourceBitmap = newCropPhotoActivity.cropView.getSurfaceViewBitmap();
                        Bitmap captured = newCropPhotoActivity.sourceBitmap;
                        // A missing capture, a missing mask, or a capture with no width or height
                        // ends the screen with a toast and no result.
                        if (captured == null || newCropPhotoActivity.maskBitmap == null || captured.getWidth() <= 0 || newCropPhotoActivity.sourceBitmap.getHeight() <= 0) {
                            Toast.makeText(newCropPhotoActivity, "Something error happen", Toast.LENGTH_SHORT).show();
                            newCropPhotoActivity.finish();
                            return;
                        }
                        // Crops the centre of the capture to the overlap of the mask and capture
                        // sizes. For example, a 1080x1920 capture with an 800x800 mask gives an
                        // 800x800 crop starting at x 140 and y 560.
                        int cropWidth = Math.min(newCropPhotoActivity.maskBitmap.getWidth(), newCropPhotoActivity.sourceBitmap.getWidth());
                        int cropHeight = Math.min(newCropPhotoActivity.maskBitmap.getHeight(), newCropPhotoActivity.sourceBitmap.getHeight());
                        Bitmap source = newCropPhotoActivity.sourceBitmap;
                        newCropPhotoActivity.croppedBitmap = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2, (newCropPhotoActivity.sourceBitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
                        newCropPhotoActivity.maskBitmap.getWidth();
                        newCropPhotoActivity.maskBitmap.getHeight();
                        newCropPhotoActivity.sourceBitmap.getWidth();
                        newCropPhotoActivity.sourceBitmap.getHeight();
                        Bitmap cropped = newCropPhotoActivity.croppedBitmap;
                        Bitmap mask = newCropPhotoActivity.maskBitmap;
                        Rect destRect = new Rect(0, 0, cropWidth, cropHeight);
                        // Masking runs only when a usable mask exists. The crop is drawn at full
                        // size, and then the mask is drawn stretched over it with DST_OUT, which
                        // clears the crop wherever the mask is opaque and keeps it where the mask
                        // is transparent.
                        if (cropped != null && mask != null && !mask.isRecycled()) {
                            int croppedWidth = cropped.getWidth();
                            int croppedHeight = cropped.getHeight();
                            Bitmap masked = Bitmap.createBitmap(croppedWidth, croppedHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(masked);
                            Paint paint = new Paint();
                            int maskWidth = mask.getWidth();
                            int maskHeight = mask.getHeight();
                            canvas.drawBitmap(cropped, new Rect(0, 0, croppedWidth, croppedHeight), destRect, paint);
                            Rect maskRect = new Rect(0, 0, maskWidth, maskHeight);
                            masked.setHasAlpha(true);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                            canvas.drawBitmap(mask, maskRect, new Rect(0, 0, croppedWidth, croppedHeight), paint);
                            // The unmasked crop is recycled once the masked copy replaces it, so
                            // only one full-size copy stays in memory.
                            if (!cropped.isRecycled()) {
                                cropped.recycle();
                            }
                            cropped = masked;
                        }
                        newCropPhotoActivity.sourceBitmap = cropped;
                        Bitmap overlay = newCropPhotoActivity.overlayBitmap;
                        // With an overlay, the result takes the overlay's size. The masked crop is
                        // drawn at the origin with the overlay on top and no scaling, so any part
                        // of the crop beyond the overlay's bounds is cut off.
                        if (overlay != null) {
                            newCropPhotoActivity.resultBitmap = Bitmap.createBitmap(overlay.getWidth(), newCropPhotoActivity.overlayBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas overlayCanvas = new Canvas(newCropPhotoActivity.resultBitmap);
                            overlayCanvas.drawBitmap(newCropPhotoActivity.sourceBitmap, new Matrix(), (Paint) null);
                            overlayCanvas.drawBitmap(newCropPhotoActivity.overlayBitmap, new Matrix(), (Paint) null);
                        } else {
                            ShapeBoundsDetector detector = newCropPhotoActivity.shapeDetector;
                            Bitmap trimSource = newCropPhotoActivity.sourceBitmap;
                            int maxSize = detector.size;
                            float size = (float) maxSize;
                            // Without an overlay, the image is fitted inside a square of the
                            // detector's size using the smaller of the two scale factors, and then
                            // 10 px is taken off each dimension. For example, with size 500, an
                            // 800x400 image scales by 0.625 to 500x250 and ends at 490x240.
                            float scale = size / ((float) trimSource.getWidth());
                            float heightScale = size / ((float) trimSource.getHeight());
                            if (scale > heightScale) {
                                scale = heightScale;
                            }
                            Bitmap scaled = Bitmap.createScaledBitmap(trimSource, ((int) (((float) trimSource.getWidth()) * scale)) - 10, ((int) (((float) trimSource.getHeight()) * scale)) - 10, true);
                            newCropPhotoActivity.sourceBitmap = scaled;
                            // When trimming is skipped, the fitted image becomes the result
                            // directly, and no transparent margin is removed.
                            if (newCropPhotoActivity.skipTrim) {
                                newCropPhotoActivity.resultBitmap = scaled;
                            } else {
                                Bitmap alphaBitmap = detector.bitmap;
                                float[] rightEdges = detector.rightEdges;
                                float[] leftEdges = detector.leftEdges;
                                byte[] alphaBytes = detector.alphaBytes;
                                int detectSize = detector.size;
                                Rect bounds = new Rect();
                                Rect innerRect = new Rect();
                                Rect drawnRect = new Rect();
                                Rect[] rects = {bounds, innerRect, drawnRect};
                                int drawWidth = scaled.getWidth();
                                int drawHeight = scaled.getHeight();
                                // Fits the drawn copy inside the detector square while keeping its
                                // aspect ratio. For example, 600x300 in a 500 square becomes
                                // 500x250, while 490x240 fits already and is left as is.
                                if (drawWidth > 0 && drawHeight > 0) {
                                    if (drawWidth > detectSize || drawHeight > detectSize) {
                                        if (drawWidth > drawHeight) {
                                            drawHeight = (drawHeight * detectSize) / drawWidth;
                                            drawWidth = detectSize;
                                        } else {
                                            drawWidth = (drawWidth * detectSize) / drawHeight;
                                            drawHeight = detectSize;
                                        }
                                    }
                                } else {
                                    // A zero or negative dimension falls back to the full detector
                                    // size, so the scan below always has a non-empty area.
                                    if (drawWidth <= 0 || drawWidth > detectSize) {
                                        drawWidth = detectSize;
                                    }
                                    if (drawHeight <= 0 || drawHeight > detectSize) {
                                        drawHeight = detectSize;
                                    }
                                }
                                drawnRect.left = 0;
                                drawnRect.right = drawWidth;
                                drawnRect.top = 0;
                                drawnRect.bottom = drawHeight;
                                // The detection bitmap is cleared first so that pixels left from
                                // an earlier run cannot be counted as opaque.
                                alphaBitmap.eraseColor(0);
                                detector.canvas.drawBitmap(scaled, new Rect(0, 0, scaled.getWidth(), scaled.getHeight()), new Rect(0, 0, drawWidth, drawHeight), (Paint) null);
                                ByteBuffer wrap = ByteBuffer.wrap(alphaBytes);
                                wrap.rewind();
                                alphaBitmap.copyPixelsToBuffer(wrap);
                                // Scan each row for the first and last pixel whose alpha exceeds 40.
                                int rowPadding = detectSize - drawWidth;
                                // The -1 values mark that no opaque row or column has been seen
                                // yet. minLeft starts above any valid column, so the first opaque
                                // pixel always replaces it.
                                int firstRow = -1;
                                int lastRow = -1;
                                int index = 0;
                                int minLeft = detectSize + 1;
                                int maxRight = -1;
                                for (int row = 0; row < drawHeight; row++) {
                                    int rowLeft = -1;
                                    int rowRight = -1;
                                    for (int col = 0; col < drawWidth; col++) {
                                        if ((alphaBytes[index] & 0xff) > 40) {
                                            if (rowLeft == -1) {
                                                rowLeft = col;
                                            }
                                            rowRight = col;
                                        }
                                        index++;
                                    }
                                    int nextIndex = index + rowPadding;
                                    // Rows without an opaque pixel store -1 in both edge arrays.
                                    leftEdges[row] = (float) rowLeft;
                                    rightEdges[row] = (float) rowRight;
                                    if (rowLeft != -1) {
                                        if (firstRow == -1) {
                                            firstRow = row;
                                        }
                                        minLeft = Math.min(minLeft, rowLeft);
                                        maxRight = Math.max(maxRight, rowRight);
                                        lastRow = row;
                                    }
                                    index = nextIndex;
                                }
                                // Bounds are filled only when at least one pixel passed the
                                // threshold; otherwise the Rect keeps its zero values.
                                if (!(firstRow == -1 || maxRight == -1)) {
                                    ShapeBoundsDetector.extendEdges(1, firstRow, leftEdges, lastRow);
                                    ShapeBoundsDetector.extendEdges(-1, firstRow, rightEdges, lastRow);
                                    for (int row = 0; row < drawHeight; row++) {
                                        if (!(leftEdges[row] <= -1.0f)) {
                                            float rightEdge = rightEdges[row];
                                        }
                                    }
                                    // Bounds hold the first and last opaque column and row as
                                    // found by the scan. For example, opaque pixels spanning
                                    // columns 20 to 469 and rows 30 to 459 give left 20, right
                                    // 469, top 30 and bottom 459.
                                    bounds.left = minLeft;
                                    bounds.right = maxRight;
                                    bounds.top = firstRow;
                                    bounds.bottom = lastRow;
                                    // Starts a 2x2 box around the centre of the bounds and grows
                                    // it by one pixel on every side while all four of its corners
                                    // are above the alpha threshold and its left and top edges are
                                    // still positive. For example, a centre of (244, 244) starts
                                    // at (243, 243, 245, 245).
                                    innerRect.left = ((bounds.left + bounds.right) / 2) - 1;
                                    innerRect.right = ((bounds.left + bounds.right) / 2) + 1;
                                    innerRect.top = ((bounds.top + bounds.bottom) / 2) - 1;
                                    innerRect.bottom = ((bounds.top + bounds.bottom) / 2) + 1;
                                    while (innerRect.left > 0 && innerRect.top > 0 && (alphaBytes[(innerRect.top * detectSize) + innerRect.left] & 0xff) > 40 && (alphaBytes[(innerRect.top * detectSize) + innerRect.right] & 0xff) > 40 && (alphaBytes[(innerRect.bottom * detectSize) + innerRect.left] & 0xff) > 40 && (alphaBytes[(innerRect.bottom * detectSize) + innerRect.right] & 0xff) > 40) {
                                        innerRect.left--;
                                        innerRect.right++;
                                        innerRect.top--;
                                        innerRect.bottom++;
                                    }
                                }
                                Rect trimmed = rects[0];
                                // Maps detector coordinates back to the fitted image by the ratio
                                // of their larger sides. For example, a 490x240 image drawn
                                // unchanged gives a ratio of 1, so the bounds stay the same. A
                                // 600-wide image drawn at 500 gives about 0.833, so dividing by it
                                // scales the bounds back up.
                                float ratio = ((float) Math.max(drawWidth, drawHeight)) / Math.max(newCropPhotoActivity.sourceBitmap.getWidth(), newCropPhotoActivity.sourceBitmap.getHeight());
                                trimmed.top = (int) (trimmed.top / ratio);
                                trimmed.right = (int) (trimmed.right / ratio);
                                trimmed.left = (int) (trimmed.left / ratio);
                                trimmed.bottom = (int) (trimmed.bottom / ratio);
                                Rect innerBounds = rects[1];
                                Rect drawnBounds = rects[2];
                                drawnBounds.width();
                                drawnBounds.height();
                                innerBounds.width();
                                innerBounds.height();
                                // The result is the trimmed region copied one to one from the
                                // fitted image, so fully transparent margins outside the bounds
                                // are dropped.
                                newCropPhotoActivity.resultBitmap = Bitmap.createBitmap(trimmed.width(), trimmed.height(), Bitmap.Config.ARGB_8888);
                                Canvas resultCanvas = new Canvas(newCropPhotoActivity.resultBitmap);
                                Rect resultRect = new Rect(0, 0, trimmed.width(), trimmed.height());
                                Rect sourceRect = new Rect(trimmed.left, trimmed.top, trimmed.right, trimmed.bottom);
                                resultCanvas.drawBitmap(newCropPhotoActivity.sourceBitmap, sourceRect, resultRect, (Paint) null);
                            }
                        }
                        Bitmap result = newCropPhotoActivity.resultBitmap;
                        Uri photoUri = newCropPhotoActivity.photoUri;
                        // Both cache files share one timestamp, so the crop and its source can be
                        // paired as "<millis>_crop.png" and "<millis>_source.png".
                        long currentTimeMillis = System.currentTimeMillis();
                        File cropFile = new File(newCropPhotoActivity.getExternalCacheDir(), currentTimeMillis + "_crop.png");
                        try {
                            cropFile.createNewFile();
                            // try-with-resources closes the stream even when compress or the write
                            // fails. An IOException is only printed, and the file's Uri is still
                            // returned below.
                            try (FileOutputStream cropStream = new FileOutputStream(cropFile)) {
                                result.compress(Bitmap.CompressFormat.PNG, 100, cropStream);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        File sourceFile = new File(newCropPhotoActivity.getExternalCacheDir(), currentTimeMillis + "_source.png");
                        try {
                            sourceFile.createNewFile();
                            // Copies the original photo's bytes unchanged in 8 KB chunks. Both
                            // streams are closed automatically, and failures are printed without
                            // stopping the result from being sent.
                            try (FileOutputStream sourceStream = new FileOutputStream(sourceFile);
                                 InputStream inputStream = newCropPhotoActivity.getContentResolver().openInputStream(photoUri)) {
                                byte[] buffer = new byte[8192];
                                int read;
                                while ((read = inputStream.read(buffer)) > 0) {
                                    sourceStream.write(buffer, 0, read);
                                }
                                sourceStream.flush();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Returns the source and crop files as file-scheme Uris under two extras,
                        // with result code -1, before the finish call that follows.
                        Uri[] uris = {Uri.fromFile(sourceFile), Uri.fromFile(cropFile)};
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("selected_photo_file_path", uris[0]);
                        resultIntent.putExtra("selected_crop_photo_path", uris[1]);
                        newCropPhotoActivity.setResult(-1, resultIntent);
                    }
                    newCropPhotoActivity.finish();
                }
                return;
            case 20:
                NewThemeTabActivity newThemeTabActivity = (NewThemeTabActivity) target;
                // The popup is 90% of the display width and 1.4 times that tall. For example, a
                // 1080 px display gives 972x1360, and the header set below becomes 1360/9.66, or
                // 140 px.
                int popupWidth = (int) (((float) newThemeTabActivity.getWindowManager().getDefaultDisplay().getWidth()) * 0.9f);
                int popupHeight = (int) (((float) popupWidth) * 1.4f);
                View popupView = LayoutInflater.from(newThemeTabActivity).inflate(2131558965, newThemeTabActivity.rootView, false);
                LinearLayout headerLayout = (LinearLayout) popupView.findViewById(2131363597);
                TextView cancelView = (TextView) popupView.findViewById(2131363598);
                TextView confirmView = (TextView) popupView.findViewById(2131363599);
                FlowLayout firstFlowLayout = (FlowLayout) popupView.findViewById(2131363613);
                FlowLayout secondFlowLayout = (FlowLayout) popupView.findViewById(2131363610);
                FlowLayout thirdFlowLayout = (FlowLayout) popupView.findViewById(2131363601);
                FlowLayout fourthFlowLayout = (FlowLayout) popupView.findViewById(2131363604);
                // All four selections are cleared and then rebuilt from selectedTags. Each tag is
                // looked up in the first, second, third and fourth lists in that order, and the
                // first match wins. If several selected tags fall in the same list, the later one
                // overwrites the earlier. Tags found in no list are ignored.
                newThemeTabActivity.firstSelected = null;
                newThemeTabActivity.secondSelected = null;
                newThemeTabActivity.thirdSelected = null;
                newThemeTabActivity.fourthSelected = null;
                for (int tagIndex = 0; tagIndex < newThemeTabActivity.selectedTags.size(); tagIndex++) {
                    String tag = (String) newThemeTabActivity.selectedTags.get(tagIndex);
                    boolean found = false;
                    for (int position = 0; position < newThemeTabActivity.firstTags.size(); position++) {
                        if (tag.equals(newThemeTabActivity.firstTags.get(position))) {
                            // The selection is stored as the string form of the tag's position in
                            // its list, not as the tag text.
                            newThemeTabActivity.firstSelected = String.valueOf(position);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        for (int position = 0; position < newThemeTabActivity.secondTags.size(); position++) {
                            if (tag.equals(newThemeTabActivity.secondTags.get(position))) {
                                newThemeTabActivity.secondSelected = String.valueOf(position);
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        for (int position = 0; position < newThemeTabActivity.thirdTags.size(); position++) {
                            if (tag.equals(newThemeTabActivity.thirdTags.get(position))) {
                                newThemeTabActivity.thirdSelected = String.valueOf(position);
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        for (int position = 0; position < newThemeTabActivity.fourthTags.size(); position++) {
                            if (tag.equals(newThemeTabActivity.fourthTags.get(position))) {
                                newThemeTabActivity.fourthSelected = String.valueOf(position);
                                break;
                            }
                        }
                    }
                }
                newThemeTabActivity.showTags(newThemeTabActivity.firstTags, firstFlowLayout, newThemeTabActivity.firstSelected);
                newThemeTabActivity.showTags(newThemeTabActivity.secondTags, secondFlowLayout, newThemeTabActivity.secondSelected);
                newThemeTabActivity.showTags(newThemeTabActivity.thirdTags, thirdFlowLayout, newThemeTabActivity.thirdSelected);
                newThemeTabActivity.showTags(newThemeTabActivity.fourthTags, fourthFlowLayout, newThemeTabActivity.fourthSelected);
                headerLayout.getLayoutParams().height = (int) (((float) popupHeight) / 9.66f);
                // Passing true makes the popup focusable. It gets a transparent background and
                // accepts outside touches.
                PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setAnimationStyle(2132018641);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                popupWindow.showAtLocation(newThemeTabActivity.rootView, 17, 0, 0);
                // A background ThemeLoadRunnable thread is started as soon as the popup is shown,
                // while the listeners are attached on the UI thread.
                new Thread(new ThemeLoadRunnable(newThemeTabActivity, true, 0)).start();
                confirmView.setOnClickListener(new TagConfirmListener(newThemeTabActivity, firstFlowLayout, secondFlowLayout, thirdFlowLayout, fourthFlowLayout, popupWindow));
                // The cancel button gets a new listener with code 21 and the popup as target,
                // which only dismisses it. The dismiss listener then notifies the activity through
                // code 1.
                cancelView.setOnClickListener(new ViewActionListener(21, popupWindow));
                popupWindow.setOnDismissListener(new PopupDismissListener(1, newThemeTabActivity));
                return;
            case 21:
                ((PopupWindow) target).dismiss();
                return;
            case 22:
                NotificationGroupHolder groupHolder = (NotificationGroupHolder) target;
                NotificationGroupAdapter groupAdapter = groupHolder.adapter;
                // Acts only when a group is selected and its index is still inside the list, so a
                // stale selection left after the list shrank does nothing.
                if (!(groupAdapter.selectedPosition == -1 || groupAdapter.groups.size() <= groupAdapter.selectedPosition)) {
                    try {
                        // The group is removed before its notifications are cancelled, so it
                        // disappears from the list even if a cancel call throws. If the listener
                        // service is not running, the notifications stay in place while the group
                        // is still removed.
                        for (StatusBarNotification notification : (ArrayList<StatusBarNotification>) ((NotificationGroup) groupAdapter.groups.remove(groupAdapter.selectedPosition)).notifications) {
                            NotificationListenerService notificationListenerService = ShowBadgeListenerService.myService;
                            if (notificationListenerService != null) {
                                notificationListenerService.cancelNotification(notification.getKey());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The selection is cleared and the list refreshed even after an exception, so
                    // the adapter never keeps pointing at the removed position.
                    groupAdapter.selectedPosition = -1;
                    groupAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 23:
                // The whole listener, not just its target, is passed to the worker thread with
                // code 1.
                new ClickWorkerThread(1, this).start();
                return;
            case 24:
                NotificationCenterView notificationCenterView = (NotificationCenterView) target;
                // The notification center is closed before the settings screen is requested,
                // whether or not that screen can be opened.
                notificationCenterView.setOpen(false);
                if (Utilities.ATLEAST_LOLLIPOP) {
                    Intent settingsIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    // resolveActivity guards the launch, so devices without the notification
                    // listener settings screen just skip it. The new-task flag is added because
                    // the view's context is not guaranteed to be an Activity.
                    if (settingsIntent.resolveActivity(notificationCenterView.getContext().getPackageManager()) != null) {
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        notificationCenterView.getContext().startActivity(settingsIntent);
                        return;
                    }
                    return;
                }
                return;
            case 25:
                PagerTabBinding tabs = (PagerTabBinding) target;
                ((ViewPager) tabs.pager).setCurrentItem(((Integer) ((HashMap) tabs.tabPositions).get(v)).intValue());
                return;
            case 26:
                LaunchItemView itemView = (LaunchItemView) target;
                Intent itemIntent = itemView.intent;
                // A view without an intent ignores the click, and any exception from startActivity
                // is swallowed.
                if (itemIntent != null) {
                    try {
                        itemView.getContext().startActivity(itemIntent);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }
            case 27:
                ((ActionItemView) target).callback.onAction();
                return;
            case 28:
                WeatherWidgetView weatherView = (WeatherWidgetView) target;
                // The weather data is stored through the static setter before the activity is
                // started, so it is already in place when that screen opens.
                WidgetWeatherActivity.setWeatherInfo(WeatherWidgetView.getWeatherInfo(weatherView));
                WidgetWeatherActivity.start(weatherView);
                return;
            default:
                OrdinaryClockSettingActivity ordinaryClockSettingActivity = (OrdinaryClockSettingActivity) target;
                // Opens a colour dialog seeded with the activity's current colour, with the alpha
                // slider shown and hex entry turned off. The picked colour comes back through a
                // CallbackAction with code 13 that holds this listener.
                ColorSelectDialog colorDialog = new ColorSelectDialog(ordinaryClockSettingActivity, ordinaryClockSettingActivity.color);
                colorDialog.listener = new CallbackAction(13, this);
                colorDialog.setAlphaSliderVisible(true);
                colorDialog.setHexValueEnabled(false);
                colorDialog.show();
                return;
        }
    }
}
