/*
 * Robolectric tests for MultiRoleWrapper built with many integer kinds, each paired with the
 * object that kind acts on, and for several app screens driven through their own views. Each test
 * calls one entry point and checks the effect on shared state: the lists and tabs of a
 * ColorSectionController, a studio Background, a billing status, a breath-light preview, a Glide
 * pool, stream and transcoder, view padding, a collapsing title's font, a Cipher, menu open and
 * close order, and the singletons of an AppComponent. Work that is posted rather than run at once
 * is checked only after advancing the main looper.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorSectionController;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.bean.Background;
import com.iconlib.edit.studio.views.SeekbarContainerView;
import com.welrovan.os14.launcher.PrimeSubsectionActivity;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.CancelableFontCallback;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleWrapperTest {
    /**
     * JUnit creates a new instance of the test class for each test method, so every test gets a
     * freshly set-up activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void colourOptionsAreSortedIntoTheirListsAndTheTabsBuilt() {
        ColorSectionController colors = new ColorSectionController(activity);
        // The tab layout and pager are assigned to the controller by hand, and the tab layout
        // becomes the activity's content view before any options arrive.
        colors.primaryTabs = new SeparatedTabLayout(activity, null);
        activity.setContentView(colors.primaryTabs);
        colors.primaryPager = new ViewPager2(activity);
        PresetColorOption preset = new PresetColorOption();
        BundleColorOption bundle = new BundleColorOption();
        ColorCustomOption custom = new ColorCustomOption(new ArrayList<>());
        // The options are passed as custom, bundle, preset. The assertions show that kind 5 sorts
        // them by type and puts the controller's pickerOption at the head of the preset list.
        // Presets then bundles are displayed, and custom options stay out of the displayed list.
        new MultiRoleWrapper(5, colors).updateColorOptions(List.of(custom, bundle, preset));
        assertEquals(List.of(colors.pickerOption, preset), colors.presetList);
        assertEquals(List.of(bundle), colors.bundleList);
        assertEquals(List.of(custom), colors.customList);
        assertEquals(List.of(colors.pickerOption, preset, bundle), colors.displayedOptions);
        // Tab titles and the pager's input setting are read only after draining the main looper's
        // queue.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper colors", colors.primaryTabs.getTabAt(0).getText().toString());
        assertEquals("Basic colors", colors.primaryTabs.getTabAt(1).getText().toString());
        assertFalse(colors.primaryPager.isUserInputEnabled());
        // The applied option is expected to be the preset, even though pickerOption heads the
        // displayed list.
        assertSame(preset, colors.applied);
        assertFalse(colors.applyFirstLoaded);
        // with no colour applied yet, the first option is written through the customisation provider
        assertTrue(activity.getSharedPreferences("theme_settings", 0).getString("color_cfg", "").contains("\"android.theme.customization.color_index\":\"0\""));
        // only once: a later section finds the colour applied
        assertFalse(new ColorSectionController(activity).applyFirstLoaded);
    }

    @Test
    public void iconStudioBackgroundSlidersScaleTurnAndMoveTheBackground() {
        MainActivity studio = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the content frame is the studio layout. Its children at indexes 3 to
        // 6 are the four slider containers, in the order size, rotation, horizontal offset and
        // vertical offset.
        ViewGroup root = (ViewGroup) ((ViewGroup) studio.findViewById(android.R.id.content)).getChildAt(0);
        // The assertions give these worked values: progress 5 gives size 0.1, 200 gives rotation
        // 20, 100 gives dx 0.5, and 25 gives dy -0.25.
        int[] progress = {5, 200, 100, 25};
        for (int i = 0; i < 4; i++) {
            ((SeekbarContainerView) root.getChildAt(3 + i)).views.seekBar.setProgress(progress[i]);
        }
        Background background = studio.background.background;
        assertEquals(0.1f, background.size, 1e-6f);
        assertEquals(20f, background.rotation, 0f);
        assertEquals(0.5f, background.offset.dx, 1e-6f);
        assertEquals(-0.25f, background.offset.dy, 1e-6f);
    }

    @Test
    public void purchasePageKeepsTheBillingAnswerAndTellsPurchasesAreUnavailable() {
        PrimeSubsectionActivity page = Robolectric.buildActivity(PrimeSubsectionActivity.class).setup().get();
        // Setup alone must leave the status as two lines joined by a newline, ending in the
        // unavailable message.
        assertEquals("Prime features locked\nPurchases are unavailable", page.status.getText().toString());
        // A stale entry is planted first, so an empty list after the query shows that
        // queryProductDetails replaces earlier details rather than appending to them.
        page.billing.productDetails.add("old");
        page.billing.queryProductDetails();
        assertTrue(page.billing.productDetails.isEmpty());
    }

    @Test
    public void breathLightPickedFromThePresetsShowsInThePreview() {
        BreathLightSettingActivity light = Robolectric.buildActivity(BreathLightSettingActivity.class).setup().get();
        // Clicking position 1 (null view, id 1) must select PRESETS[1]. The effect key, the
        // preview's breath light and the activity's own colour array must all take that preset's
        // colours.
        light.presetList.performItemClick(null, 1, 1);
        int[] colors = BreathLightSettingActivity.PRESETS[1].colors;
        assertEquals("breath_rainbow", light.effectKey);
        assertArrayEquals(colors, light.previewView.getBreathLight().colors);
        assertArrayEquals(colors, light.colors);
    }

    @Test
    public void glideRolesPoolLocksReadHeadersAndWrapBitmaps() throws Exception {
        MultiRoleWrapper pool = new MultiRoleWrapper(22);
        // An entry recycled into the kind-22 pool is handed back by the next obtain, so obtain
        // reuses a pooled entry before allocating a new one.
        PoolEntry entry = pool.obtainPoolEntry();
        pool.recycleEntry(entry);
        assertSame(entry, pool.obtainPoolEntry());
        // The pool is empty after that obtain. Twelve recycled entries leave only ten in the
        // deque, so recycleEntry drops entries beyond ten.
        for (int i = 0; i < 12; i++) {
            pool.recycleEntry(new PoolEntry());
        }
        assertEquals(10, ((java.util.ArrayDeque) pool.obj).size());
        // Bytes 0x12 0x34 read as the big-endian unsigned short 0x1234. skip(3) passes 1, 2 and 3,
        // readByte then gives 4, and with the stream empty the next readByte throws
        // EndOfStreamException.
        MultiRoleWrapper reader = new MultiRoleWrapper(9, new ByteArrayInputStream(new byte[] {0x12, 0x34, 1, 2, 3, 4}));
        assertEquals(0x1234, reader.readUnsignedShort());
        assertEquals(3, reader.skip(3));
        assertEquals(4, reader.readByte());
        assertThrows(EndOfStreamException.class, reader::readByte);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Kind 10 wraps Resources and must transcode a BitmapResource into a BitmapDrawable around
        // the very same Bitmap object.
        Object drawable = new MultiRoleWrapper(10, activity.getResources())
                .transcode(BitmapResource.obtain(bitmap, new LruBitmapPool(1)), new Options()).get();
        assertSame(bitmap, ((BitmapDrawable) drawable).getBitmap());
    }

    @Test
    public void libraryCallbacksPadForTheNavigationBarApplyFontsAndMakeCiphers() throws Exception {
        View content = new View(activity);
        // Only the navigation-bar bottom inset is set, at 48. Kind 11 must return the same insets
        // object and copy that 48 into the view's bottom padding.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build();
        assertSame(insets, new MultiRoleWrapper(11, content).onApplyWindowInsets(content, insets));
        assertEquals(48, content.getPaddingBottom());
        CollapsingTextHelper title = new CollapsingTextHelper(content);
        // Kind 12 receives the retrieved font through CancelableFontCallback, and MONOSPACE must
        // become the title's collapsed typeface.
        new CancelableFontCallback(new MultiRoleWrapper(12, title), Typeface.DEFAULT).onFontRetrieved(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, title.getCollapsedTypeface());
        // Kind 13 asks its CipherEngine for a cipher by transformation name. The only check is
        // that a Cipher comes back.
        assertTrue(new MultiRoleWrapper(13, new CipherEngine()).createCipher("AES/GCM/NoPadding") instanceof Cipher);
    }

    @Test
    public void menuCallbacksOpenAndCloseSubmenusAfterTheHoverDelay() {
        MenuBuilder root = new MenuBuilder(activity);
        SubMenuBuilder sub = (SubMenuBuilder) root.addSubMenu(0, 7, 0, "more");
        androidx.appcompat.widget.b presenter = new androidx.appcompat.widget.b(root);
        MultiRoleWrapper callback = new MultiRoleWrapper(14, presenter);
        // The root menu is not a submenu, so the kind-14 callback answers false for it. After the
        // submenu call, the field y must equal 7, the id given in addSubMenu.
        assertFalse(callback.onOpenSubMenu(root));
        callback.onOpenSubMenu(sub);
        assertEquals(7, presenter.y);
        CascadingPopup popup = new CascadingPopup();
        MenuBuilder next = new MenuBuilder(activity);
        // Root and next are shown in that order. Hovering an item of root must first close next,
        // seen through next's presenter onCloseMenu, and then open the hovered item.
        popup.showingMenus.add(new PopupInfo(root));
        popup.showingMenus.add(new PopupInfo(next));
        List<String> done = new ArrayList<>();
        next.addMenuPresenter(new androidx.appcompat.view.menu.BaseMenuPresenter(activity, 0, 0) {
            public void bindItemView(androidx.appcompat.view.menu.MenuItemImpl item, androidx.appcompat.view.menu.MenuView.ItemView view) {
            }

            public void onCloseMenu(MenuBuilder menu, boolean all) {
                done.add("closed");
            }

            public android.os.Parcelable onSaveInstanceState() {
                return null;
            }

            public void onRestoreInstanceState(android.os.Parcelable state) {
            }
        });
        MenuItem item = sub.getItem();
        // Opening the submenu item is observed through its click listener.
        item.setOnMenuItemClickListener(i -> done.add("opened"));
        new MultiRoleWrapper(15, popup).onItemHoverEnter(root, item);
        // Nothing is recorded until the main looper advances. After 200 ms, the close and then the
        // open must both have run, in that order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("closed", "opened"), done);
    }

    @Test
    public void datatransportGraphSharesItsSingletons() throws Exception {
        // Kind 19 builds the graph from the application context. The event bus provider returns
        // the same object on every get, and the processor provider returns one three-element
        // array, also reused on later gets.
        AppComponent graph = new MultiRoleWrapper(19, activity.getApplicationContext()).buildGraph();
        assertSame(graph.eventBus.get(), graph.eventBus.get());
        Object[] runtime = (Object[]) graph.processor.get();
        assertEquals(3, runtime.length);
        assertSame(runtime, graph.processor.get());
    }
}
