package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/** Stands in for Kotlin's SuspendLambda: a resume reruns invokeSuspend on the block's dispatcher. */
abstract class ContinuationBase(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    open fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = throw UnsupportedOperationException()

    abstract fun invokeSuspend(result: Any?): Any?

    override val context get() = completion!!.context

    /**
     * Kotlin's BaseContinuationImpl.resumeWith runs invokeSuspend at once on the calling thread
     * and leaves dispatching to the intercepted continuation. This stub dispatches by itself
     * whenever the block's dispatcher asks for it.
     */
    override fun resumeWith(result: Result<Any?>) {
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) dispatcher.dispatch(context) { resumeHere(result) } else resumeHere(result)
    }

    private fun resumeHere(result: Result<Any?>) {
        val outcome = try {
            Result.success(invokeSuspend(result.exceptionOrNull()?.let { ResultChecks.failureOf(it) } ?: result.getOrNull()))
        } catch (e: Throwable) {
            Result.failure(e)
        }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
    }
}
