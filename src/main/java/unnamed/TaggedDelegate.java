/*
 * Bundles many unrelated callbacks into one class that holds an integer tag and a single delegate
 * object. Each method casts the delegate to the type it needs, so a method only works when the
 * stored delegate has that type and otherwise throws ClassCastException. The tag is read only by
 * the tag-only constructor, onComplete and toString; everything else is chosen by which method the
 * caller invokes. With a MutableScatterMap delegate, addValue, removeValue and removeAllMatching
 * keep a multimap where each key holds either one value or a MutableScatterSet of values.
 * tryAcquire and releaseLock synchronize on this object and share the holder field of the
 * LockOwner delegate.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.widget.SeparatedTabLayout;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.tabs.TabLayout;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;
import com.welrovan.theme.store.LiveWallpaperActivity;
import com.welrovan.theme.store.MineTabActivity;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.LiveEffectSettingActivity;
import com.liveeffectlib.PictureEffectSettingActivity;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.GL.RGBLightGLSettingActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

public final class TaggedDelegate implements DismissCommand, BackHandler, DelayedCheck, LongFilter, ViewUtils.OnApplyWindowInsetsListener, OptionsCallback, CompletionListener, PagerController, TextValueListener, BrightnessListener, SessionLookup, EffectSelectListener, PageSelectListener, SwipeStateListener {

    public static TaggedDelegate instance;

    /**
     * Read only by the tag-only constructor, onComplete and toString; other methods ignore it and
     * rely on the delegate's type instead.
     */
    public final int tag;
    /**
     * Each method casts this to the type it needs, and it is fixed once a constructor has set it.
     */
    public final Object delegate;

    /**
     * Tag 18 gets an empty MutableScatterMap for the multimap helpers. Any other tag gets
     * ModernCompatImpl on API 28 (Android P) and above, or LegacyCompatImpl(0) on older releases.
     */
    public TaggedDelegate(int tag) {
        this.tag = tag;
        switch (tag) {
            case 18 -> delegate = new MutableScatterMap();
            default -> delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new ModernCompatImpl() : new LegacyCompatImpl(0);
        }
    }

    /**
     * Translates the specified view to invisible, to a position just outside its
     * bounds. This effectively dismisses the View without any animation (so it
     * immediately disappears), then tells the behavior's dismiss listener.
     */
    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) delegate;

        // When the behavior refuses the view, nothing moves and the listener is not told.
        if (behavior.canSwipeDismissView(view)) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = SwipeDismissAccess.swipeDirection(behavior);
            // A negative direction moves the view left, for swipe direction 0 in right-to-left
            // layout or 1 in left-to-right layout. For example, direction 0 in left-to-right
            // layout gives +1, so a 300 px wide view shifts 300 px right, fully past its own
            // bounds.
            int direction = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl) ? -1 : 1;

            ViewCompat.offsetLeftAndRight(view, direction * view.getWidth());
            // Setting alpha to 0 together with the shift hides the view at once, before the
            // listener runs.
            view.setAlpha(0);
            if (behavior.getListener() != null) {
                behavior.getListener().onDismiss(view);
            }

            return true;
        }
        return false;
    }

    /**
     * Wraps this object in a TaggedRunnable with tag 19 and posts it on the sidebar view's queue,
     * due 500 ms later.
     */
    @Override
    public void back(String img) {
        // Runs the back action after a short delay.
        ((SidebarLayoutCustom) delegate).postDelayed(new TaggedRunnable(19, this), 500L);
    }

    /**
     * Reschedules the menu's pending check after a short delay.
     */
    @Override
    public void scheduleCheck() {
        SlidingMenu menu = (SlidingMenu) delegate;
        Runnable runnable = menu.checkRunnable;
        // The Handler is created lazily on the first call, so it binds to the looper of the thread
        // making that call.
        if (menu.handler == null) {
            menu.handler = new Handler();
        }
        // Removing the pending runnable before posting keeps at most one check queued. Calls
        // closer than 200 ms apart keep pushing the check back, so it runs once the calls stop.
        menu.handler.removeCallbacks(runnable);
        menu.handler.postDelayed(runnable, 200L);
    }

    @Override
    public boolean isExcluded(long value) {
        // Expects the int array stored by the tag 28 constructor, and a binary search presumes
        // that array is sorted. The value counts as excluded only when the search result is
        // negative.
        return CommonUtils.binarySearch(NumberUtils.toInt(value), (int[]) delegate) < 0;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        Insets typeInsets = insets.getInsets(7);

        NavigationRailView railView = (NavigationRailView) delegate;

        // Each side uses its explicit setting when one was made; a null setting falls back to
        // getFitsSystemWindows.
        Boolean paddingTopSystemWindowInsets = railView.paddingTopSystemWindowInsets != null ? railView.paddingTopSystemWindowInsets : railView.getFitsSystemWindows();
        Boolean paddingBottomSystemWindowInsets = railView.paddingBottomSystemWindowInsets != null ? railView.paddingBottomSystemWindowInsets : railView.getFitsSystemWindows();
        Boolean paddingLeftSystemWindowInsets = railView.paddingStartSystemWindowInsets != null ? railView.paddingStartSystemWindowInsets : railView.getFitsSystemWindows();

        // Insets are added to the padding that was passed in rather than replacing it.
        if (Boolean.TRUE.equals(paddingTopSystemWindowInsets)) {
            padding.top += typeInsets.top;
        }

        if (Boolean.TRUE.equals(paddingBottomSystemWindowInsets)) {
            padding.bottom += typeInsets.bottom;
        }

        if (Boolean.TRUE.equals(paddingLeftSystemWindowInsets)) {
            boolean isRTL = ViewUtils.isLayoutRtl(v);
            // The start side takes the right inset in right-to-left layout and the left inset
            // otherwise; the end padding is not changed here.
            padding.start += isRTL ? typeInsets.right : typeInsets.left;
        }

        // Relative padding keeps start and end on the correct sides under either layout direction.
        v.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);

        // The insets are returned as received, so the same values pass on unchanged.
        return insets;
    }

    @Override
    public Session openSession(String name) {
        // Each call obtains a session from the provider and wraps it in a new WrappedSession.
        return new WrappedSession(((SessionProvider) delegate).obtain());
    }

    /** Closes the open helper that sessions come from. */
    @Override
    public void close() {
        ((SessionProvider) delegate).close();
    }

    public WebProfile getProfile(String profileName) {
        // The feature check runs before the delegate is touched, so an unsupported runtime throws
        // without calling the store.
        if (!FeatureFlags.PROFILE_FEATURE.isSupported()) {
            throw FeatureFlags.unsupportedError();
        }
        // The object returned by the store is proxied to ProfileBoundaryInterface before
        // WebProfile wraps it.
        return new WebProfile((ProfileBoundaryInterface) BoundaryProxies.proxyFor(ProfileBoundaryInterface.class,
                ((ProfileStoreBoundaryInterface) delegate).getOrCreateProfile(profileName)));
    }

    @Override
    public void populateTabs(List options) {
        // Update Tab contents
        options.size();

        IconPackSectionController controller = (IconPackSectionController) delegate;

        // Hold a custom pack option until the next group list is available.
        IconPackOption customOption = null;
        // Both collections are cleared first, so a repeated call rebuilds the groups from scratch
        // instead of adding to the old ones.
        ArrayList groupNames = controller.groupNames;
        groupNames.clear();
        HashMap groupItems = controller.groupItems;
        groupItems.clear();

        // Compute which groups is present, and the items in each group.
        for (int i = 0; i < options.size(); i++) {
            IconPackOption option = (IconPackOption) options.get(i);

            if (option instanceof CustomIconPackOption) {
                customOption = option;
                continue;
            }

            String groupTitle = option.group;
            ArrayList groupItemsList = (ArrayList) groupItems.get(groupTitle);
            if (groupItemsList == null) {
                groupItemsList = new ArrayList<>();
                // Group names are recorded in first-seen order, which later becomes the tab order.
                groupNames.add(groupTitle);
                groupItems.put(groupTitle, groupItemsList);
            }
            // A held custom option goes in front of the next regular option, inside that option's
            // group. For [A in g1, Custom, B in g2], the groups end as g1 = [A] and g2 = [Custom,
            // B].
            if (customOption != null) {
                groupItemsList.add(customOption);
                customOption = null;
            }
            groupItemsList.add(option);
        }

        groupItems.size();

        // Compute the selected item
        for (IconPackOption option : (List<IconPackOption>) options) {
            // The first active option in list order wins, custom options included; if none is
            // active, selectedOption keeps its earlier value.
            if (option.isActive(controller.context)) {
                controller.selectedOption = option;
                break;
            }
        }
        // The adapter is notified only after groups and selection are rebuilt, so it reads the new
        // state.
        controller.adapter.notifyDataSetChanged();
        if (controller.tabLayout.getTabCount() == 0) {
            // Only add tabs if none are present.
            for (int i = 0; i < groupNames.size(); i++) {
                SeparatedTabLayout tabLayout = controller.tabLayout;
                TabLayout.Tab tab = tabLayout.newTab();
                CharSequence title = (CharSequence) groupNames.get(i);
                tab.setText(title);
                // Inserting at index i keeps each tab at the same position as its group name.
                tabLayout.addTab(tab, i);
            }
        }
        // Every call returns the pager to page 0 without a smooth scroll.
        controller.pager.setCurrentItem(0, false);
    }

    @Override
    public boolean setValueFromText(String text) {
        // Surrounding whitespace is trimmed, so ' 42 ' gives 42. Text that is not an integer
        // throws NumberFormatException before any field changes.
        int value = Integer.parseInt(text.trim());

        PictureEffectSettingActivity activity = (PictureEffectSettingActivity) delegate;
        activity.inputValue = value;
        ResultLauncher launcher = activity.pickerLauncher;
        // The picker is limited to images, and the parsed value is already stored on the activity
        // before it launches.
        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
        launcher.launch(request, null);

        // Always returns false, including after a successful launch.
        return false;
    }

    public void navigateUp() {
        ((androidx.fragment.app.t) delegate).d.R();
    }

    public void saveWallpaperImage(byte[] imageBytes) {
        ByteImageSource imageFile = new ByteImageSource(imageBytes);
        WallpaperPickerActivity activity = (WallpaperPickerActivity) delegate;
        // The thumbnail is built from the same bytes before anything is written.
        Bitmap thumbnail = ThumbnailUtil.createThumbnail(imageFile, activity, 0, true);

        // Write the image and its thumbnail to private files.
        SavedWallpaperImages savedImages = activity.savedImages;
        Context context = (WallpaperPickerActivity) savedImages.context;
        try {
            // createTempFile makes a uniquely named empty file in the files directory;
            // openFileOutput then opens that same name in private mode and overwrites it.
            File imageTemp = File.createTempFile("wallpaper", "", context.getFilesDir());
            try (FileOutputStream fos = context.openFileOutput(imageTemp.getName(), Context.MODE_PRIVATE)) {
                fos.write(imageBytes);
            }

            File thumbTemp = File.createTempFile("wallpaperthumb", "", context.getFilesDir());
            try (FileOutputStream thumbFos = context.openFileOutput(thumbTemp.getName(), Context.MODE_PRIVATE)) {
                // The thumbnail is stored as JPEG at quality 95.
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 95, thumbFos);
            }

            // Write database entry.
            SQLiteDatabase db = ((WallpaperDbHelper) savedImages.dbHelper).getWritableDatabase();

            ContentValues values = new ContentValues();
            // Only the bare file names are stored; both files live in the context's files
            // directory.
            values.put("image_thumbnail", thumbTemp.getName());
            values.put("image", imageTemp.getName());

            // Each successful call adds one new row rather than replacing an existing one.
            db.insert("saved_wallpaper_images", null, values);
        } catch (IOException e) {
            // On an I/O failure the error is logged and the method returns. Any file already
            // written stays on disk and no row is added.
            Log.e("SavedWallpaperImages", "Failed writing images to storage " + e);
        }
    }

    public void noop() {
    }

    /**
     * Forwards the swipe event to the listener of the recycler view.
     */
    public void propagateSwipe(SwipeMenuLayout swipeLayout, int newDragDistance, int thumbWidth, int
            itemHeight) {
        SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) delegate;
        if (SwipeMenuRecyclerView.p(recyclerView) != null) {
            ((SwipeStateListener) SwipeMenuRecyclerView.p(recyclerView)).propagateSwipe(swipeLayout, newDragDistance, thumbWidth, itemHeight);
        }
    }

    @Override
    public void setBrightness(int progress) {
        RGBLightGLSettingActivity activity = (RGBLightGLSettingActivity) delegate;
        activity.brightness = progress;
        // brightness is stored before applySettings reads it, and the current effect mode is
        // passed along with it.
        activity.previewView.getRGBLightGL().applySettings(activity.effectMode, activity.brightness);
    }

    @Override
    public void onComplete() {
        // Tag 5 resets a LiveWallpaperActivity's pager and tab bar to their first entry. Any other
        // tag expects a MineTabActivity and reselects its current tab by its position in tabList.
        switch (tag) {
            case 5 -> {
                LiveWallpaperActivity activity = (LiveWallpaperActivity) delegate;
                activity.binding.viewPager.setCurrentItem(0);
                activity.binding.tabBar.setCurrentTab(0);
            }
            default -> {
                MineTabActivity activity = (MineTabActivity) delegate;
                activity.selectTab(activity.tabList.indexOf(activity.currentTab));
            }
        }
    }

    public boolean removeValue(Object key, Object value) {
        MutableScatterMap map = (MutableScatterMap) delegate;
        Object curr = map.get(key);
        // An absent key removes nothing and returns false.
        if (curr == null) {
            return false;
        } else if (curr instanceof MutableScatterSet) {
            MutableScatterSet valueSet = (MutableScatterSet) curr;
            boolean changed = valueSet.remove(value);
            // A set that becomes empty is dropped with its key, so no key maps to an empty set.
            // For key → {a, b}, removing a leaves {b}; removing b then deletes the key.
            if (changed && valueSet.isEmpty()) {
                map.remove(key);
            }
            return changed;
        } else if (curr.equals(value)) {
            map.remove(key);
            return true;
        }
        return false;
    }

    @Override
    public void onError(Throwable e) {
        // Load errors are only logged; groups, selection and tabs are left as they were.
        Log.e("IconPackSectionCtrl", "Error loading options", e);
    }

    @Override
    public void onPageSelected(int position) {
        SlidingMenu menu = (SlidingMenu) delegate;
        // Page 0 notifies the left callback and page 2 the right one. Any other page, such as 1,
        // does nothing, and neither does a page whose callback is null.
        if (position == 0) {
            PageCallback animationHandler = menu.leftPageCallback;
            if (animationHandler != null) {
                ((com.welrovan.os14.slidingmenu.SlidingMenuCallback) animationHandler).notifyShown();
                return;
            }
        }
        if (position == 2) {
            PageCallback animationHandler = menu.rightPageCallback;
            if (animationHandler != null) {
                ((com.welrovan.os14.slidingmenu.SlidingMenuCallback) animationHandler).notifyShown();
            }
        }
    }

    @Override
    public void applyEffect(LiveEffectItem effect) {
        LiveEffectSettingActivity activity = (LiveEffectSettingActivity) delegate;
        activity.effectItem = effect;
        activity.effectName = effect.getEffectName();
        // refreshViews runs after the item and its name are stored, so it shows the new effect.
        activity.refreshViews();

        // Breath-light effects also copy their breath value into the activity and push it to both
        // the preview and updateBreathValue.
        if (activity.effectItem instanceof BreathLightItem) {
            activity.breathValue = ((BreathLightItem) activity.effectItem).breathValue;
            activity.previewView.getBreathLight().setBreathValue(activity.breathValue);
            activity.updateBreathValue(activity.breathValue);
        }
    }

    public void removeAllMatching(Object value) {
        MutableScatterMap map = (MutableScatterMap) delegate;
        long[] metadata = map.metadata;
        // Each metadata long holds eight one-byte slot entries, as the shift by 8 and the index
        // group × 8 + j show. The loop covers indices 0 through length − 2, and an array shorter
        // than two longs means nothing is scanned.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Scan the occupied slots group by group and drop entries that match the value.
            while (true) {
                long slot = metadata[group];
                // The masked value equals the constant only when every byte has its top bit set
                // and its next bit clear; the right-hand constant is 0x8080808080808080 read as a
                // signed long. A group where this holds for all eight bytes is skipped without
                // visiting its slots.
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // Every group before the last scans 8 slots and the last scans 7. With
                    // lastGroup = 3, group 1 gives ~(−2) = 1, whose sign bit is 0, so 8 − 0 = 8;
                    // group 3 gives ~0 = −1, sign bit 1, so 8 − 1 = 7.
                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < slotsInGroup; j++) {
                        // A byte below 128 marks an occupied slot; other bytes are passed over.
                        if ((0xffL & slot) < 128L) {
                            int index = (group << 3) + j;
                            Object curr = map.values[index];
                            boolean changed;
                            if (curr instanceof MutableScatterSet) {
                                MutableScatterSet valueSet = (MutableScatterSet) curr;
                                valueSet.remove(value);
                                // For a set, the value is taken out, and the entry is removed only
                                // if the set is then empty.
                                changed = valueSet.isEmpty();
                            } else {
                                // A single value must be the same reference to match, unlike
                                // removeValue, which uses equals.
                                changed = curr == value;
                            }
                            if (changed) {
                                map.removeValueAt(index);
                            }
                        }
                        // Shifting by 8 brings the next slot's byte into the low bits.
                        slot >>= 8;
                    }
                    // A group with fewer than 8 slots is the last one, so the scan ends there.
                    if (slotsInGroup != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    public synchronized void releaseLock(LockOwner lock) {
        // The lock is marked released even when it is not the current holder.
        lock.released = true;
        LockOwner owner = (LockOwner) delegate;
        // The holder is cleared only if it is this lock, so releasing a lock that does not hold
        // the owner leaves the real holder in place.
        if (owner.holder == lock) {
            owner.holder = null;
        }
        // notifyAll wakes every thread waiting on this object's monitor so it can check the holder
        // again.
        notifyAll();
    }

    public synchronized boolean tryAcquire(LockOwner lock) {
        LockOwner owner = (LockOwner) delegate;
        LockOwner current = owner.holder;
        // Acquiring succeeds when no lock holds the owner or when the same lock already does. With
        // holder A, tryAcquire(B) returns false and tryAcquire(A) returns true.
        if (current != lock && current != null) {
            return false;
        }
        owner.holder = lock;
        // Waiters on this monitor are woken after every successful acquire as well as after each
        // release.
        notifyAll();
        return true;
    }

    /**
     * Each call registers one more callback wrapped in PageChangeAdapter with tag 0; earlier
     * registrations stay in place.
     */
    @Override
    public void setOnChangeListener(PageChangeListener onChange) {
        ((ViewPager2) delegate).registerOnPageChangeCallback(new PageChangeAdapter(0, onChange));
    }

    public void addValue(Object key, Object value) {
        MutableScatterMap map = (MutableScatterMap) delegate;
        // A negative index encodes the free slot for a missing key as its bitwise complement, so
        // −4 means slot 3.
        int index = map.findInsertIndex(key);
        Object curr = index < 0 ? null : map.values[index];
        // A key with no current value stores the new value as it is.
        if (curr != null) {
            if (curr instanceof MutableScatterSet) {
                // An existing set gains the value in place and is written back as the same set.
                MutableScatterSet set = (MutableScatterSet) curr;
                set.add(value);
                value = set;
            } else if (curr != value){
                MutableScatterSet set = new MutableScatterSet();
                set.add(curr);
                set.add(value);
                value = set;
            }
        }

        if (index < 0) {
            // A new key writes both key and value into the free slot.
            map.keys[~index] = key;
            map.values[~index] = value;
        } else {
            map.values[index] = value;
        }
    }

    /**
     * Jumps straight to the page with smooth scrolling off.
     */
    @Override
    public void snapToPageImmediately(int position) {
        ((ViewPager2) delegate).setCurrentItem(position, false);
    }

    public void updateSelection(EditorValue input, long offset, boolean cursor, TextLayoutResult layoutResult) {
        SelectionController controller = (SelectionController) delegate;
        // A collapsed computed selection shows the cursor handle; a selection spanning text shows
        // the selection handles.
        controller.setHandleMode(TextRangeUtil.isCollapsed(SelectionController.computeSelection(controller, input, offset, cursor, false, layoutResult, false)) ? HandleMode.Cursor : HandleMode.Selection);
    }

    @Override
    public String toString() {
        return switch (tag) {
            // Tag 16 appends the delegate, cast to a fragment entry, to the default object text.
            case 16 -> super.toString() + "{fragment=" + (FragmentEntry) delegate + "}";
            default -> super.toString();
        };
    }

    /**
     * Stores any delegate as it is; its type must match the methods the caller later uses.
     */
    public TaggedDelegate(int tag, Object delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }

    /**
     * Tag 13 keeps the holder's value, cast to HeldValue.
     */
    public TaggedDelegate(ValueHolder asHeaders) {
        this(13, (HeldValue) asHeaders.value);
    }

    /**
     * Tag 15 gets a fresh plain Object as its delegate.
     */
    public TaggedDelegate(LockSource source, LockOptions options) {
        this(15, new Object());
    }

    /**
     * Tag 23 keeps the provider that openSession and close use.
     */
    public TaggedDelegate(SessionProvider provider){
        this(23, provider);
    }

    /**
     * Tag 22 builds a fling spec with scroll friction and a density-scaled coefficient.
     */
    public TaggedDelegate(DensityProvider density){
        tag = 22;
        FlingSpec spec = new FlingSpec();
        spec.friction = FlingDefaults.SCROLL_FRICTION;
        // Deceleration coefficient scaled by the screen density.
        spec.physicalCoefficient = density.getDensity() * 386.0878F * 160.0F * 0.84F;
        // With density 2.0 the coefficient is 2 × 386.0878 × 160 × 0.84 ≈ 103,780.
        delegate = spec;
    }

    /**
     * Tag 28 keeps the rule's BYMONTH values as an int array, which isExcluded searches.
     */
    public TaggedDelegate(RepeatRule recur){
        this(28, CommonUtils.toIntArray(recur.getValues(RepeatField.BYMONTH)));
    }
}
