/*
 * Coroutine tests for three flow helpers: a block that runs its action on a given dispatcher, a
 * collector wrapper that calls a completion action with the ending cause, and an emitter that
 * pairs each value with a fixed index in a channel. Every test runs inside runBlocking and checks
 * the results in the calling coroutine.
 */
package unnamed

import ads_mobile_sdk.CompletionAction
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

@Suppress("UNCHECKED_CAST")
class FlowPiecesTest {
    @Test
    fun scopedBlockRunsItsActionOnTheDispatcher() = runBlocking {
        // The action receives the last constructor argument, true, and appends the current
        // thread's name. A name starting with DefaultDispatcher shows it ran on a pool thread of
        // Dispatchers.IO, not on the runBlocking thread.
        val block = ScopedBlockCoroutine(null, { "$it " + Thread.currentThread().name }, BlockDispatcher(Dispatchers.IO), true)
        val result = withContext(coroutineContext, block as suspend CoroutineScope.() -> Any?) as String
        assert(result.startsWith("true DefaultDispatcher")) { result }
    }

    @Test
    fun catchingCollectorRunsItsActionOnceCollectingEnds() = runBlocking {
        val seen = mutableListOf<Any?>()
        fun flow(fail: Boolean) = CatchingCollector(object : Flow<Any?> {
            override suspend fun collect(collector: FlowCollector<Any?>) {
                collector.emit(1)
                if (fail) throw IOException()
            }
        }, CompletionAction { collector, cause ->
            seen += cause
            // After a normal end the action can still emit, so "end" follows the values. After a
            // failure it sees the IOException as the cause, emits nothing, and the exception still
            // reaches the collector's caller.
            if (cause == null) (collector as FlowCollector<Any?>).emit("end")
        })
        flow(false).collect { seen += it }
        assertEquals(listOf(1, null, "end"), seen)
        seen.clear()
        val e = assertThrows(IOException::class.java) { runBlocking { flow(true).collect { seen += it } } }
        assertEquals(listOf(1, e), seen)
    }

    @Test
    fun safeEmitterTagsEachValueWithItsSlot() = runBlocking {
        val channel = Channel<IndexedValue<Any?>>(Channel.UNLIMITED)
        // The index 2 given to the emitter becomes the index of every IndexedValue it sends,
        // whatever the value is.
        SafeEmitter(channel, 2).emit("a")
        assertEquals(IndexedValue(2, "a"), channel.receive())
    }
}
