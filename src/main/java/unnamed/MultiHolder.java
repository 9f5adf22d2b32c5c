/*
 * Bundles unrelated callbacks in one class: a type code picks a role and target holds the object
 * that role works on. Each callback casts target to the class it needs, so it works only on a
 * holder built for that role. The static forward methods fan one log call out to every holder in
 * HolderRegistry.holders. Each holder's log reads and clears the per-thread tag that setThreadTag
 * stored in its ThreadLocal target.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarAccess;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Option;

import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.select.activities.SelectAppsActivity;
import com.welrovan.theme.store.ThemeApplyActivity;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class MultiHolder implements MenuBuilder.Callback, WebMessageListenerBoundaryInterface, PropertyCallback, IndexedSource, Option.CacheKeyUpdater, ItemTouchListener, ThemeCallback, WallpaperCallback {
    /**
     * Built by the constructor that stores only the type, so target stays null and log calls on
     * this instance find no ThreadLocal and use the default tag.
     */
    public static MultiHolder sInstance = new MultiHolder(8, false);
    public final int type;
    /**
     * Assigned only by the constructors; if its class differs from what a called method casts to,
     * that method throws ClassCastException.
     */
    public Object target;

    public MultiHolder(int type) {
        this.type = type;
        // Type 8 gets a ThreadLocal for the per-thread log tag, type 14 a four-byte buffer used by
        // update, and any other type a plain Object.
        switch (type) {
            case 8:
                this.target = new ThreadLocal<>();
                return;
            case 14:
                this.target = ByteBuffer.allocate(4);
                return;
            default:
                this.target = new Object();
                new Handler(Looper.getMainLooper(), new HandlerCallback(1, this));
                return;
        }
    }

    public MultiHolder(int type, boolean ignored) {
        this.type = type;

    }

    /**
     * Each registered holder logs at ERROR priority and gets its own copy of the arguments, so no
     * holder shares the caller's array.
     */
    public static void forwardError(Object... values) {
        for (MultiHolder holder : HolderRegistry.holders) {
            Object[] args = Arrays.copyOf(values, values.length);
            holder.log(Log.ERROR, args);
        }

    }

    public static void forwardWarn(Object... values) {
        for (MultiHolder holder : HolderRegistry.holders) {
            Object[] args = Arrays.copyOf(values, values.length);
            holder.log(Log.WARN, args);
        }

    }

    public static void forwardDebug(Object... values) {
        for (MultiHolder holder : HolderRegistry.holders) {
            Object[] args = Arrays.copyOf(values, values.length);
            holder.log(Log.DEBUG, args);
        }

    }

    public static void forwardVerbose(Object... values) {
        for (MultiHolder holder : HolderRegistry.holders) {
            Object[] args = Arrays.copyOf(values, values.length);
            holder.log(Log.VERBOSE, args);
        }

    }

    public static void forwardInfo(Object... values) {
        for (MultiHolder holder : HolderRegistry.holders) {
            Object[] args = Arrays.copyOf(values, values.length);
            holder.log(Log.INFO, args);
        }

    }

    /**
     * Uses Log.ASSERT, the highest priority Log.println accepts, not a verbose level.
     */
    public static void forwardTrace(Object... values) {
        for (MultiHolder holder : HolderRegistry.holders) {
            Object[] args = Arrays.copyOf(values, values.length);
            holder.log(Log.ASSERT, args);
        }

    }

    /**
     * Logs at INFO, the same priority as forwardInfo.
     */
    public static void forwardNotice(Object... values) {
        for (MultiHolder holder : HolderRegistry.holders) {
            Object[] args = Arrays.copyOf(values, values.length);
            holder.log(Log.INFO, args);
        }

    }

    /**
     * Target must be a SwipeMenuRecyclerView; a non-null value from its static o call gets the
     * same arguments, cast to MultiHolder, and otherwise the move is dropped.
     */
    public void forwardItemMove(SwipeItemHolder holder, SwipeItemHolder targetHolder, int position) {
        SwipeMenuRecyclerView swipeMenuRecyclerView = ((SwipeMenuRecyclerView) this.target);
        if (SwipeMenuRecyclerView.o(swipeMenuRecyclerView) != null) {
            ((MultiHolder) SwipeMenuRecyclerView.o(swipeMenuRecyclerView)).forwardItemMove(holder, targetHolder, position);
        }
    }

    @Override
    public void applyWidthOrOpacity(String type, float value) {
        // Target must be a ShapeLayer. Width is divided by 100, so 250 sets a stroke width of 2.5;
        // opacity is set unchanged, and any other name does nothing.
        ShapeLayer parent = (ShapeLayer) this.target;

        if (type.equals("width")) {
            parent.getStroke().setWidth(value / 100.0f);
            return;
        }

        if (type.equals("opacity")) {
            parent.getStroke().getFill().setOpacity(value);
            return;

        }

    }

    @Override
    public void applyWallpaper() {
        WallpaperSetActivity wallpaperSetActivity = (WallpaperSetActivity) this.target;
        wallpaperSetActivity.setWallpaper();
    }

    @Override
    public void back(String result) {
        // The result string is not read; a HolderRunnable built with code 6 and this holder runs
        // on the activity's UI thread.
        final ThemeApplyActivity themeApplyActivity = (ThemeApplyActivity) this.target;
        themeApplyActivity.runOnUiThread(new HolderRunnable(6, this));
    }

    /**
     * Target must be an AtomicReference; it is set to null rather than replaced, so others holding
     * the same reference see null too.
     */
    public void clearReference() {
        ((AtomicReference<Object>) this.target).set(null);
    }

    /**
     * Adds the key bytes, then the integer as four big-endian bytes, so a value of 1 adds 00 00 00
     * 01 after the key; a null value adds nothing, not even the key.
     */
    @Override
    public void update(byte[] keyBytes, Object obj, MessageDigest messageDigest) {
        Object buffer = this.target;

        Integer value = (Integer) obj;
        if (value == null) {
            return;
        }
        messageDigest.update(keyBytes);
        // All calls on this holder share one buffer, so reset, write and array read stay under its
        // lock; without resetting to position 0, a second putInt would throw
        // BufferOverflowException.
        synchronized (buffer) {
            ((Buffer) (ByteBuffer) buffer).position(0);
            messageDigest.update(((ByteBuffer) buffer).putInt(value.intValue()).array());
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Every type returns false, so no item selection is reported as handled.
        switch (this.type) {
            case 9:
            default:
                return false;
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Type 9 expects a Toolbar target; every other type expects an ActionBarHost.
        Object owner = this.target;

        switch (this.type) {
            case 9:
                Toolbar toolbar = (Toolbar) owner;

                boolean overflowShowing = toolbar.isOverflowMenuShowing();
                // Unless the overflow menu is showing, the toolbar's menu host prepares the menu.
                // The toolbar's menu callback, if set, then gets it.
                if (!overflowShowing) {
                    ToolbarAccess.menuHost(toolbar).onPrepareMenu(menu);
                }

                MenuBuilder.Callback callback = ToolbarAccess.menuCallback(toolbar);
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }

                return;

            default:
                ActionBarHost actionBarHost = (ActionBarHost) owner;

                // With the overflow hidden, the panel is reported opened only if preparation
                // returned true; while it shows, the panel is reported closed instead.
                if (!actionBarHost.decorToolbar.toolbar.isOverflowMenuShowing()) {
                    if (actionBarHost.windowCallback.onPreparePanel(0, null, menu)) {
                        actionBarHost.windowCallback.onMenuOpened(108, menu);
                        return;

                    }

                } else {
                    actionBarHost.windowCallback.onPanelClosed(108, menu);
                    return;
                }

        }

    }

    @Override
    public ItemSource get(int i) {
        return (ItemSource) this.target;
    }

    /**
     * Takes and at once releases target's monitor, so it returns only after any other thread
     * holding that lock lets go.
     */
    public void flushLock() {
        Object lock = this.target;

        synchronized (lock) {
            return;
        }

    }

    /**
     * Counts the selected entries of the static app list against the target activity's maxSelect:
     * 3 selected with a maximum of 3 gives true; a null list gives false.
     */
    public boolean hasEnoughSelected() {
        ArrayList select = SelectAppsActivity.sAppList;
        if (select != null) {
            Iterator iterator = select.iterator();
            int num = 0;
            while (iterator.hasNext()) {
                if (((AppItem) iterator.next()).selected) {
                    num++;
                }
            }
            if (num >= ((SelectAppsActivity) this.target).maxSelect) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder targetViewHolder) {
        // Swaps only the two entries, so a move from 2 to 5 exchanges items 2 and 5; the list
        // changes before notifyItemMoved so the adapter reads the new order.
        SidebarEditActivity sidebarEditActivity = ((SidebarEditActivity) this.target);
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        int targetAdapterPosition = targetViewHolder.getBindingAdapterPosition();
        Collections.swap(sidebarEditActivity.items, bindingAdapterPosition, targetAdapterPosition);
        sidebarEditActivity.adapter.notifyItemMoved(bindingAdapterPosition, targetAdapterPosition);
        return true;
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler replyHandler) {
        int payloadType;
        String data;
        byte[] buffer;
        // Target must be a MessageListener. The raw message and each port handler are wrapped in
        // boundary proxies, each port becoming a MessagePortImpl.
        WebMessageBoundaryInterface boundary = (WebMessageBoundaryInterface) BoundaryProxies.proxyFor(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] handlers = boundary.getPorts();
        MessagePort[] ports = new MessagePort[handlers.length];
        for (int j = 0; j < handlers.length; j++) {
            InvocationHandler handler = handlers[j];
            MessagePortImpl port = new MessagePortImpl();
            port.boundary = (WebMessagePortBoundaryInterface) BoundaryProxies.proxyFor(WebMessagePortBoundaryInterface.class, handler);
            ports[j] = port;
        }
        WebMessageCompat message = null;
        // With payload support, type 0 gives a string message and type 1 an array buffer one; any
        // other type leaves message null and the listener is not called.
        if (FeatureFlags.MESSAGE_PAYLOAD.isSupported()) {
            InvocationHandler payloadBoundary = boundary.getMessagePayload();
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryProxies.proxyFor(WebMessagePayloadBoundaryInterface.class, payloadBoundary);
            payloadType = payload.getType();
            if (payloadType == 0) {
                data = payload.getAsString();
                message = new WebMessageCompat(data, ports);
            } else if (payloadType == 1) {
                buffer = payload.getAsArrayBuffer();
                message = new WebMessageCompat(buffer, ports);
            }
        } else {
            data = boundary.getData();
            message = new WebMessageCompat(data, ports);
        }
        if (message != null) {
            // The proxied reply handler is asked for its peer, with a ReplyProxyFactory supplied
            // for creating one; the listener receives that peer.
            Object replyBoundary = BoundaryProxies.proxyFor(JsReplyProxyBoundaryInterface.class, replyHandler);
            ((MessageListener) this.target).onPostMessage(webView, message, uri, isMainFrame, (ReplyProxy) ((JsReplyProxyBoundaryInterface) replyBoundary).getOrCreatePeer(new ReplyProxyFactory(0, (JsReplyProxyBoundaryInterface) replyBoundary)));
        }
    }

    public void setThreadTag(String tag) {
        // Throws NullPointerException on a null tag before any holder changes; every registered
        // holder must hold a ThreadLocal.
        tag.getClass();
        for (MultiHolder holder : HolderRegistry.holders) {
            ((ThreadLocal) holder.target).set(tag);
        }
    }

    public MultiHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public MultiHolder(ViewGroup parentView) {
        this.type = 15;
        this.target = parentView.getOverlay();
    }

    @Override
    public String[] getSupportedFeatures() {
        // Advertises the two payload forms onPostMessage reads: listener messages and array
        // buffers.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /** Logs as a planted tree: args[0] formatted with the rest, under the tag set for this thread (read once). */
    public void log(int priority, Object... args) {
        // A target that is not a ThreadLocal, null included, gives no tag.
        String tag = target instanceof ThreadLocal ? (String) ((ThreadLocal) target).get() : null;
        if (tag != null) ((ThreadLocal) target).remove();
        // No args gives an empty message and one arg prints without formatting, so a lone "50%"
        // prints as is; with more, ("%d items", 3) gives "3 items".
        String message = args.length == 0 ? "" : args.length == 1 ? String.valueOf(args[0])
                : String.format(String.valueOf(args[0]), Arrays.copyOfRange(args, 1, args.length));
        // Messages without a thread tag go out under the tag MultiHolder.
        Log.println(priority, tag != null ? tag : "MultiHolder", message);
    }

    public MultiHolder(Context context) {
        this.type = 12;
        // Role 12 keeps the UserManager looked up by the "user" service name.
        this.target = (UserManager) context.getSystemService("user");
    }
}
