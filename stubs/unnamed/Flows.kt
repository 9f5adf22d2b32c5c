package unnamed

import ads_mobile_sdk.CompletionAction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

// Stand-ins for the collectors of kotlinx.coroutines' flow operators.

class FailedCollector(@JvmField val cause: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw cause
}

class SafeValueCollector(val collector: FlowCollector<*>?, val context: CoroutineContext) : FlowCollector<Any?> {
    /**
     * Forwards directly, without SafeCollector's check that emission stays in the collector's
     * context.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = (collector as FlowCollector<Any?>).emit(value)

    fun releaseIntercepted() {}
}

object CollectorActions {
    suspend fun invokeSafely(collector: FailedCollector, action: CompletionAction, cause: Throwable) {
        try {
            action.invoke(collector, cause)
        } catch (e: Throwable) {
            if (e !== cause) e.addSuppressed(cause)
            throw e
        }
    }
}
