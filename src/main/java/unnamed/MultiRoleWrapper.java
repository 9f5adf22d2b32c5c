/*
 * One class plays many unrelated roles, chosen by what obj holds: a pool of reusable entries, a
 * WallpaperManager, an OkHttp connection pool, a ContentProviderClient, an InputStream read byte
 * by byte, the menu presenter b, a ColorSectionController and more. Each role method casts obj to
 * the type it needs, so a method whose role does not match obj throws ClassCastException. type is
 * set by every constructor, but toString only checks it for 1. Two static holders exist:
 * getInstance keeps a plain shared instance, and getAppInstance keeps an app-wide wallpaper
 * instance guarded by LOCK.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.graphics.Insets;
import androidx.core.os.HandlerCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorSectionController;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.CancelableFontCallback;
import com.iconlib.edit.studio.bean.Background;
import com.liblauncher.freestyle.FreeStyleSelectStyleActivity;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.BreathLightSettingActivity;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

public class MultiRoleWrapper implements MenuPresenter.Callback, ActivityResultCallback, FabSizeSpec, CancelableFontCallback.ApplyFont, ProviderQueryClient, ProductDetailsListener, MenuItemHoverListener, ByteStreamReader, ValueSupplier, ColorOptionsCallback, PageChangeListener, BackgroundSettingListener, CipherFactory, OnApplyWindowInsetsListener, ResourceTranscoder, LiveEffectListener, StyleListCallback {
    /**
     * Only the (int) constructor picks obj's content from it, and only toString reads it
     * afterwards.
     */
    public final int type;
    /**
     * The object every role method casts and works on. The (int, boolean) constructor leaves it
     * null; queryProvider and close check for that, and buildGraph throws IllegalStateException on
     * it.
     */
    public Object obj;

    public MultiRoleWrapper(int type) {
        this.type = type;
        // Type 22 keeps a pool of reusable entries; the others hold a main-thread handler.
        switch (type) {
            case 22:
                obj = new ArrayDeque<>();
                return;
            default:
                // An async handler on the main looper, whose messages are not held back by sync
                // barriers.
                obj = HandlerCompat.createAsync(Looper.getMainLooper());
                return;
        }
    }

    public MultiRoleWrapper(int type, boolean skip) {
        this.type = type;
    }

    public MultiRoleWrapper(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public static final RootTelemetryConfiguration telemetryConfig = new RootTelemetryConfiguration(0, false, false, 0, 0);

    /**
     * A type-1 instance whose obj is a nine-value float array, read as a 3×3 matrix; toString
     * names it "Bradford".
     */
    public static final MultiRoleWrapper BRADFORD = new MultiRoleWrapper(1,
            new float[]{0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});

    /**
     * Type 2 with obj left null.
     */
    public static final MultiRoleWrapper CACHED_INSTANCE = new MultiRoleWrapper(2, false);

    /**
     * Set once by getAppInstance under LOCK.
     */
    public static MultiRoleWrapper appInstance;

    public static final Object LOCK = new Object();

    /**
     * Set once by getInstance.
     */
    public static MultiRoleWrapper sharedInstance;

    /**
     * Type 3: obj becomes the system WallpaperManager, which setWallpaperStream and
     * setWallpaperBitmap cast it back to.
     */
    public MultiRoleWrapper(Context context) {
        this.type = 3;
        obj = (WallpaperManager) context.getSystemService(Context.WALLPAPER_SERVICE);
    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single type-0 instance,
     * whose obj is null.
     */
    public static synchronized MultiRoleWrapper getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new MultiRoleWrapper(0, false);
        }
        return sharedInstance;
    }

    public int defaultIndex(int defaultValue) {
        return -1;
    }

    /**
     * Returns null whatever which is.
     */
    public ParcelFileDescriptor getWallpaperFile(int which) {
        return null;
    }

    /**
     * Type 17: obj is an OkHttp RealConnectionPool on the shared TaskRunner, with
     * keepAliveDuration counted in minutes. For example, (5, 5L) lets up to 5 idle connections
     * live 5 minutes.
     */
    public MultiRoleWrapper(int maxIdleConnections, long keepAliveDuration) {
        this.type = 17;
        TimeUnit unit = TimeUnit.MINUTES;
        unit.getClass();
        RealConnectionPool store = new RealConnectionPool(TaskRunner.INSTANCE, maxIdleConnections, keepAliveDuration, unit);
        obj = store;
    }

    /**
     * Uses the application context, not the one passed in. On API 24 (N) and above the instance is
     * a NougatWallpaperWrapper whose context field is set after construction; below that it is a
     * type-3 instance. Later calls return the first result, whatever context they pass.
     */
    public static MultiRoleWrapper getAppInstance(Context context) {
        synchronized (LOCK) {
            if (appInstance == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Context applicationContext = context.getApplicationContext();
                    NougatWallpaperWrapper wrapper = new NougatWallpaperWrapper(applicationContext);
                    wrapper.context = applicationContext;
                    appInstance = wrapper;
                } else {
                    appInstance = new MultiRoleWrapper(context.getApplicationContext());
                }
            }
            return appInstance;
        }
    }

    /**
     * An empty list returns normally; any element makes it throw whatever
     * IterationErrors.unexpected builds from the iterator.
     */
    public static void ensureEmpty(List<?> list) {
        Iterator<?> iterator = list.iterator();
        if (iterator.hasNext()) {
            throw IterationErrors.unexpected(iterator);
        }
    }

    /**
     * Type 22 only. The pool's lock covers just the poll. An empty pool makes poll return null,
     * and a fresh entry is made outside the lock.
     */
    public PoolEntry obtainPoolEntry() {
        PoolEntry entry;
        synchronized ((ArrayDeque<PoolEntry>) obj) {
            entry = ((ArrayDeque<PoolEntry>) obj).poll();
        }

        if (entry == null) {
            entry = new PoolEntry();
        }
        return entry;
    }

    /**
     * Keeps at most 10 pooled entries. For example, at size 10 the entry is simply not kept, while
     * at size 9 it is offered and the pool reaches 10.
     */
    public void recycleEntry(PoolEntry entry) {
        synchronized ((ArrayDeque<PoolEntry>) obj) {
            if (((ArrayDeque<PoolEntry>) obj).size() < 10) {
                ((ArrayDeque<PoolEntry>) obj).offer(entry);
            }
        }
    }

    /**
     * isHomeScreen and flags are ignored. An IOException from setStream propagates; otherwise 1 is
     * returned.
     */
    public int setWallpaperStream(InputStream stream, boolean isHomeScreen, int flags) throws IOException {
        ((WallpaperManager) obj).setStream(stream);
        return 1;
    }

    /**
     * which and allowBackup are ignored; the result is 1 unless setBitmap throws.
     */
    public int setWallpaperBitmap(Bitmap bitmap, int which, boolean allowBackup) throws IOException {
        ((WallpaperManager) obj).setBitmap(bitmap);
        return 1;
    }

    /**
     * For the FabSizeSpec methods obj is an ExtendedFloatingActionButton: spacing is its end
     * padding, extra height its start padding, and height its measured height.
     */
    @Override
    public int getFabSpacing() {
        return ((ExtendedFloatingActionButton) obj).getPaddingEnd();
    }

    /**
     * Applies the loaded font as the collapsed typeface of the CollapsingTextHelper in obj.
     */
    @Override
    public void apply(Typeface typeface) {
        ((CollapsingTextHelper) obj).setCollapsedTypeface(typeface);
    }

    @Override
    public short readByte() throws IOException {
        // read gives 0–255 or -1 at end of stream. -1 becomes EndOfStreamException, so the result
        // is never negative.
        int b = ((InputStream) obj).read();
        if (b == -1) {
            throw new EndOfStreamException();
        }
        return (short) b;
    }

    @Override
    public int getFabExtraHeight() {
        return ((ExtendedFloatingActionButton) obj).getPaddingStart();
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu closes its whole root menu, with false passed to close. The
        // presenter's callback e, if set, is then told of the original menu.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).getRootMenu().close(false);
        }
        MenuPresenter.Callback callback = ((androidx.appcompat.widget.b) obj).e;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void onActivityResult(Object selectedImage) {
        // The activity result is taken as the picked image Uri and handed to onImagePicked.
        Uri uri = (Uri) selectedImage;
        ((FocusAware) obj).onImagePicked(uri);
    }

    /**
     * Removes only messages posted with this menu as token, which cancels the delayed task that
     * onItemHoverEnter scheduled for it.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((CascadingPopup) obj).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Big-endian, because Java evaluates the left readByte first. For example, bytes 0x12 then
        // 0x34 give 0x1234, which is 4660. An early end of stream throws from either read.
        return (readByte() << 8) | readByte();
    }

    /**
     * Type 24: obj wraps the TextView in a TextViewHelper.
     */
    public MultiRoleWrapper(TextView textView) {
        this.type = 24;
        obj = new TextViewHelper(textView);
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Builds a new CreationContextFactory on every call; nothing is cached here.
     */
    @Override
    public Object get() {
        // obj must be a ContextModule. Its context field is cast to Context and passed on.
        final Context appContext = (Context) ((ContextModule) obj).context;
        WallClock protoConfigValidator = new WallClock(14);
        TaskLimit executor = new TaskLimit(20, false);
        return new CreationContextFactory(appContext, protoConfigValidator, executor, 12, false);
    }

    /**
     * Type 27. acquireUnstableContentProviderClient returns null when no provider matches;
     * queryProvider and close both accept that null.
     */
    public MultiRoleWrapper(Context context, Uri authority) {
        this.type = 27;
        obj = context.getContentResolver().acquireUnstableContentProviderClient(authority);
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) obj).getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) obj;
        // Example: measured width 200, collapsed size 56, icon size 24 and paddings 16 give 200 - 32 + 32 = 200.
        return fab.getMeasuredWidth() - (fab.getCollapsedSize() - fab.getIconSize()) + fab.getPaddingStart() + fab.getPaddingEnd();
    }

    /**
     * Sorts options into three lists: PresetColorOption into grouped, BundleColorOption into main,
     * ColorCustomOption into accent. Other types are dropped. The picker option leads the accent
     * list when the resource flag or categoryTabs is set, otherwise the grouped list.
     */
    @Override
    public void updateColorOptions(List list) {
        Objects.toString(list);
        ArrayList groupedList = new ArrayList<>();

        ArrayList mainOptions = new ArrayList<>();
        ArrayList accentColorOptions = new ArrayList<>();

        // The three lists built below replace the controller's presetList, bundleList and
        // customList, and its displayed options are rebuilt from them.
        ColorSectionController controller = (ColorSectionController) obj;
        ArrayList options = controller.displayedOptions;
        HashMap categories = controller.customByCategory;

        ColorPickerOption colorCustomOption = controller.pickerOption;
        boolean hasCategory = controller.categoryTabs;

        // This is checked once, before the loop, so the picker option always comes first in
        // whichever list it joins.
        if (controller.context.getResources().getBoolean(2131034147) || hasCategory) {
            accentColorOptions.add(colorCustomOption);
        } else {
            groupedList.add(colorCustomOption);
        }

        // For example, custom options tagged A, B, A give categoryNames [A, B], with two options
        // in A's group and one in B's.
        HashMap<String, List<ColorOption>> groups = new HashMap<>();
        List<String> categoryNames = new ArrayList<>();
        for (ColorOption colorOption : (List<ColorOption>) list) {
            if (colorOption instanceof PresetColorOption) {
                groupedList.add(colorOption);
            } else if (colorOption instanceof BundleColorOption) {
                mainOptions.add(colorOption);
            } else if (colorOption instanceof ColorCustomOption) {
                accentColorOptions.add(colorOption);

                if (hasCategory) {
                    // Group custom options by their tag, keeping the first-seen order of tags.
                    String tag = ((ColorCustomOption) colorOption).getTag();
                    if (categoryNames.contains(tag)) {
                        groups.get(tag).add(colorOption);
                    } else {
                        List<ColorOption> group = new ArrayList<>();
                        groups.put(tag, group);
                        group.add(colorOption);

                        categoryNames.add(tag);
                    }
                }
            }
        }

        // With categoryTabs set, the list must hold at least one ColorCustomOption, otherwise
        // categoryNames.get(0) throws. The picker option is put first in the first tag's group.
        // categoryTitles and tabPositions are appended to, so earlier entries remain.
        if (hasCategory) {
            for (int i = 0; i < categoryNames.size(); i++) {
                controller.categoryTitles.add(categoryNames.get(i));
                controller.tabPositions.add(i);
            }

            // putAll replaces any group already stored under the same tag and keeps groups of
            // other tags.
            categories.putAll(groups);

            ((ArrayList) categories.get(categoryNames.get(0))).add(0, colorCustomOption);
        }

        controller.presetList = groupedList;
        controller.bundleList = mainOptions;
        controller.customList = accentColorOptions;

        accentColorOptions.size();

        // The options loaded are the section's options, which its observers rebuild the shown ones from.
        controller.allOptions.clear();
        // allOptions receives the whole incoming list, including options of types that none of the
        // three lists took.
        controller.allOptions.addAll(list);
        // The displayed list is emptied first, so afterwards it holds only the combined result.
        options.clear();
        // combineOptions receives the value secondaryAccentColorEnabled had before this call; it is
        // left true whatever it was.
        boolean oldSecondaryAccentColorEnabled = controller.secondaryAccentColorEnabled;
        controller.secondaryAccentColorEnabled = true;
        options.addAll(controller.combineOptions(controller.presetList, controller.bundleList,
            controller.customList, oldSecondaryAccentColorEnabled));
        // Queued on primaryTabs' message queue, so the ActionRunnable runs after this method
        // returns, not inside it.
        controller.primaryTabs.post(new ActionRunnable(14, this));
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient cursorCreator = (ContentProviderClient) obj;
        Cursor cursor = null;
        if (cursorCreator == null) {
            return null;
        }

        try {
            // The selection is fixed to "query = ?", so selectionArgs supplies its single value;
            // no sort order or cancellation signal is passed.
            cursor = cursorCreator.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException exception) {
        }

        // A RemoteException is swallowed and leaves cursor null, the same result as having no
        // client.
        return cursor;
    }

    @Override
    public void applyBackgroundSetting(String key, float value) {
        BackgroundEditor manager = (BackgroundEditor) obj;
        // A null key throws NullPointerException in this string switch, and unknown keys change
        // nothing. For example, angle 180 gives rotation 0, scale 50 gives size 0.5, scale 5 is
        // raised from 0.05 to 0.1, and a distance of 100 gives offset 0.5 while 0 gives -0.5.
        switch (key) {
            case "angle":
                manager.getBackground().setRotation(value - 180.0f);
            break;
            case "scale":
                Background background = manager.getBackground();
                float scale = value / 100.0f;
                if (scale < 0.1f) {
                    scale = 0.1f;
                }

                background.setSize(scale);
            break;
            case "horizon_dist":
                manager.getBackground().getOffset().setDx((value - 50.0f) / 100.0f);
            break;
            case "vertical_dist":
                manager.getBackground().getOffset().setDy((value - 50.0f) / 100.0f);
                break;
        }
        manager.getBackground().toString();
    }

    /**
     * The presenter's root menu c returns false without telling the callback. A submenu's item id is
     * stored in y before the presenter's callback e, if set, is told.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) obj;
        if (menu != presenter.c) {
            // Any menu other than c is cast to SubMenuBuilder, so a non-submenu arriving here
            // throws ClassCastException.
            SubMenuBuilder submenu = (SubMenuBuilder) menu;
            presenter.y = submenu.getItem().getItemId();
            MenuPresenter.Callback callback = presenter.e;
            if (callback != null) {
                return callback.onOpenSubMenu(menu);
            }
            return false;
        }
        return false;
    }

    @Override
    public Object createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CipherEngine) obj).newInstance(transformation, null);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        // Type 2 is WindowInsetsCompat.Type.navigationBars(). Only its bottom inset becomes obj's
        // bottom padding; obj's other paddings are set to 0. The insets are returned unchanged, so
        // views below still receive them.
        Insets insets = windowInsets.getInsets(2);
        ((View) obj).setPadding(0, 0, 0, insets.bottom);
        return windowInsets;
    }

    @Override
    public String toString() {
        switch (type) {
            case 1:
                // toString() of Bradford matrix
                return "Bradford";
        }
        // toString() of super class
        return super.toString();
    }

    /**
     * Slider moves, level changes and selection changes are all ignored here.
     */
    @Override
    public void onSliderMoved(int sliderId, float newValue) {}

    @Override
    public void onError(Throwable throwable) {
        // A null throwable logs nothing.
        if (throwable != null) {
            Log.e("ColorSectionController", "Error loading theme bundles", throwable);
        }
    }

    @Override
    public void onLevelChanged(int level) {}

    @Override
    public void onSelectionChanged(int selectedIndex) {}

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        // obj is the Resources used to build the drawable. A null resource yields null instead of
        // a wrapped one.
        Resources rs = (Resources) obj;
        if (toTranscode == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(rs, toTranscode);
    }

    @Override
    public void setLiveEffect(LiveEffectItem liveEffectItem) {
        // A null item throws at getEffectKey. Any item is stored, its key is copied and the
        // preview shows it. Only a BreathLightItem goes on to copy colors, speed and size, to push
        // colors to the preview's breath light when it exists, and to call updateColors.
        BreathLightSettingActivity activity = (BreathLightSettingActivity) obj;
        activity.liveEffectItem = liveEffectItem;
        activity.effectKey = activity.liveEffectItem.getEffectKey();
        activity.previewView.setLiveEffectItem(activity.liveEffectItem);

        if (!(activity.liveEffectItem instanceof BreathLightItem)) {
            return;
        }
        BreathLightItem item = (BreathLightItem) activity.liveEffectItem;
        activity.colors = item.colors;
        activity.speed = item.speed;
        activity.size = item.size;

        if (activity.previewView.getBreathLight() != null) {
            activity.previewView.getBreathLight().setColors(activity.colors);
        }

        activity.updateColors(activity.colors);
    }

    @Override
    public void updateStyleList(ArrayList list) {
        FreeStyleSelectStyleActivity activity = (FreeStyleSelectStyleActivity) obj;

        // Only a change in item count posts the DispatchTask to the UI thread. A list of the same
        // size with different content is not applied.
        if (activity.styleItems.size() != list.size()) {
            activity.runOnUiThread(new DispatchTask(22, this, list));
        }
    }

    @Override
    public long skip(long n) throws IOException {
        InputStream in = (InputStream) obj;
        if (n < 0L) {
            return 0L;
        }
        long left = n;
        while (left > 0L) {
            long skipped = in.skip(left);
            if (skipped > 0L) {
                left -= skipped;
            } else if (in.read() != -1) {
                // skip() made no progress; a single byte was consumed by read() instead.
                skipped = 1L;
                left -= skipped;
            } else {
                break;
            }
        }
        return n - left;
    }

    @Override
    public void onProductDetailsResponse(BillingStatus billingResult, ProductDetailsResult billingResultWrapper) {
        List products = billingResultWrapper.productDetailsList;
        int resultCode = billingResult.responseCode;
        // The list is replaced under its own lock. The listener is told after the lock is
        // released, once the new list is in place.
        synchronized (((ArrayList) ((BillingHelper) obj).productDetails)) {
            ((ArrayList) ((BillingHelper) obj).productDetails).clear();
            ((ArrayList) ((BillingHelper) obj).productDetails).addAll(products);
        }
        ((ProductDetailsListener) ((BillingHelper) obj).listener).onProductDetailsResponse(billingResult, billingResultWrapper);
    }

    /**
     * obj must be a non-null Context, or IllegalStateException is thrown. Every factory is handed
     * over by hand; providers wrapped by SingletonProvider.of are shared between the factories
     * that take them.
     */
    public AppComponent buildGraph() {
        final Context appContext = (Context) obj;
        if (appContext == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        AppComponent component = new AppComponent();
        ExecutorFactory settingsInjector = ExecutorFactory.INSTANCE;
        component.configValidators = SingletonProvider.of(settingsInjector);

        ContextModule appContextModule = new ContextModule(appContext);
        component.contextModule = appContextModule;
        // A type-18 instance whose obj is the ContextModule, so its get() can build a
        // CreationContextFactory from that module.
        MultiRoleWrapper prefsProvider = new MultiRoleWrapper(18, appContextModule);
        BackendRegistryFactory urlOpener = new BackendRegistryFactory(23, appContextModule, prefsProvider, false);
        component.appEventProducer = SingletonProvider.of(urlOpener);

        ContextModule appContextModule2 = component.contextModule;
        PolyHolder blockingExecutor = new PolyHolder(29, appContextModule2);
        component.blockingExecutor = blockingExecutor;

        LazyProvider eventBusProvider = SingletonProvider.of(new FocusRunnable(22, appContextModule2));
        LazyProvider eventBus = SingletonProvider.of(new EventStoreFactory(2, blockingExecutor, eventBusProvider, false));
        component.eventBus = eventBus;

        TaskLimit nonBlockingExecutor = new TaskLimit(10, false);
        ContextModule contextModule3 = component.contextModule;
        TripleFactory nonBlockingExecutorProvider = new TripleFactory(contextModule3, eventBus, nonBlockingExecutor, 23);

        LazyProvider configValidators = component.configValidators;
        LazyProvider appEventProducerProvider = component.appEventProducer;
        DefaultSchedulerFactory protoStoreModule = new DefaultSchedulerFactory(configValidators, appEventProducerProvider, nonBlockingExecutorProvider, eventBus, eventBus, 1);

        // The same eventBus provider fills procClient, clock and eventBus here, as it fills two
        // slots each of DefaultSchedulerFactory and WorkInitializerFactory.
        UploaderFactory clearcutModule = new UploaderFactory();
        clearcutModule.context = contextModule3;
        clearcutModule.producer = appEventProducerProvider;
        clearcutModule.procClient = eventBus;
        clearcutModule.executor = nonBlockingExecutorProvider;
        clearcutModule.validators = configValidators;
        clearcutModule.clock = eventBus;
        clearcutModule.eventBus = eventBus;

        WorkInitializerFactory processorRules = new WorkInitializerFactory(configValidators, eventBus, nonBlockingExecutorProvider, eventBus);

        // Combines the scheduler, uploader and initializer factories. Of these, only this
        // combination is stored on the component, as processor.
        TripleFactory processorRulesInternal = new TripleFactory(protoStoreModule, clearcutModule, processorRules, 26);
        component.processor = SingletonProvider.of(processorRulesInternal);
        return component;
    }

    @Override
    public void close() {
        try {
            // From API 24 ContentProviderClient is AutoCloseable, so close() is used there and
            // release() on older releases. A null client is left alone.
            ContentProviderClient client = (ContentProviderClient) obj;
            if (client != null) {
                if (client instanceof AutoCloseable) {
                    ((AutoCloseable) client).close();
                } else if (client instanceof ExecutorService) {
                    ExecutorCloser.close((ExecutorService) client);
                } else {
                    client.release();
                }
            }
        } catch (Throwable throwable) {
            // Whatever close throws, checked or not, escapes as itself without being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem coordinator) {
        CascadingPopup helper = (CascadingPopup) obj;
        // All pending work is cleared first, even when the hovered menu turns out not to be among
        // the showing menus and nothing new is scheduled.
        helper.handler.removeCallbacksAndMessages(null);

        int menuIndex = -1;
        ArrayList<PopupInfo> menuItems = helper.showingMenus;
        int count = menuItems.size();
        for (int i = 0; i < count; ++i) {
            if (menu == menuItems.get(i).menu) {
                menuIndex = i;
                break;
            }
        }

        if (menuIndex == -1) {
            return;
        } else {
            int nextIndex = menuIndex + 1;
            // The task gets the menu after the hovered one, or null when the hovered menu is the
            // last one shown.
            PopupInfo nextMenu = nextIndex < menuItems.size() ? menuItems.get(nextIndex) : null;
            // Posting with menu as the token lets onItemHoverExit cancel only this menu's pending
            // action. It runs 200 ms from now on the uptime clock.
            helper.handler.postAtTime(new SubMenuHoverTask(helper, nextMenu, coordinator, menu),
                menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler lets any Throwable be
     * thrown without declaring it. The return type only lets callers write throw, since the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
