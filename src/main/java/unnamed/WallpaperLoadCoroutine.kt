/*
 * Runs one of five suspend bodies chosen by kind. Kind 0 loads color options into a
 * ColorSectionController and pushes them to a recycler; kind 1 loads an image; kind 2 exports a
 * file and then updates a progress dialog on the main dispatcher; kind 3 runs a block under a
 * MutationMutex after cancelling the previous mutator; kind 4 runs a recomposer loop while
 * tracking the animation duration scale. The constructors fill first to sixth with the captured
 * values. create copies them into a fresh instance for each start, and invoke calls create and
 * then invokeSuspend. Each body reuses the same slots to keep its state across suspensions, with
 * label marking where to continue.
 */
package unnamed

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.welrovan.os14.launcher.R
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorSectionController
import com.android.wallpaper.util.WallpaperColorWrap
import java.io.File
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Suspend block shared by several callers; [kind] selects which body runs and
 * the captured values live in [first] to [sixth].
 */
class WallpaperLoadCoroutine : ContinuationBase, Function2<Any?, Any?, Any?> {

    /**
     * label is read by whichever body kind selects: 0 is a fresh start, each body accepts its own
     * higher values, and any other value throws.
     */
    @JvmField var label: Int = 0
    /**
     * Values 0 to 3 select their own bodies, and every other value, including the 4 set by the
     * recomposer constructor, selects runRecomposer.
     */
    @JvmField val kind: Int
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    /**
     * fifth and sixth are fixed captures; first to fourth are var because some bodies also use
     * them to hold state across suspensions.
     */
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField var fourth: Any? = null
    @JvmField var first: Any? = null

    /**
     * Used for kinds 1 and 2, which read all six slots back in the same positions; sixth is typed
     * String here.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: String?,
        continuation: Continuation<Any?>?,
        kind: Int
    ) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * first stays null here; create stores the scope there for runRecomposer.
     */
    constructor(
        holder: ValueHolder?,
        recomposer: RecomposerState?,
        owner: LifecycleOwner?,
        observer: RecomposerObserver?,
        view: View?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        kind = 4
        second = holder
        third = recomposer
        fourth = owner
        fifth = observer
        sixth = view
    }

    /**
     * fourth holds the secondary colors, which leaves first free for the merged option list in
     * runColorSection.
     */
    constructor(
        controller: ColorSectionController?,
        wallpaperColors: WallpaperColorWrap?,
        recycler: MultiRoleWrapper?,
        owner: ColorSectionOwner?,
        secondaryColors: WallpaperColorWrap?,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        kind = 0
        second = controller
        third = wallpaperColors
        fifth = recycler
        sixth = owner
        fourth = secondaryColors
    }

    /**
     * fourth is filled in by create with the scope, and runMutation later reuses first to fourth
     * for its saved state.
     */
    constructor(mutex: MutationMutex?, block: Function1<Any?, Any?>?, continuation: Continuation<Any?>?) :
        super(2, continuation) {
        kind = 3
        fifth = mutex
        sixth = block
    }

