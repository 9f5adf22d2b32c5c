/*
 * Robolectric tests for PolyHolder in several roles, each built from a kind number or a typed
 * constructor argument. The roles are a Glide stream rewinder, a pointer-change producer, a
 * pointer-node dispatcher, a multimap builder, a profile-install result callback, a schema store
 * provider, a hue lookup and a shared-flow collector. Results are read either from return values
 * or from the target field, which several tests cast to the concrete type that role keeps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.google.android.material.color.utilities.Hct;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PolyHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void glideStreamRewinderReturnsToTheStartOfTheStream() throws Exception {
        PolyHolder stream = new PolyHolder(new ByteArrayInputStream(new byte[]{1, 2}), new LruArrayPool());
        // Both reads must return the first byte 1, so each rewindAndGet goes back to the start
        // instead of continuing from the previous read.
        assertEquals(1, ((InputStream) stream.rewindAndGet()).read());
        assertEquals(1, ((InputStream) stream.rewindAndGet()).read());
        stream.cleanup();
    }

    @Test
    public void pointerChangesCarryThePreviousStateOfPressedPointersOnly() {
        // Kind 24 keeps, in the LongKeyMap held in target, the last state of each pressed pointer
        // by id. That state becomes the previous state of that pointer's next change.
        PolyHolder producer = new PolyHolder(24, (byte) 0);
        PointerSample down = new PointerSample();
        down.id = 1;
        down.uptime = 10;
        down.position = 100;
        down.positionOnScreen = 100;
        down.down = true;
        // The mapper adds 1 to a screen position, so the on-screen position 100 is stored as 101
        // for the next change.
        EventBundle first = producer.produceChanges(new EventBundle(0, List.of(down), null, false), screen -> screen + 1);
        PointerChangeData change = (PointerChangeData) ((LongKeyMap) first.items).get(1);
        // For the first sample of id 1 nothing is stored yet, so the change reports down false and
        // previousUptime equal to the sample's own uptime 10.
        assertFalse(change.previousDown);
        assertEquals(10, change.previousUptime);
        down.uptime = 20;
        down.down = false;
        change = (PointerChangeData) ((LongKeyMap) producer.produceChanges(new EventBundle(0, List.of(down), null, false), screen -> screen + 1).items).get(1);
        // The second change sees the stored first state, down true at position 101. Since the
        // pointer is now up, its entry is removed and target holds nothing for id 1.
        assertTrue(change.previousDown);
        assertEquals(101, change.previousPosition);
        assertNull(((LongKeyMap) producer.target).get(1));

        // Kind 17 holds a NodeVector of three nodes: one tracks pointer 1, one tracks nothing, and
        // one tracks pointer 2 but has a detached modifier node.
        PolyHolder parent = new PolyHolder(17, (byte) 0);
        NodeVector nodes = (NodeVector) parent.target;
        PointerNode tracking = new PointerNode();
        tracking.pointerIds.add(1L);
        PointerNode idle = new PointerNode();
        PointerNode detached = new PointerNode();
        detached.pointerIds.add(2L);
        detached.modifierNode.isAttached = false;
        nodes.add(tracking);
        nodes.add(idle);
        nodes.add(detached);
        // dispatchAll must report true for the first bundle. removeIdle and removeDetached then
        // prune the vector to the tracking node alone, and the detached node must be cancelled on
        // removal.
        assertTrue(parent.dispatchAll((LongKeyMap) first.items, null, first, true));
        parent.removeIdle(first);
        parent.removeDetached();
        assertEquals(1, nodes.size);
        assertTrue(detached.cancelled);
    }

    @Test
    public void multimapBuilderCollectsDistinctValuesAndRejectsNulls() {
        PolyHolder builder = new PolyHolder(6, (byte) 0);
        // Duplicates collapse, so "a", "b", "a" leaves a then b under key k.
        builder.putAll("k", "a", "b", "a");
        assertEquals(List.of("a", "b"), new ArrayList<>(((HashSetBuilder) ((BucketMap) builder.target).get("k")).contents));
        // A null key throws, with a message showing the key and all its values in entry form.
        NullPointerException e = assertThrows(NullPointerException.class, () -> builder.putAll(null, "x", "y"));
        assertEquals("null key in entry: null=[x, y]", e.getMessage());
        // A null among the values throws as well.
        assertThrows(NullPointerException.class, () -> builder.putAll("k", "c", null));
    }

    @Test
    public void profileInstallResultIsTheBroadcastsResultCode() {
        context.registerReceiver(new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Kind 0 wraps the registered receiver, and onResultReceived with 2 must set 2 as
                // the ordered broadcast's result code.
                new PolyHolder(0, this).onResultReceived(2, null);
            }
        }, new IntentFilter("install"), Context.RECEIVER_EXPORTED);
        int[] result = {0};
        // The broadcast starts with RESULT_OK, so reading 2 in the final receiver shows the code
        // came from onResultReceived.
        context.sendOrderedBroadcast(new Intent("install"), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                result[0] = getResultCode();
            }
        }, null, Activity.RESULT_OK, null, null);
        // Ordered broadcasts are delivered on the main looper, which must be idled before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, result[0]);
    }

    @Test
    public void libraryPiecesSchemaStoreHueTableAndSharedFlow() throws Exception {
        // Kind 29 builds the store from a ContextModule. The insert succeeds only if opening the
        // database created the events table with backend_name and payload columns.
        EventSchemaStore store = (EventSchemaStore) new PolyHolder(29, new ContextModule(context)).get();
        assertEquals("com.google.android.datatransport.events", store.getDatabaseName());
        store.getWritableDatabase().execSQL("INSERT INTO events (backend_name, payload) VALUES ('b', x'00')");
        PolyHolder hues = new PolyHolder(3, (byte) 0);
        // Worked values from the hue table: with chroma and tone 50, hue 30 gives 95 and hue 300
        // gives 45.
        assertEquals(95.0, hues.evaluate(Hct.from(30, 50, 50)), 0);
        assertEquals(45.0, hues.evaluate(Hct.from(300, 50, 50)), 0);
        // One replay slot with SUSPEND lets tryEmit store "x" with no collector, so the collector
        // started later receives it from the replay cache.
        MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        flow.tryEmit("x");
        List<Object> got = new ArrayList<>();
        // A shared flow never completes on its own, so the collector throws CancellationException
        // after the first value. The test expects that exception to propagate out of runBlocking.
        assertThrows(CancellationException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new PolyHolder(0, flow).collectShared((value, c) -> {
                    got.add(value);
                    throw new CancellationException();
                }, continuation)));
        assertEquals(List.of("x"), got);
    }
}
