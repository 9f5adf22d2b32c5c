package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/** Sends each value, tagged with its source [slot], to [delegate] and then yields so other sources get a turn. */
class SafeEmitter(
    val delegate: SendChannel<IndexedValue<Any?>>,
    val slot: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        delegate.send(IndexedValue(slot, value))
        // Yielding after every send gives the other sources a turn between values, so one busy
        // source cannot run far ahead.
        kotlinx.coroutines.yield()
    }
}
