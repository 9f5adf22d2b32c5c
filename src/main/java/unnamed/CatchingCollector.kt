package unnamed

import ads_mobile_sdk.CompletionAction
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [handler] once [upstream] has finished: with the failure if collecting threw (the failure is
 * rethrown afterwards), or with null after a normal completion.
 */
class CatchingCollector<T>(
    val upstream: Flow<T?>,
    val handler: CompletionAction
) : Flow<T?> {

    override suspend fun collect(collector: FlowCollector<T?>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            val failed = FailedCollector(e)
            // The handler sees the failure first; the original exception is then rethrown
            // unchanged.
            CollectorActions.invokeSafely(failed, handler, e)
            throw e
        }
        // Reached only when collecting returned normally, so the handler then gets null.
        val safeCollector = SafeValueCollector(collector, coroutineContext)
        try {
            handler.invoke(safeCollector, null)
        } finally {
            // Runs even if the handler throws.
            safeCollector.releaseIntercepted()
        }
    }
}