    /**
     * Builds a new instance from this one's captures and the given continuation. The value, which
     * invoke passes as the scope, goes into fourth for kind 3 and into first for kind 4; kinds 0
     * to 2 ignore it.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return when (kind) {
            0 -> WallpaperLoadCoroutine(
                second as ColorSectionController?,
                third as WallpaperColorWrap?,
                fifth as MultiRoleWrapper?,
                sixth as ColorSectionOwner?,
                fourth as WallpaperColorWrap?,
                completion
            )
            1 -> WallpaperLoadCoroutine(
                first as ImageLoadHelper?,
                second as Uri?,
                third as ImageView?,
                fourth as String?,
                fifth as Bitmap?,
                sixth as String?,
                completion,
                1
            )
            2 -> WallpaperLoadCoroutine(
                first as File?,
                second as ProgressFragment?,
                third as ExportSource?,
                fourth as File?,
                fifth as ProgressDialog?,
                sixth as String?,
                completion,
                2
            )
            3 -> {
                val coroutine = WallpaperLoadCoroutine(fifth as MutationMutex?, sixth as Function1<Any?, Any?>?, completion)
                coroutine.fourth = value
                coroutine
            }
            else -> {
                val coroutine = WallpaperLoadCoroutine(
                    second as ValueHolder?,
                    third as RecomposerState?,
                    fourth as LifecycleOwner?,
                    fifth as RecomposerObserver?,
                    sixth as View?,
                    completion
                )
                coroutine.first = value
                coroutine
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val continuation = p2 as Continuation<Any?>
        // The continuation is cast as non-null, and each invoke goes through create, so every call
        // starts at label 0 on its own instance.
        return (create(scope, continuation) as WallpaperLoadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> runColorSection(result)
            1 -> runImageLoad(result)
            2 -> runExport(result)
            3 -> runMutation(result)
            else -> runRecomposer(result)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun runColorSection(result: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val wallpaperColors = third as WallpaperColorWrap?
        val recycler = fifth as MultiRoleWrapper?
        val ctrl = second as ColorSectionController
        // Options copied before the reload; only set on the launcher path.
        var merged: ArrayList<ColorOption>? = null
        // Label 1 restores the copy that was saved in first before the reload, and label 2 has
        // nothing to restore. For both, the result is checked for failure inside the try below, so
        // a failed reload is logged rather than thrown.
        when (label) {
            0 -> ResultChecks.throwOnFailure(result)
            1 -> merged = first as ArrayList<ColorOption>
            2 -> {}
            else -> {
                ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (label == 0) {
                val context = ctrl.context
                // The config flags are checked in order: show_lock wins over show_material_you,
                // which wins over the bundle paths. The first two paths update the recycler and
                // return without calling applyWallpaperColors.
                if (context.resources.getBoolean(R.bool.config_color_engine_show_lock)) {
                    ctrl.loadLockColorOptions(wallpaperColors)
                    ctrl.loadedOptions?.size?.let { Integer.valueOf(it) }
                    recycler!!.updateColorOptions(ctrl.loadedOptions)
                    return unit
                }
                if (context.resources.getBoolean(R.bool.config_color_engine_show_material_you)) {
                    ctrl.loadMaterialYouColorOptions()
                    ctrl.loadedOptions?.size?.let { Integer.valueOf(it) }
                    recycler!!.updateColorOptions(ctrl.loadedOptions)
                    return unit
                }
                // Without two bundles, ColorLoadBlock runs on Dispatchers.IO and merged stays
                // null, so only applyWallpaperColors and the recycler update follow.
                if (!context.resources.getBoolean(R.bool.config_color_engine_show_two_bundles)) {
                    label = 2
                    if (CoroutineBuilders.withContext(Dispatchers.IO, ColorLoadBlock(ctrl, null, 1), this) === suspended) {
                        return suspended
                    }
                } else {
                    ctrl.loadTwoBundleColorOptions()
                    // Only this package name gets the merged list; for other packages,
                    // loadTwoBundleColorOptions' result is kept as it is.
                    if (context.packageName == "com.super13.launcher") {
                        // The copy is taken before the reload replaces loadedOptions; requireNonNull
                        // throws when no options are loaded, and the catch below logs it.
                        val arrayList = ArrayList<ColorOption>(Objects.requireNonNull(ctrl.loadedOptions))
                        first = arrayList
                        label = 1
                        if (CoroutineBuilders.withContext(Dispatchers.IO, ColorLoadBlock(ctrl, null, 1), this) === suspended) {
                            return suspended
                        }
                        merged = arrayList
                    }
                }
            } else {
                ResultChecks.throwOnFailure(result)
            }
            // merged keeps the copied options first, then appends ListUtils.takeItems(6, ...) of
            // the reloaded list, or nothing when that list is null, and the result replaces
            // loadedOptions. setPrimeTag gets false only for index 1 and true for every other
            // index.
            if (merged != null) {
                val options = ctrl.loadedOptions
                merged.addAll(if (options != null) ListUtils.takeItems(6, options) else ArrayList<ColorOption>())
                ctrl.loadedOptions = merged
                merged.forEachIndexed { index, colorOption ->
                    colorOption.setPrimeTag(index != 1)
                }
            }
            ColorSectionController.applyWallpaperColors(ctrl, wallpaperColors, fourth as WallpaperColorWrap?)
        } catch (e: Throwable) {
            Log.e("ColorSectionController", "Error loading theme bundles", e)
            return unit
        }
        // On the bundle paths, recycler must be non-null here.
        recycler!!.updateColorOptions(ctrl.loadedOptions)
        return unit
    }

    /**
     * There is a single suspension point: label 1 means loadImage has finished, and its result is
     * only checked for failure.
     */
    private fun runImageLoad(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val loader = first as ImageLoadHelper?
                val uri = second as Uri?
                val imageView = third as ImageView?
                val key = fourth as String?
                val bitmap = fifth as Bitmap?
                val name = sixth as String?
                label = 1
                if (ImageLoadHelper.loadImage(loader, uri, imageView, key, bitmap, name, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> {
                ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    /**
     * If output is missing, third is written into target and target is then copied to output's
     * absolute path, on whatever dispatcher runs this body; in either case DialogUpdateBlock then
     * runs on Dispatchers.Main.
     */
    private fun runExport(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val target = fourth as File?
        val fragment = second as ProgressFragment?
        val output = first as File?
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // An existing output file skips both the write and the copy.
                if (!output!!.exists()) {
                    val context = fragment!!.requireContext()
                    FileExportUtils.writeToFile(context, third as ExportSource?, target)
                    val absolutePath = output.absolutePath
                    FileExportUtils.copyToPath(target, absolutePath)
                }
                val dialog = fifth as ProgressDialog?
                val message = sixth as String?
                val block = DialogUpdateBlock(dialog, fragment, message, null, 2)
                label = 1
                if (CoroutineBuilders.withContext(Dispatchers.Main, block, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> {
                ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    private fun runMutation(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var mutex = fifth as MutationMutex
        val mutator: MutatorEntry
        val lock: MutexRef
        val block: Function1<Any?, Any?>?
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // The Job is read from the scope's context and cast as non-null, so a scope
                // without a Job fails here.
                val job = (fourth as CoroutineScope).coroutineContext.get(Job) as Job
                mutator = MutatorEntry(job)
                val current = mutex.currentMutator
                // This installs the new mutator with compare-and-set, retrying while the slot
                // still holds previous. If the slot changed, the outer loop reads the new holder
                // and tries again.
                while (true) {
                    val previous = current.get() as MutatorEntry?
                    if (previous != null && 1 - 1 < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    var installed: Boolean
                    do {
                        installed = current.compareAndSet(previous, mutator)
                    } while (!installed && current.get() === previous)
                    if (installed) {
                        // The mutation that was running is cancelled once this one takes over.
                        if (previous != null) {
                            previous.job.cancel(InterruptionException("Mutation interrupted", 1))
                        }
                        break
                    }
                }
                // State for label 1 is saved before lock, which may suspend: first holds the lock,
                // second the block, third the mutex and fourth the mutator.
                val mutexLock = mutex.mutex
                lock = mutexLock
                block = sixth as Function1<Any?, Any?>?
                fourth = mutator
                first = lock
                second = block
                third = mutex
                label = 1
                if (mutexLock.lock(this) === suspended) {
                    return suspended
                }
            }
            // Resumed once the lock is held; a failed result is thrown before the try, so the
            // mutator slot is not reset on this path.
            1 -> {
                mutex = third as MutationMutex
                block = second as Function1<Any?, Any?>?
                lock = first as MutexRef
                mutator = fourth as MutatorEntry
                ResultChecks.throwOnFailure(result)
            }
            // Resumed after the block suspended. The result is the block's output and is checked
            // inside the try, so a failure still resets the slot and unlocks.
            2 -> {
                mutex = second as MutationMutex
                lock = first as MutexRef
                mutator = fourth as MutatorEntry
                block = null
            }
            else -> {
                ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        var output: Any? = null
        try {
            if (label == 2) {
                ResultChecks.throwOnFailure(result)
                output = result
            } else {
                // The slots are rearranged for label 2: second now holds the mutex and third is
                // cleared.
                fourth = mutator
                first = lock
                second = mutex
                third = null
                label = 2
                // The block receives this coroutine as its continuation, so its value comes back
                // through a resume with label 2.
                output = block!!.invoke(this)
                if (output === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            // On failure, the mutator slot is reset only while it still holds this mutator, so a
            // newer mutator that took over is left in place. The lock is released even if the
            // reset throws, and then the error is rethrown.
            try {
                val current = mutex.currentMutator
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            } finally {
                lock.unlock(null)
            }
            throw e
        }
        // On success, the same reset and unlock run before the block's output is returned.
        try {
            val current = mutex.currentMutator
            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
            }
        } finally {
            lock.unlock(null)
        }
        return output
    }

    private fun runRecomposer(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val observer = fifth as RecomposerObserver
        val owner = fourth as LifecycleOwner
        val scaleJob: Job?
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = first as CoroutineScope?
                var launched: Job? = null
                try {
                    // When the holder has a DurationScaleHolder, its scale factor is set from the
                    // flow's current value and a job is launched to collect later values; without
                    // a holder, no job is launched.
                    val durationScale = (second as ValueHolder).value as DurationScaleHolder?
                    if (durationScale != null) {
                        val scaleFlow = AnimationScales.flowFor((sixth as View).context.applicationContext)
                        val floatValue = (scaleFlow.value as Number).toFloat()
                        durationScale.scaleFactor.setFloatValue(floatValue)
                        launched = CoroutineBuilders.launch(scope, null, null, ScaleCollectBlock(scaleFlow, durationScale, null, 23), 3)
                    } else {
                        launched = null
                    }
                    val recomposer = third as RecomposerState
                    first = launched
                    label = 1
                    // A new StateFlushCoroutine with no continuation is passed to
                    // RecompositionRunnerBlock together with the clock from FrameClocks.clockOf,
                    // and the block runs on recomposer.effectContext.
                    val frameBlock = StateFlushCoroutine(recomposer, null)
                    val clock = FrameClocks.clockOf(context)
                    if (CoroutineBuilders.withContext(recomposer.effectContext, RecompositionRunnerBlock(recomposer, frameBlock, clock, null), this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    if (launched != null) {
                        launched.cancel(null)
                    }
                    owner.lifecycle.removeObserver(observer)
                    throw e
                }
                scaleJob = launched
            }
            // On resume, the saved scale job is restored from first, and a failed result triggers
            // the same cleanup.
            1 -> {
                scaleJob = first as Job?
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    if (scaleJob != null) {
                        scaleJob.cancel(null)
                    }
                    owner.lifecycle.removeObserver(observer)
                    throw e
                }
            }
            else -> {
                ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Normal completion runs the same cleanup as the failure paths: cancel the scale job, if
        // any, and remove the observer.
        if (scaleJob != null) {
            scaleJob.cancel(null)
        }
        owner.lifecycle.removeObserver(observer)
        return Unit
    }
}
