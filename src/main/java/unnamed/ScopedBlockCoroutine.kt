/*
 * Starts a dispatched block as a two-step coroutine. The first resume builds a DispatchedBlock and
 * passes it to `dispatcher` together with this continuation. The resume after that returns the
 * block's result, or rethrows its failure.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScopedBlockCoroutine(
    completion: Continuation<Any?>?,
    val action: BlockAction,
    val dispatcher: BlockDispatcher,
    val enabled: Boolean
) : ContinuationBase(2, completion), Function2<Any?, Any?, Any?> {

    // 0 = not started, 1 = waiting for the dispatched block
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return ScopedBlockCoroutine(completion, action, dispatcher, enabled)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope?, completion as Continuation<Any?>?) as ScopedBlockCoroutine).invokeSuspend(Unit)
    }

    @Throws(Throwable::class)
    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                ResultChecks.throwOnFailure(result)
                return result
            }
            ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultChecks.throwOnFailure(result)
        val block = DispatchedBlock(null, action, dispatcher, enabled)
        this.label = 1
        // `label` is set to 1 before dispatching, so a later resume with the block's result takes
        // the label-1 branch.
        return dispatcher.dispatch(enabled, block, this)
    }
}
