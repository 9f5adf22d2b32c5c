/*
 * Runs a loop that waits on the recomposer for work and, when the recomposer reports pending work,
 * hands a FrameBlock built from a fixed set of lists and sets to the frame clock, then calls
 * discardUnused after each frame. Locals are saved into the public fields before every suspending
 * call, and label tells the next invokeSuspend call where to resume: 1 after awaitWork, 2 after
 * runOnFrame. The companion's release runs under the recomposer's stateLock and empties those same
 * kinds of collections, discarding and dropping or completing the compositions they hold.
 * drainPending moves the recomposer's pending movable refs into a caller's list.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Waits for pending recomposition work and runs it on the next frame, for as long as it is resumed.
 */
class StateFlushCoroutine(@JvmField val recomposer: RecomposerState?, continuation: Continuation<Any?>?) :
    ContinuationBase(3, continuation), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Together with frameClock, these fields hold the loop's locals across suspensions; they are
     * written just before each suspending call and read back when label is 1 or 2.
     */
    @JvmField var composedSet: SuspendInvoker? = null
    /**
     * 0 means a fresh start, 1 means resumed after awaitWork, 2 means resumed after runOnFrame;
     * any other value makes invokeSuspend throw.
     */
    @JvmField var label: Int = 0
    @JvmField var frameClock: FrameClock? = null
    @JvmField var pendingList: MutableList<Any?>? = null
    @JvmField var insertList: MutableList<Any?>? = null
    @JvmField var applyList: MutableList<Any?>? = null
    @JvmField var lateApplySet: SuspendInvoker? = null
    @JvmField var completeSet: SuspendInvoker? = null
    @JvmField var modifiedSet: SuspendInvoker? = null
    @JvmField var modifiedView: Set<*>? = null

    /**
     * Each call builds a new instance that shares only recomposer, so the saved fields and label
     * of one run never mix with another; the clock comes from the second argument, the
     * continuation from the third, and the first argument is not read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val clock = p2 as FrameClock?
        val continuation = p3 as Continuation<Any?>?
        val coroutine = StateFlushCoroutine(recomposer, continuation)
        coroutine.frameClock = clock
        coroutine.invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val clock: FrameClock?
        val pending: MutableList<Any?>?
        val insert: MutableList<Any?>?
        val apply: MutableList<Any?>?
        val lateApply: SuspendInvoker?
        val complete: SuspendInvoker?
        val modified: SuspendInvoker?
        val modifiedSetView: Set<*>?
        val composed: SuspendInvoker?
        // Resuming after the wait goes straight to the frame check.
        var frameFirst = false
        when (label) {
            // First entry creates the working lists and sets once; the same collection objects are
            // reused for every later pass, and modifiedSetView is built over modified.
            0 -> {
                ResultChecks.throwOnFailure(result)
                clock = frameClock
                pending = ArrayList()
                insert = ArrayList()
                apply = ArrayList()
                lateApply = SuspendInvoker()
                complete = SuspendInvoker()
                modified = SuspendInvoker()
                modifiedSetView = SetView(modified)
                composed = SuspendInvoker()
            }
            // Resumed after awaitWork: locals are restored from the fields, and frameFirst skips
            // the next wait so the pending check runs at once.
            1 -> {
                composed = composedSet
                modifiedSetView = modifiedView
                modified = modifiedSet
                complete = completeSet
                lateApply = lateApplySet
                apply = applyList
                insert = insertList
                pending = pendingList
                clock = frameClock
                ResultChecks.throwOnFailure(result)
                frameFirst = true
            }
            // Resumed after runOnFrame: discardUnused runs here because the call after runOnFrame
            // inside the loop is reached only when that call did not suspend.
            2 -> {
                composed = composedSet
                modifiedSetView = modifiedView
                modified = modifiedSet
                complete = completeSet
                lateApply = lateApplySet
                apply = applyList
                insert = insertList
                pending = pendingList
                clock = frameClock
                ResultChecks.throwOnFailure(result)
                RecomposerState.discardUnused(recomposer)
            }
            else -> {
                ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The loop has no break; it ends only when an exception propagates, such as a failed
        // result rethrown by throwOnFailure, or when the coroutine is no longer resumed.
        while (true) {
            if (!frameFirst) {
                synchronized(recomposer!!.stateLock) {}
                // All locals are saved before the wait because awaitWork may suspend, and the next
                // invokeSuspend call starts with fresh locals.
                frameClock = clock
                pendingList = pending
                insertList = insert
                applyList = apply
                lateApplySet = lateApply
                completeSet = complete
                modifiedSet = modified
                modifiedView = modifiedSetView
                composedSet = composed
                label = 1
                // If awaitWork does not suspend, control falls through to the pending check in the
                // same pass, just as a resume with label 1 would.
                if (RecomposerState.awaitWork(recomposer, this) === suspended) {
                    return suspended
                }
            }
            frameFirst = false
            // When nothing is pending, the loop goes back to waiting without touching the clock.
            if (RecomposerState.hasPending(recomposer)) {
                // FrameBlock is given the same collection objects that were built on the first
                // entry, so every frame works with one set of lists and sets.
                val frameBlock = FrameBlock(recomposer, modified, composed, pending, insert, lateApply, apply, complete, modifiedSetView)
                frameClock = clock
                pendingList = pending
                insertList = insert
                applyList = apply
                lateApplySet = lateApply
                completeSet = complete
                modifiedSet = modified
                modifiedView = modifiedSetView
                composedSet = composed
                label = 2
                // runOnFrame gets this coroutine as its continuation; if it suspends, label 2
                // routes the resume to the discardUnused step.
                if (clock!!.runOnFrame(frameBlock, this) === suspended) {
                    return suspended
                }
                RecomposerState.discardUnused(recomposer)
            }
        }
    }

    companion object {
        /**
         * Under stateLock, this empties send and latestRef, discards the changes of and drops
         * every composition in orphaned, comEmit and initCb, and completes the changes of each
         * composition in busyMarker; pre is only cleared. Each element is cast to CompositionRef,
         * so an element of any other type throws ClassCastException.
         */
        @JvmStatic
        fun release(
            recomposer: RecomposerState,
            send: MutableList<Any?>,
            latestRef: MutableList<Any?>,
            orphaned: MutableList<Any?>,
            comEmit: SuspendInvoker,
            busyMarker: SuspendInvoker,
            pre: SuspendInvoker,
            initCb: SuspendInvoker
        ) {
            synchronized(recomposer.stateLock) {
                send.clear()
                latestRef.clear()
                val size = orphaned.size
                // Each orphaned composition has its changes discarded before it is dropped from
                // the recomposer, and orphaned is emptied only after all of them are handled.
                for (i in 0 until size) {
                    val composition = orphaned[i] as CompositionRef
                    composition.discardChanges()
                    recomposer.dropComposition(composition)
                }
                orphaned.clear()

                // Each metadata word covers eight slots; a slot byte below 0x80 marks a stored element.
                val emitElements = comEmit.elements
                val emitMetadata = comEmit.metadata
                // emitLast is the index of the last metadata word scanned; a metadata array
                // shorter than two words gives a negative value, which skips the scan and leaves
                // only the clear.
                val emitLast = emitMetadata.size - 2
                if (emitLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = emitMetadata[group]
                        // A word is skipped when every byte has its top bit set and the next bit
                        // clear, so none of its slots holds an element; any other word is walked
                        // byte by byte.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // count is 8 for each word before emitLast and 7 at emitLast. With
                            // emitLast 2, group 0 gives (0-2).inv() = 1, and 1 ushr 31 = 0, so
                            // count is 8; group 2 gives (0).inv() = -1, and -1 ushr 31 = 1, so
                            // count is 7.
                            val count = 8 - ((group - emitLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    // Shifting group left by 3 and adding slot gives the element
                                    // index: group 1 with slot 3 reads emitElements[11].
                                    val composition = emitElements[(group shl 3) + slot] as CompositionRef
                                    composition.discardChanges()
                                    recomposer.dropComposition(composition)
                                }
                                // Shifting right by 8 moves the next slot's byte into the low bits
                                // for the test above.
                                word = word shr 8
                            }
                            // A word with fewer than 8 slots is the final one, so the scan stops
                            // there without reaching the emitLast check.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == emitLast) {
                            break
                        }
                        group++
                    }
                }
                // The set is cleared only after the scan, so every element is read first.
                comEmit.clear()

                val busyElements = busyMarker.elements
                val busyMetadata = busyMarker.metadata
                val busyLast = busyMetadata.size - 2
                if (busyLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = busyMetadata[group]
                        // This is the same scan as for comEmit, but busy compositions have their
                        // changes completed and are not dropped from the recomposer.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val count = 8 - ((group - busyLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    (busyElements[(group shl 3) + slot] as CompositionRef).completeChanges()
                                }
                                word = word shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == busyLast) {
                            break
                        }
                        group++
                    }
                }
                busyMarker.clear()
                // pre is emptied without any work on its elements.
                pre.clear()

                val initElements = initCb.elements
                val initMetadata = initCb.metadata
                val initLast = initMetadata.size - 2
                // This scan also matches comEmit: each composition in initCb is discarded and then
                // dropped.
                if (initLast >= 0) {
                    var group = 0
                    while (true) {
                        var word = initMetadata[group]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val count = 8 - ((group - initLast).inv() ushr 31)
                            for (slot in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    val composition = initElements[(group shl 3) + slot] as CompositionRef
                                    composition.discardChanges()
                                    recomposer.dropComposition(composition)
                                }
                                word = word shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == initLast) {
                            break
                        }
                        group++
                    }
                }
                initCb.clear()
            }
        }

        @JvmStatic
        fun drainPending(send: MutableList<Any?>, recomposer: RecomposerState) {
            send.clear()
            synchronized(recomposer.stateLock) {
                val pendingRefs = recomposer.pendingMovableRefs
                val size = pendingRefs.size
                for (i in 0 until size) {
                    val ref = pendingRefs[i] as MovableStateRef
                    send.add(ref)
                }
                recomposer.pendingMovableRefs.clear()
            }
        }
    }
}
