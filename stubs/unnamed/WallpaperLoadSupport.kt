package unnamed

import android.content.Context
import android.provider.Settings
import android.view.Choreographer
import androidx.compose.runtime.mutableFloatStateOf
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

// Stand-ins for kotlinx.coroutines' builders, and for Compose's mutator mutex, window recomposer,
// animation scale and frame clock lookups, under the names WallpaperLoadCoroutine uses.

@Suppress("UNCHECKED_CAST")
object CoroutineBuilders {
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)

    fun launch(scope: CoroutineScope?, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope!!.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)
}

class MutatorEntry(@JvmField val job: Job)

class MutexRef {
    private val mutex = Mutex()

    fun lock(continuation: Continuation<Any?>): Any? = suspend { mutex.lock() }.startCoroutineUninterceptedOrReturn(continuation)

    fun unlock(owner: Any?) = mutex.unlock(owner)
}

class InterruptionException(message: String, kind: Int) : CancellationException(message)

class MutationMutex {
    @JvmField val currentMutator = AtomicReference<MutatorEntry?>()
    @JvmField val mutex = MutexRef()

    /** Runs block under the lock, cancelling the mutation that it interrupts; gives the block's value. */
    @Suppress("UNCHECKED_CAST")
    suspend fun mutate(block: suspend () -> Any?): Any? = coroutineScope {
        (WallpaperLoadCoroutine(this@MutationMutex, block as Function1<Any?, Any?>, null) as suspend CoroutineScope.() -> Any?)(this)
    }
}

class DurationScaleHolder {
    @JvmField val scaleFactor = ScaleState()
}

class ScaleState {
    private val state = mutableFloatStateOf(1f)
    val floatValue get() = state.floatValue

    fun setFloatValue(value: Float) {
        state.floatValue = value
    }
}

object AnimationScales {
    /**
     * Reads the setting once, so this flow never changes afterwards; Compose's window recomposer
     * watches the setting and pushes each change into its flow.
     */
    fun flowFor(context: Context): StateFlow<Float> =
        MutableStateFlow(Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f))
}

class ScaleCollectBlock(val flow: StateFlow<Float>, val holder: DurationScaleHolder, completion: Continuation<*>?, kind: Int) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?) = suspend { flow.collect { holder.scaleFactor.setFloatValue(it) } }
        .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

object FrameClocks {
    fun clockOf(context: CoroutineContext) = FrameClock { clock -> Choreographer.getInstance().postFrameCallback(clock::sendFrame) }
}

class RecompositionRunnerBlock(val recomposer: RecomposerState, val body: StateFlushCoroutine, val clock: FrameClock, completion: Continuation<*>?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?) = body.invoke(scope, clock, continuation)
}
