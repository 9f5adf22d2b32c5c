/*
 * Robolectric tests that build MultiHolder with different integer kinds and a collaborator, call
 * one entry method and check what reaches the collaborator. The results checked are log records
 * captured by ShadowLog, digest bytes from a Glide Option, recorded menu callback names, and
 * WebMessageCompat objects handed to a listener. Two pieces of state outlive a single call: the
 * static MultiHolder.sInstance, whose tag is set before logging, and the static
 * FeatureFlags.webViewFeatures set, which the last test fills and then clears.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiHolderTest {
    @Test
    public void taggedLogsReachThePlantedTreeAndTheTagServesOneLog() {
        // The tag is set on the shared instance before two log calls. The assertions expect the
        // first call under that tag and the second under the default "MultiHolder" tag, so the tag
        // is used by a single log.
        MultiHolder.sInstance.setThreadTag("FontPreview.VM");
        // Format arguments are applied before logging, so "applied %s" with "Serif" must arrive as
        // "applied Serif".
        MultiHolder.forwardVerbose("applied %s", "Serif");
        MultiHolder.forwardError("plain");
        // Each tag is expected to hold this record at index 0, so any earlier log under either tag
        // in this test would shift the index.
        assertEquals("applied Serif", ShadowLog.getLogsForTag("FontPreview.VM").get(0).msg);
        assertEquals("plain", ShadowLog.getLogsForTag("MultiHolder").get(0).msg);
    }

    @Test
    public void glideCacheKeyAddsTheIntegerAfterTheKey() throws Exception {
        // Option.disk passes the option's key bytes, the value and the digest to the supplied
        // updater whenever the option goes into a cache key. MultiHolder kind 14 is that updater
        // here, and 0 is the option's default value.
        Option<Integer> frame = Option.disk("frame", 0, new MultiHolder(14));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        frame.update(7, digest);
        // The expected digest is built by hand: first the key bytes in Key.CHARSET, then the value
        // as four big-endian bytes, since ByteBuffer defaults to big-endian. For 7 those bytes are
        // 00 00 00 07.
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("frame".getBytes(Key.CHARSET));
        expected.update(ByteBuffer.allocate(4).putInt(7).array());
        assertArrayEquals(expected.digest(), digest.digest());
    }

    @Test
    public void toolbarAndActionBarMenuCallbacksPrepareAndOpenTheMenu() {
        Toolbar toolbar = new Toolbar(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        // The provider records only onPrepareMenu, so the first entry in calls shows that the
        // kind-9 callback made the toolbar prepare its menu.
        toolbar.addMenuProvider(new MenuProvider() {
            public void onCreateMenu(Menu menu, MenuInflater inflater) {
            }

            public void onPrepareMenu(Menu menu) {
                calls.add("prepare");
            }

            public boolean onMenuItemSelected(MenuItem item) {
                return false;
            }
        });
        MenuBuilder menu = new MenuBuilder(RuntimeEnvironment.getApplication());
        // Kind 9 wraps the Toolbar directly. The later kind-0 call wraps an ActionBarHost holding
        // the same toolbar and a Window.Callback, and both calls get the same MenuBuilder.
        new MultiHolder(9, toolbar).onMenuModeChange(menu);
        // The dynamic proxy logs every call as the method name followed by its first argument.
        // Boolean methods answer true and all others answer null.
        Window.Callback window = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Window.Callback.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + args[0]);
                    return method.getReturnType() == boolean.class ? true : null;
                });
        new MultiHolder(0, new ActionBarHost(toolbar, window)).onMenuModeChange(menu);
        // The expected order is the toolbar prepare from the kind-9 call, then onPreparePanel with
        // argument 0, then onMenuOpened with argument 108, both from the kind-0 call.
        assertEquals(List.of("prepare", "onPreparePanel0", "onMenuOpened108"), calls);
    }

    @Test
    public void webMessageReachesTheListenerAsTextOrArrayBuffer() {
        List<WebMessageCompat> received = new ArrayList<>();
        // Kind 0 adapts a MessageListener here. The lambda fails the test if no reply object is
        // passed, and it collects each delivered message.
        MultiHolder adapter = new MultiHolder(0, (MessageListener) (view, message, origin, mainFrame, reply) -> {
            assertNotNull(reply);
            received.add(message);
        });
        // The payload handler answers getType with 1 and every other method with the byte array
        // {4}. The message handler answers getPorts with no ports, getData with "hi" and any other
        // method with the payload handler.
        InvocationHandler payload = (proxy, method, args) -> method.getName().equals("getType") ? 1 : new byte[]{4};
        InvocationHandler message = (proxy, method, args) -> switch (method.getName()) {
            case "getPorts" -> new InvocationHandler[0];
            case "getData" -> "hi";
            default -> payload;
        };
        // The reply handler runs the Callable it receives at once, on the calling thread.
        InvocationHandler reply = (proxy, method, args) -> ((java.util.concurrent.Callable<?>) args[0]).call();
        // The first delivery happens with no feature flagged and must arrive as the text "hi". The
        // second, with WEB_MESSAGE_ARRAY_BUFFER flagged, must carry the payload bytes {4} instead.
        adapter.onPostMessage(null, message, null, true, reply);
        FeatureFlags.webViewFeatures.add("WEB_MESSAGE_ARRAY_BUFFER");
        try {
            adapter.onPostMessage(null, message, null, true, reply);
        } finally {
            FeatureFlags.webViewFeatures.clear();
        }
        assertEquals("hi", received.get(0).data);
        assertArrayEquals(new byte[]{4}, received.get(1).arrayBuffer);
        // The flags are already cleared at this point, so the feature list must include the
        // array-buffer feature regardless of them.
        assertTrue(List.of(adapter.getSupportedFeatures()).contains("WEB_MESSAGE_ARRAY_BUFFER"));
    }
}
