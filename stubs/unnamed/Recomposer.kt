package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Stand-ins for the Compose runtime's Recomposer, its frame clock and compositions, and
// androidx.collection's MutableScatterSet, which the recomposer keeps them in.

class RecomposerState(@JvmField val effectContext: CoroutineContext = EmptyCoroutineContext) {
    @JvmField val stateLock = Any()
    @JvmField val pendingMovableRefs = mutableListOf<Any?>()
    internal val invalidated = mutableListOf<CompositionRef>()
    private var waiting: Continuation<Any?>? = null

    fun invalidate(composition: CompositionRef) {
        synchronized(stateLock) { invalidated += composition; waiting.also { waiting = null } }?.resumeWith(Result.success(Unit))
    }

    fun dropComposition(composition: CompositionRef) {
        invalidated -= composition
    }

    companion object {
        @JvmStatic
        fun awaitWork(st: RecomposerState?, continuation: Continuation<Any?>): Any? = synchronized(st!!.stateLock) {
            if (st.invalidated.isEmpty()) COROUTINE_SUSPENDED.also { st.waiting = continuation } else Unit
        }

        @JvmStatic
        fun hasPending(st: RecomposerState?) = synchronized(st!!.stateLock) { st.invalidated.isNotEmpty() }

        @JvmStatic
        fun discardUnused(st: RecomposerState?) = synchronized(st!!.stateLock) { st.pendingMovableRefs.clear() }
    }
}

// A frame is asked of requestFrame each time a block starts waiting for one.
class FrameClock @JvmOverloads constructor(private val requestFrame: (FrameClock) -> Unit = {}) {
    private val waiting = mutableListOf<Pair<FrameBlock, Continuation<Any?>>>()

    // Compose's BroadcastFrameClock asks for a frame only when the first awaiter arrives, not for
    // every one.
    fun runOnFrame(block: FrameBlock, continuation: Continuation<Any?>): Any? {
        synchronized(waiting) { waiting += block to continuation }
        requestFrame(this)
        return COROUTINE_SUSPENDED
    }

    fun sendFrame(frameTimeNanos: Long) {
        val due = synchronized(waiting) { waiting.toList().also { waiting.clear() } }
        for ((block, continuation) in due) continuation.resumeWith(runCatching { block.invoke(frameTimeNanos) })
    }
}

// One frame: recomposes the invalidated compositions, applies and completes their changes; a failed frame releases all.
class FrameBlock(
    val st: RecomposerState?, val modified: SuspendInvoker?, val composed: SuspendInvoker?,
    val toRecompose: MutableList<Any?>?, val toInsert: MutableList<Any?>?, val toLateApply: SuspendInvoker?,
    val toApply: MutableList<Any?>?, val toComplete: SuspendInvoker?, val modifiedView: Set<*>?
) {
    fun invoke(frameTimeNanos: Long): Any {
        val st = st!!
        try {
            synchronized(st.stateLock) { toRecompose!!.addAll(st.invalidated); st.invalidated.clear() }
            for (c in toRecompose!!) if ((c as CompositionRef).recompose()) toApply!!.add(c.also { composed!!.add(it) })
            StateFlushCoroutine.drainPending(toInsert!!, st)
            for (c in toApply!!) toComplete!!.add(c.also { (it as CompositionRef).applyChanges() })
            for (i in 0 until toComplete!!.size) (toComplete.elements[i] as CompositionRef).completeChanges()
            listOf(toRecompose, toInsert, toApply).forEach { it.clear() }
            listOf(toComplete, composed!!).forEach { it.clear() }
        } catch (e: Throwable) {
            StateFlushCoroutine.release(st, toRecompose!!, toInsert!!, toApply!!, toLateApply!!, toComplete!!, modified!!, composed!!)
            throw e
        }
        return Unit
    }
}

class CompositionRef(private val content: Function2<Any?, Any?, Any?>) {
    private val composer = ComposeContextImpl()
    var applied = 0
    var completed = 0
    var discarded = 0

    fun recompose(): Boolean {
        composer.compose { c, f -> content(c, f) }
        return true
    }

    fun applyChanges() {
        applied++
    }

    fun completeChanges() {
        completed++
    }

    fun discardChanges() {
        discarded++
    }
}

class MovableStateRef

// A scatter set: slots whose metadata byte is below 0x80 are full, 0x80 empty; 8k - 1 slots in k + 1 words.
class SuspendInvoker {
    @JvmField var elements = arrayOfNulls<Any?>(7)
    @JvmField var metadata = LongArray(2) { EMPTY }
    var size = 0
        private set

    /**
     * Finds duplicates by scanning every element and fills slots in order, where MutableScatterSet
     * hashes the element and probes for its slot.
     */
    fun add(element: Any?): Boolean {
        if ((0 until size).any { elements[it] == element }) return false
        if (size == elements.size) {
            elements = elements.copyOf(size * 2 + 1)
            metadata = LongArray(metadata.size * 2 - 1) { metadata.getOrElse(it) { EMPTY } }
        }
        // Clears the slot's 0x80 bit, leaving 0; MutableScatterSet writes seven bits of the
        // element's hash there instead.
        metadata[size shr 3] = metadata[size shr 3] and (0x80L shl (size and 7) * 8).inv()
        elements[size++] = element
        return true
    }

    fun clear() {
        elements.fill(null)
        metadata.fill(EMPTY)
        size = 0
    }

    private companion object {
        const val EMPTY = -0x7f7f7f7f7f7f7f80L
    }
}

class SetView(private val set: SuspendInvoker?) : AbstractSet<Any?>() {
    override val size get() = set!!.size
    override fun iterator() = set!!.elements.take(size).iterator()
}
