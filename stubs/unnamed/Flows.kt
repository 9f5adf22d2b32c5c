package unnamed

import ads_mobile_sdk.CompletionAction
import kotlin.coroutines.CoroutineContext

// Stand-ins for kotlinx.coroutines' Flow, FlowCollector and the collectors of its flow operators,
// under the names that this code's operators use.

/** A cold stream of values, sent to a collector on each [collect]. */
interface ValueFlow<T> {
    suspend fun collect(collector: ValueCollector<T>?)
}

fun interface ValueCollector<T> {
    suspend fun emit(value: T)
}

/** The collector that a completion action gets after a failure: emitting rethrows the failure. */
class FailedCollector(@JvmField val cause: Throwable) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) = throw cause
}

/** Hands the values of an action run in [context] on to [collector]. */
class SafeValueCollector(val collector: ValueCollector<*>?, val context: CoroutineContext) : ValueCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = (collector as ValueCollector<Any?>).emit(value)

    /** Nothing is held between emissions here, so there is nothing to release. */
    fun releaseIntercepted() {}
}

object CollectorActions {
    /** Runs [action] with the failure; when the action fails in turn, [cause] is kept as suppressed. */
    suspend fun invokeSafely(collector: FailedCollector, action: CompletionAction, cause: Throwable) {
        try {
            action.invoke(collector, cause)
        } catch (e: Throwable) {
            if (e !== cause) e.addSuppressed(cause)
            throw e
        }
    }
}
