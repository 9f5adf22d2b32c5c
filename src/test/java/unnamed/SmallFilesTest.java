/*
 * Checks many small classes one at a time under Robolectric. Each test builds its object directly,
 * drives it with a few chosen inputs and asserts the visible effect wherever it can. The tests
 * share no state: each builds its own paints, paths, certificates, registries or views. The view
 * tests start a fresh Launcher activity so their views sit in a real window with a working
 * ViewTreeObserver. Several cases probe the edge of a contract, such as an array range ending
 * exactly at its length, a path that climbs out of its root, an unregistered key or a view removed
 * before drawing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.CheckableImageButton;
import com.google.crypto.tink.KeyTemplates;
import com.welrovan.os14.launcher.Launcher;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallFilesTest {

    @Test
    public void letterSpacingSpanSpacesMeasuredAndDrawnText() {
        // Both the measuring paint and the drawing paint must get the same 0.25 spacing; if only
        // one did, text would be laid out at one width and drawn at another.
        LetterSpacingSpan span = new LetterSpacingSpan(0.25f);
        TextPaint measure = new TextPaint();
        TextPaint draw = new TextPaint();
        span.updateMeasureState(measure);
        span.updateDrawState(draw);
        assertEquals(0.25f, measure.getLetterSpacing(), 0f);
        assertEquals(0.25f, draw.getLetterSpacing(), 0f);
    }

    @Test
    public void pathAnimatorMovesTheTargetAlongThePath() {
        PointF point = new PointF();
        // The property's get returns the point itself and set copies each animated value into it,
        // so the animator writes straight into point and the asserts can read x and y.
        Property<PointF, PointF> position = new Property<PointF, PointF>(PointF.class, "position") {
            @Override
            public PointF get(PointF p) {
                return p;
            }

            @Override
            public void set(PointF p, PointF value) {
                p.set(value);
            }
        };
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(100, 50);
        android.animation.ObjectAnimator animator = AnimatorFactory.createPathAnimator(point, position, path);
        // At fraction 1 the target sits at the path's end, (100, 50); at 0.5 it is halfway along
        // the straight segment from (0, 0), so x is 50. The 0.5 tolerance leaves room for the path
        // being sampled rather than solved exactly.
        animator.setCurrentFraction(1f);
        assertEquals(100f, point.x, 0.5f);
        assertEquals(50f, point.y, 0.5f);
        animator.setCurrentFraction(0.5f);
        assertEquals(50f, point.x, 0.5f);
    }

    @Test
    public void atomicHelperSwapsTheFutureFieldsAndLinksWaiters() {
        // AtomicReferenceFieldUpdater.newUpdater throws at once unless each named field exists on
        // its class with the given type and is volatile, so these five lines also check the field
        // declarations of WaiterNode and FutureState.
        AtomicFieldUpdaters helper = new AtomicFieldUpdaters(
                AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
                AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, WaiterNode.class, "prev"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, ListenerNode.class, "state"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "result"));
        FutureState future = new FutureState();
        // The first compare-and-set finds null and stores "done"; the second still expects null,
        // finds "done", fails and leaves the value alone, so only one completion can win.
        assertTrue(helper.casResult(future, null, "done"));
        assertFalse(helper.casResult(future, null, "again"));
        assertEquals("done", future.result);
        ListenerNode listener = new ListenerNode();
        // The listener slot keeps the same first-writer-wins rule.
        assertTrue(helper.casState(future, null, listener));
        assertFalse(helper.casState(future, null, new ListenerNode()));
        WaiterNode waiter = new WaiterNode();
        WaiterNode next = new WaiterNode();
        assertTrue(helper.casPrev(future, null, waiter));
        // A lazySet write need not be seen at once by other threads, but the same thread reading
        // back afterwards always sees it, which is all the asserts below rely on.
        helper.lazySetThread(waiter, Thread.currentThread());
        helper.lazySetNext(waiter, next);
        assertSame(waiter, future.prev);
        assertSame(Thread.currentThread(), waiter.thread);
        assertSame(next, waiter.next);
    }

    @Test
    public void xChaCha20ParametersTellAPrefixAndCompareByVariant() {
        // Only the prefix type matters here: TINK needs a key id and NO_PREFIX does not, and two
        // parameter objects are equal exactly when their variants match, so TINK and CRUNCHY
        // differ.
        XChaCha20Poly1305Parameters tink = new XChaCha20Poly1305Parameters(OutputPrefixType.TINK);
        assertTrue(tink.hasIdRequirement());
        assertFalse(new XChaCha20Poly1305Parameters(OutputPrefixType.NO_PREFIX).hasIdRequirement());
        assertEquals(tink, new XChaCha20Poly1305Parameters(OutputPrefixType.TINK));
        assertNotEquals(tink, new XChaCha20Poly1305Parameters(OutputPrefixType.CRUNCHY));
    }

    @Test
    public void kmsEnvelopeKeysRegisterTinksAeadKeyTypes() throws Exception {
        // Reading the static field initializes KmsEnvelopeKeys before the template lookup below
        // asks for a registered AEAD key type.
        assertSame(EnvelopeKey.class, KmsEnvelopeKeys.keyManager.keyClass);
        KeyTemplates.get("AES128_GCM"); // throws unless registered
    }

    /**
     * Decodes the Base64 text to DER bytes and parses them as one X.509 certificate; malformed
     * input makes the factory throw and fails the test.
     */
    private static X509Certificate cert(String base64) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    @Test
    public void certificateIndexFindsTheIssuerWhoseKeySignedTheCertificate() throws Exception {
        // Two roots named CN=Root with their own keys; the leaf is signed by the first.
        X509Certificate root = cert("MIIBGTCBwQIURm5l4vVZU0MQjSZaJphOWnhitpowCgYIKoZIzj0EAwIwDzENMAsGA1UEAwwEUm9vdDAgFw0yNjEyMTUwNTMwMDRaGA8yMTI2MTEyMTA1MzAwNFowDzENMAsGA1UEAwwEUm9vdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABOQwWIWEmPD5ZNHxrf2D+1MT26P2hLsE2UHgIJZcoOGKqdiRlnJGfAuYwzQi7h8v3VkhHgKkGsIWsb59tKtG4oowCgYIKoZIzj0EAwIDRwAwRAIgBqkjYFwIsp6skRWOO7nBXJxWSGb/euJodTs0D9k9t18CIDJTcwad5QMBCrTD6QYcSNZCUO0GPR1VW0LrZ0FXdzT0");
        X509Certificate other = cert("MIIBGzCBwQIURh1+G2digAjDdcofU3HkeiPsAHcwCgYIKoZIzj0EAwIwDzENMAsGA1UEAwwEUm9vdDAgFw0yNjEyMTUwNTMwMDRaGA8yMTI2MTEyMTA1MzAwNFowDzENMAsGA1UEAwwEUm9vdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABB4iypcujGj6y9BK2qNdGMWd3NSJb7LVmU8YRdvCnHLwd12qVPrgf7DtKrDXIUlXD2WvqQd3eNC4WCVntUzZjx8wCgYIKoZIzj0EAwIDSQAwRgIhAPPA39UPU32i7VvNuX3eESEIew8MZp6P76DHsBslKeTOAiEA3ssUv1gUx9uGLa+4Ccbk9MhRXDpVIRnHNW9MZRByZS8=");
        X509Certificate leaf = cert("MIIBBzCBrgIBAjAKBggqhkjOPQQDAjAPMQ0wCwYDVQQDDARSb290MCAXDTI2MTIxNTA1MzAwNFoYDzIxMjYxMTIxMDUzMDA0WjAPMQ0wCwYDVQQDDARMZWFmMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAETRyjuW4LzN7Sy7qURGe8cW06ZEXgi03n6cv6aEoHpCza/3hzjgFbsGQKH2vEXxk9m83E1x0ncuMEQDLfEdr+KjAKBggqhkjOPQQDAgNIADBFAiEA/XWk/iNyjCJ0kaYaudLa7g3MrCfrnGG7Xahik+2QG8wCIEN3W1iqXIxPD1YsHa+ZNGitMG3vwXNZzUNplFvogfp0");
        // Both candidate issuers carry the same name, so the name alone cannot pick one; the
        // lookup has to verify the leaf's signature with each key, and it returns root even though
        // other is listed first.
        assertSame(root, new CertificateIssuerIndex(other, root).findByIssuerAndSignature(leaf));
        // With only the wrong-key root indexed, a name match without a valid signature yields null
        // rather than that candidate.
        assertNull(new CertificateIssuerIndex(other).findByIssuerAndSignature(leaf));
        // Looking up root against an index holding only the leaf finds nothing, because the leaf
        // did not sign root.
        assertNull(new CertificateIssuerIndex(leaf).findByIssuerAndSignature(root));
    }

    @Test
    public void nullOutputStreamDiscardsBytesButChecksBounds() {
        NullOutputStream out = new NullOutputStream();
        // Offset 1 with length 3 ends at index 4, exactly the array length, which is allowed;
        // offset 2 with length 3 would end at 5 and must throw.
        out.write(new byte[4], 1, 3);
        out.write(7);
        assertThrows(IndexOutOfBoundsException.class, () -> out.write(new byte[4], 2, 3));
        // A null array throws even when the length is zero, so the null check comes before any
        // range check.
        assertThrows(NullPointerException.class, () -> out.write(null, 0, 0));
    }

    @Test
    public void fileProviderResolvesTaggedPathsOnlyUnderTheirRoot() throws Exception {
        // The root is made canonical so that the resolved files compare equal to canonical paths
        // and the root itself carries no dot segments or links.
        File root = new File(System.getProperty("java.io.tmpdir"), "provider-root").getCanonicalFile();
        FileProviderPathResolver resolver = new FileProviderPathResolver("com.example.files");
        // The tag contains a space, which arrives percent-encoded as %20 in the URI; the encoded
        // %2F in the last segment decodes to a slash, giving a/b.txt under the root.
        resolver.roots.put("my files", root);
        assertEquals(new File(root, "a/b.txt"),
                resolver.getFileForUri(Uri.parse("content://com.example.files/my%20files/a%2Fb.txt")));
        // After decoding, ../../etc climbs above the root and must be refused with
        // SecurityException rather than resolved.
        assertThrows(SecurityException.class,
                () -> resolver.getFileForUri(Uri.parse("content://com.example.files/my%20files/..%2F..%2Fetc")));
        // ../provider-root2/x lands in a sibling directory whose name begins with the root's own
        // name, so this case passes only when containment is judged by path boundary and not by
        // string prefix.
        assertThrows(SecurityException.class, () -> resolver.getFileForUri(
                Uri.parse("content://com.example.files/my%20files/..%2Fprovider-root2%2Fx")));
        // A tag with no configured root returns null instead of throwing.
        assertNull(resolver.getFileForUri(Uri.parse("content://com.example.files/other/x")));
    }

    @Test
    public void registeredLauncherLaunchesOnlyRegisteredKeys() {
        List<Object> launched = new ArrayList<>();
        // The override records the input's hash code plus the request code, so launching Integer 1
        // for "pick", registered at 100, records 1 + 100 = 101.
        ResultRegistry registry = new ResultRegistry() {
            @Override
            public void onLaunch(int requestCode, ResultContract contract, Object input, ActivityOptionsCompat options) {
                launched.add(input.hashCode() + requestCode);
            }
        };
        registry.keyToRequestCode.put("pick", 100);
        ResultContract contract = new ResultContract() {
        };
        new RegisteredLauncher(registry, "pick", contract).launch(1, null);
        assertEquals(List.of(101), launched);
        // A null input makes launch throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new RegisteredLauncher(registry, "pick", contract).launch(null, null));
        // After one successful launch and one that threw, launchedKeys holds "pick" once.
        assertEquals(List.of("pick"), registry.launchedKeys);
        // A key with no entry in keyToRequestCode is rejected with IllegalStateException.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new RegisteredLauncher(registry, "crop", contract).launch(1, null));
        assertTrue(e.getMessage().startsWith("Attempting to launch an unregistered ActivityResultLauncher"));
    }

    @Test
    public void preDrawListenerRunsItsActionOnceAndNotAfterDetach() {
        // A started Launcher activity gives the added views a real window, so their
        // ViewTreeObserver delivers pre-draw callbacks.
        Launcher activity = Robolectric.buildActivity(Launcher.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View drawn = new View(activity);
        View detached = new View(activity);
        content.addView(drawn);
        content.addView(detached);
        int[] runs = new int[2];
        PreDrawListener.runOnPreDraw(drawn, () -> runs[0]++);
        PreDrawListener.runOnPreDraw(detached, () -> runs[1]++);
        // detached leaves the hierarchy before any pre-draw pass, so its action must never run.
        content.removeView(detached);
        // Two pre-draw passes, yet the action runs once: the listener takes itself off after its
        // first call.
        drawn.getViewTreeObserver().dispatchOnPreDraw();
        drawn.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(1, runs[0]);
        assertEquals(0, runs[1]);
        // A null view throws at registration rather than later.
        assertThrows(NullPointerException.class, () -> PreDrawListener.runOnPreDraw(null, () -> runs[0]++));
    }

    @Test
    public void endIconClearTaskRemovesTheLongClickListenerOnlyForKindZero() {
        Launcher activity = Robolectric.buildActivity(Launcher.class).setup().get();
        // The host holds both the end icon view and the long-click listener field that the clear
        // task works on.
        EndIconHost host = new EndIconHost(new CheckableImageButton(activity));
        View.OnLongClickListener listener = v -> true;
        host.endIconLongClickListener = listener;
        IconViewUtils.setIconOnLongClickListener(host.endIconView, listener);
        // Kind 1 leaves both the stored listener and the view's long-click behaviour untouched;
        // only kind 0 clears the field and leaves the view neither long-clickable nor focusable.
        new EndIconClearTask(host, 1).clearEndIconListeners();
        assertSame(listener, host.endIconLongClickListener);
        assertTrue(host.endIconView.performLongClick());
        new EndIconClearTask(host, 0).clearEndIconListeners();
        assertNull(host.endIconLongClickListener);
        assertFalse(host.endIconView.isLongClickable());
        assertFalse(host.endIconView.isFocusable());
    }

    @Test
    public void accessibilitySpanClickPerformsTheActionWithItsSpanId() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // onClick with a null widget still performs action 16 on the wrapped node, passing span id
        // 7 in the arguments under ACCESSIBILITY_CLICKABLE_SPAN_ID.
        new AccessibilitySpan(7, AccessibilityNodeInfoCompat.wrap(node), 16).onClick(null);
        android.util.Pair<Integer, Bundle> action = shadowOf(node).getPerformedActionsWithArgs().get(0);
        assertEquals(16, (int) action.first);
        assertEquals(7, action.second.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }

    @Test
    public void cellPositionsAreEqualOnlyWhenEveryPartIs() {
        LayoutItem item = new LayoutItem();
        // Two positions with the same item, cell, flag and equal rectangles are equal and share a
        // hash code.
        CellPosition position = new CellPosition(item, 1, 2, false, new Rect(0, 0, 4, 4));
        CellPosition same = new CellPosition(item, 1, 2, false, new Rect(0, 0, 4, 4));
        CellPosition full = new CellPosition(item, 1, 2, true, new Rect(0, 0, 4, 4));
        assertEquals(position, same);
        assertEquals(position.hashCode(), same.hashCode());
        // The full flag takes part in equals but not in hashCode, so these two are unequal with
        // equal hashes, which the hash contract allows.
        assertNotEquals(position, full);
        assertEquals(position.hashCode(), full.hashCode());
        // A null rectangle against a non-null one makes the positions unequal, without throwing.
        assertNotEquals(position, new CellPosition(item, 1, 2, false, null));
    }

    @Test
    public void libraryFragmentsDoTheirSmallWork() {
        RectF bounds = new RectF(1, 2, 3, 4);
        // getBounds overwrites the passed rectangle, which starts non-empty at (1, 2, 3, 4) and
        // comes back empty.
        new ClippedShapeDrawable(new RenderDrawable(), new LayerModel()).getBounds(bounds, new Matrix(), true);
        assertTrue(bounds.isEmpty());
        assertEquals("path", new PathPropertyAnimation().propertyName());
        StopTask stop = new StopTask();
        stop.accept(new ElementNode());
        assertEquals("stop", stop.getType());
        assertTrue(stop.getItems().isEmpty());
        HeldElement element = new HeldElement();
        ElementHolder holder = new ElementHolder(element);
        // clone gives a new holder that is not equal to the original yet points at the same
        // element, a shallow copy.
        ElementHolder copy = (ElementHolder) holder.clone();
        assertNotEquals(holder, copy);
        assertSame(element, copy.getElement());
        int[] released = new int[1];
        // Each adapter runs its action once, so dispose plus the consumer's release bring the
        // counter to 2.
        new DisposableAdapter(() -> released[0]++, 1).dispose();
        new ReleaseConsumer().accept((ReleasableResource) () -> released[0]++);
        assertEquals(2, released[0]);
        FrameWaiter waiter = new FrameWaiter();
        // The frame callback accepts a null texture and only sets the waiter's flag.
        new FrameAvailableListener(waiter).onFrameAvailable(null);
        assertTrue(waiter.frameAvailable.get());
    }

    @Test
    public void bottomAppBarMovesItsFabAndForgetsTheFinishedModeAnimator() {
        Launcher activity = Robolectric.buildActivity(Launcher.class).setup().get();
        android.widget.FrameLayout box = new android.widget.FrameLayout(activity);
        BottomAppBar bar = new BottomAppBar(activity);
        FloatingActionButton fab = new FloatingActionButton(activity);
        box.addView(bar, 400, 50);
        box.addView(fab, 40, 40);
        activity.setContentView(box);
        // Idling the main looper runs the layout pass, so the bar knows its width and the fab's
        // place before the mode changes.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        bar.setFabAlignmentMode(BottomAppBar.FAB_ALIGNMENT_MODE_END);
        assertTrue(bar.modeAnimator != null);
        // end() runs the animator's end callback, which clears modeAnimator, so a finished
        // animator is not kept.
        bar.modeAnimator.end();
        assertNull(bar.modeAnimator);
        assertEquals(180f, fab.getTranslationX(), 0f);
        fab.setTranslationX(0);
        // The end-mode offset of 180 survives hiding and showing the fab, so showing does not
        // reset its translation.
        fab.hide();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fab.show();
        assertEquals(180f, fab.getTranslationX(), 0f);
    }
}
