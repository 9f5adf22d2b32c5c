/*
 * Checks small coroutine helpers one at a time by calling their invoke, fold and resume methods
 * directly, with no dispatcher or scope running. The shared caller continuation stores the last
 * result it is handed in got, so a test reads what a helper delivered to its caller from there.
 * The context test builds elements from Copy, whose names show whether an element was copied for a
 * child or merged with another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CopyableThreadContextElement;
import org.junit.Test;

public class CoroutinePiecesTest {
    static final CoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;

    /**
     * Element whose name records what happened to it: copyForChild adds a prime, mergeForChild
     * joins both names with a plus, and the thread-context hooks do nothing, so only the name
     * changes.
     */
    static class Copy extends AbstractCoroutineContextElement implements CopyableThreadContextElement<Object> {
        final String name;

        Copy(Key<?> key, String name) {
            super(key);
            this.name = name;
        }

        public Copy copyForChild() { return new Copy(getKey(), name + "'"); }
        public Copy mergeForChild(Element other) { return new Copy(getKey(), name + "+" + ((Copy) other).name); }
        public Object updateThreadContext(CoroutineContext context) { return null; }
        public void restoreThreadContext(CoroutineContext context, Object state) { }
    }

    @Test
    public void coroutineInvokerHandsTheHoldersValueToItsBlock() {
        assertEquals("got x", new CoroutineInvoker(1, null, v -> "got " + v).invoke(new ValueHolderImpl("x"), null));
    }

    @Test
    public void contextMergerCopiesOrMergesElementsForAChild() {
        CoroutineContext.Key<Copy> a = new CoroutineContext.Key<>() { };
        CoroutineContext.Key<Copy> b = new CoroutineContext.Key<>() { };
        ValueHolder appended = new ValueHolder(new Copy(b, "b2"));
        // Folding a then b through the merger: a has no match in appended, so it is copied to a';
        // b meets b2 and is merged to b+b2, and the holder is left holding EMPTY once its element
        // has been used.
        CoroutineContext folded = new Copy(a, "a").plus(new Copy(b, "b")).fold(EMPTY, new ContextMerger(appended, true));
        assertEquals("a'", folded.get(a).name);
        assertEquals("b+b2", folded.get(b).name);
        assertEquals(EMPTY, appended.value);
    }

    final Object[] got = new Object[1];
    /**
     * Caller with an empty context; each resume overwrites got[0], so the test sees only the
     * latest result.
     */
    final Continuation<Object> caller = new Continuation<>() {
        public CoroutineContext getContext() { return EMPTY; }
        public void resumeWith(Object result) { got[0] = result; }
    };

    @Test
    public void timeoutFailsItsCallerWithTheLimit() {
        TimeoutContinuation timeout = new TimeoutContinuation(500, caller);
        // run fires the timeout before any result arrives; even after the later Unit resume, the
        // caller holds a Failure naming the 500 ms limit.
        timeout.run();
        timeout.resumeWith(Unit.INSTANCE);
        assertEquals("Timed out waiting for 500 ms", ((Result.Failure) got[0]).exception.getMessage());
        // Only the text before the first @ is compared, which names the limit and the Cancelled
        // state.
        assertEquals("TimeoutContinuation(timeMillis=500){Cancelled}", timeout.toString().split("@")[0]);
    }

    @Test
    public void threadUnparkerWakesTheBlockedThreadOnCompletion() throws InterruptedException {
        // The thread parks with no timeout; if the unpark lands first, LockSupport's permit makes
        // park return at once, so either order ends the thread, and the 5 second join bound keeps
        // a failure from hanging the test.
        Thread blocked = new Thread(LockSupport::park);
        blocked.start();
        new ThreadUnparker(EMPTY, blocked, null).resumeWith(Unit.INSTANCE);
        blocked.join(5000);
        assertFalse(blocked.isAlive());
    }

    @Test
    public void recomposerAppliesPendingChangesOnAFrame() {
        RecomposerState recomposer = new RecomposerState();
        FrameClock clock = new FrameClock();
        CompositionRef composition = new CompositionRef((c, f) -> null);
        // The flush coroutine is started on the clock before the composition is invalidated, so
        // the single frame sent below applies and completes it once.
        new StateFlushCoroutine(recomposer, null).invoke(null, clock, caller);
        recomposer.invalidate(composition);
        clock.sendFrame(1);
        assertEquals(List.of(1, 1), List.of(composition.getApplied(), composition.getCompleted()));
        SuspendInvoker left = new SuspendInvoker();
        left.add(composition);
        // The same collection fills all four slots and the other lists are empty; the composition
        // is discarded once, not four times, and the collection ends empty.
        StateFlushCoroutine.release(recomposer, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), left, left, left, left);
        assertEquals(List.of(1, 0), List.of(composition.getDiscarded(), left.getSize()));
    }
}
