package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Stands in for Kotlin's SuspendLambda, the base of compiled suspend blocks: a resume runs
 * invokeSuspend again on the block's dispatcher and hands a finished result on to the completion.
 */
abstract class ContinuationBase(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {

    open fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?, Continuation) has not been overridden")

    /** Runs the block from its label; [result] is the resumed value or a failed Result. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context) { resumeHere(result) }
        } else {
            resumeHere(result)
        }
    }

    private fun resumeHere(result: Result<Any?>) {
        val outcome = try {
            val failure = result.exceptionOrNull()
            Result.success(invokeSuspend(if (failure == null) result.getOrNull() else ResultChecks.failureOf(failure)))
        } catch (e: Throwable) {
            Result.failure(e)
        }
        if (outcome.getOrNull() !== SuspendMarker.COROUTINE_SUSPENDED) {
            completion!!.resumeWith(outcome)
        }
    }
}
