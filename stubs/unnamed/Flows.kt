package unnamed

import ads_mobile_sdk.CompletionAction
import kotlin.coroutines.CoroutineContext

// Stand-ins for kotlinx.coroutines' Flow, FlowCollector and the collectors of its operators.

interface ValueFlow<T> {
    suspend fun collect(collector: ValueCollector<T>?)
}

fun interface ValueCollector<T> {
    suspend fun emit(value: T)
}

class FailedCollector(@JvmField val cause: Throwable) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) = throw cause
}

class SafeValueCollector(val collector: ValueCollector<*>?, val context: CoroutineContext) : ValueCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = (collector as ValueCollector<Any?>).emit(value)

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
