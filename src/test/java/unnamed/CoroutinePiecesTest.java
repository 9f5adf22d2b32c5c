package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
    private static final CoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;

    /** A caller that records what it is resumed with. */
    static class Caller implements Continuation<Object> {
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EMPTY;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /** A copyable element whose copies and merges show in its name. */
    static class Copy extends AbstractCoroutineContextElement implements CopyableThreadContextElement<Object> {
        final String name;

        Copy(Key<?> key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public CopyableThreadContextElement<Object> copyForChild() {
            return new Copy(getKey(), name + "'");
        }

        @Override
        public CoroutineContext mergeForChild(Element other) {
            return new Copy(getKey(), name + "+" + ((Copy) other).name);
        }

        @Override
        public Object updateThreadContext(CoroutineContext context) {
            return null;
        }

        @Override
        public void restoreThreadContext(CoroutineContext context, Object state) {
        }
    }

    @Test
    public void coroutineInvokerHandsTheHoldersValueToItsBlock() {
        Object result = new CoroutineInvoker(1, null, v -> "got " + v).invoke(new ValueHolderImpl("x"), new Caller());
        assertEquals("got x", result);
    }

    @Test
    public void contextMergerCopiesOrMergesCopyableElementsForAChild() {
        CoroutineContext.Key<Copy> a = new CoroutineContext.Key<>() { };
        CoroutineContext.Key<Copy> b = new CoroutineContext.Key<>() { };
        ValueHolder appended = new ValueHolder(new Copy(b, "b2"));
        CoroutineContext folded = new Copy(a, "a").plus(new Copy(b, "b"))
                .fold(EMPTY, new ContextMerger(appended, true));
        assertEquals("a'", folded.get(a).name);
        assertEquals("b+b2", folded.get(b).name);
        assertSame(EMPTY, appended.value);
    }

    @Test
    public void timeoutFailsItsCallerWithTheLimit() {
        Caller caller = new Caller();
        TimeoutContinuation timeout = new TimeoutContinuation(500, caller);
        assertTrue(timeout.toString().startsWith("TimeoutContinuation(timeMillis=500)"));
        timeout.run();
        timeout.resumeWith(Unit.INSTANCE);
        assertEquals("Timed out waiting for 500 ms", ((Result.Failure) caller.result).exception.getMessage());
    }

    @Test
    public void threadUnparkerWakesTheBlockedThreadOnCompletion() throws InterruptedException {
        Thread blocked = new Thread(LockSupport::park);
        blocked.start();
        new ThreadUnparker(EMPTY, blocked, null).resumeWith(Unit.INSTANCE);
        blocked.join(5000);
        assertFalse(blocked.isAlive());
    }
}
