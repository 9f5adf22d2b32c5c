/*
 * Wraps one mutable `target` object, chosen by the constructor, and gives it the behaviour of many
 * unrelated listeners and helpers. Every method casts `target` to the single type it works on, so
 * calling a method on a holder whose `target` has another type throws a ClassCastException. Only
 * `cleanup`, `rewindAndGet` and `onComplete` branch on `kind`; the other methods rely on the
 * caller having built the right holder. Some groups of methods share one kind of target:
 * `saveRecord`, `loadRecord` and `deleteRecord` use one SharedPreferences store, and
 * `dispatchAll`, `removeIdle` and `removeDetached` edit one NodeVector of child nodes.
 */
package unnamed

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.ParcelFileDescriptor
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.util.Log
import android.util.SparseArray
import android.view.GestureDetector
import android.view.View
import android.widget.OverScroller

import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller

import com.android.customization.model.mask.IconMaskOption
import com.bumptech.glide.load.data.DataRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.material.color.utilities.Hct
import com.google.common.primitives.Ints
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.MineTabActivity
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import com.liblauncher.freestyle.FreeStyleSettingActivity
import com.liveeffectlib.PictureEffectSettingActivity
import com.liveeffectlib.clock.OrdinaryClockSettingActivity
import com.liveeffectlib.clock.SimpleOrdinaryClockItem
import com.liveeffectlib.picmotion.PicMotionActivity
import com.liveeffectlib.rgbLight.RGBLightSettingActivity
import com.liveeffectlib.wallpaper.WallpaperItem

import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

/** Holds one [target] whose meaning depends on [kind]; each callback is used by one kind only. */
open class PolyHolder : DataRewinder<Any?>, ColorPickListener, ScaleListener, ParameterListener, ProfileInstaller.DiagnosticsCallback,
    ValueSupplier, ScoreFunction, FeedCallback, OptionListener, ColorChangeCallback, CompletionListener,
    ItemsListener, ProgressListener, DismissListener {

    /**
     * Set once by each constructor and never changed; only `cleanup`, `rewindAndGet` and
     * `onComplete` read it to pick a branch.
     */
    val kind: Int
    /**
     * Replaced after construction only by `putAll`, which creates a BucketMap here when the field
     * is null.
     */
    @JvmField var target: Any? = null

    /**
     * Kind 3 gets a fixed interval list, used by `evaluate`. Kind 6 leaves `target` null. Kinds 8,
     * 17 and 24 get empty containers. Any other kind gets an AtomicBoolean that starts as false.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            3 -> {
                val intervals = arrayOf(
                    IntPair(0, 45),
                    IntPair(21, 95),
                    IntPair(51, 45),
                    IntPair(121, 20),
                    IntPair(151, 45),
                    IntPair(191, 90),
                    IntPair(271, 45),
                    IntPair(321, 45),
                    IntPair(360, 45)
                )
                // The spread copies the array into a read-only list that `evaluate` passes to the
                // interpolation.
                target = listOf(*intervals)
            }
            6 -> {}
            8 -> target = SparseArray<Any>(10)
            // The vector starts with room for 16 entries; `dispatchAll`, `removeIdle` and
            // `removeDetached` all read this vector.
            17 -> target = NodeVector(arrayOfNulls<PointerNode>(16))
            24 -> target = LongKeyMap(null)
            else -> target = AtomicBoolean(false)
        }
    }

    private fun doNothing() {}

    /** Stores the record as "|file1|file2|...|label" under its id. */
    fun saveRecord(record: FrameRecord) {
        val fileNames = record.fileNames
        val label = record.label
        val id = record.id
        var joined = "|"
        for (i in 0 until fileNames.size) {
            joined = joined + (fileNames[i] as String) + "|"
        }
        val value = joined + label
        (target as SharedPreferences).edit().putString("" + id, value).commit()
    }

    override fun onColorPicked(color: Int) {
        // `slot.index` chooses which colour entry the picked colour replaces, and its image view
        // shows the new colour at once.
        val slot = target as ClockSettingClickListener
        val index = slot.index
        slot.imageView.setImageDrawable(ColorDrawable(color))
        val activity: OrdinaryClockSettingActivity = slot.activity
        // The activity edits either the two pair colours or the four quad colours. Only the list
        // it is editing changes, and the clock item takes that array only when it has exactly that
        // many entries.
        if (activity.editingPairColors) {
            val pairColors = activity.pairColors
            pairColors[index] = color
            val item: SimpleOrdinaryClockItem = activity.clockItem
            if (pairColors.size == 2) {
                item.pairColors = pairColors
            }
            // When a clock is shown, its face colours are copied one by one from the activity's
            // array and then the clock is redrawn. The pair branch returns here, so nothing else
            // runs after it.
            if (activity.clockView.getSimpleOrdinaryClock() != null) {
                val clock = activity.clockView.getSimpleOrdinaryClock()
                val colors = activity.pairColors
                val faceColors = clock.pairColors
                faceColors[0] = colors[0]
                faceColors[1] = colors[1]
                clock.refresh()
                return
            }
        } else {
            val quadColors = activity.quadColors
            quadColors[index] = color
            val item: SimpleOrdinaryClockItem = activity.clockItem
            if (quadColors.size == 4) {
                item.quadColors = quadColors
            }
            if (activity.clockView.getSimpleOrdinaryClock() != null) {
                val clock = activity.clockView.getSimpleOrdinaryClock()
                val colors = activity.quadColors
                val faceColors = clock.quadColors
                faceColors[0] = colors[0]
                faceColors[1] = colors[1]
                faceColors[2] = colors[2]
                faceColors[3] = colors[3]
                clock.refresh()
            }
        }
    }

    /**
     * Only kind 7 owns a stream to release; for every other kind this does nothing.
     */
    override fun cleanup() {
        when (kind) {
            7 -> (target as RecyclableBufferedInputStream).release()
        }
    }

    override fun onProgress(value: Float) {}

    @Throws(IOException::class)
    override fun rewindAndGet(): Any {
        when (kind) {
            7 -> {
                val stream = target as RecyclableBufferedInputStream
                stream.reset()
                return stream
            }
            else -> return rewind()
        }
    }

    override fun evaluate(input: Hct): Double {
        // Interpolates the colour's hue over the interval list built for kind 3.
        return Interpolation.interpolate(input.hue, target as List<*>)
    }

    override fun onCachedItemsLoaded(list: ArrayList<*>?, list1: ArrayList<*>?) {}

    /**
     * The result is dropped when the view belongs to an Activity that is finishing, so a closing
     * screen is not updated.
     */
    override fun onItemsLoaded(list: ArrayList<*>?, list1: ArrayList<*>?) {
        val view = target as LiveWallpaperFeedView
        if (view.context is Activity) {
            val context = view.context
            if ((context as Activity).isFinishing) {
                return
            }
        }
        // Only a list with items replaces the current items.
        if (!list.isNullOrEmpty()) {
            view.wallpaperItems.clear()
            val wallpaperItems = view.wallpaperItems
            // The items are shuffled in a copy and at most 20 are kept. For example, 35 loaded
            // items give 20 random items, and 8 loaded items give all 8 in random order.
            val shuffled = list!!.toMutableList()
            Collections.shuffle(shuffled)
            val min = Math.min(20, list.size)
            wallpaperItems.addAll((shuffled as ArrayList<WallpaperItem>).subList(0, min))
            // The empty view is hidden only when some items were added; it is never shown again
            // here.
            if (view.wallpaperItems.size > 0) {
                view.binding.emptyView.setVisibility(View.GONE)
            }
            view.adapter.notifyDataSetChanged()
        }
    }

    override fun get(): Any {
        // The context comes from the wrapped supplier each time, so every call builds a new store.
        val context = (target as ValueSupplier).get() as Context
        val intValue = EventSchemaStore.SCHEMA_VERSION
        return EventSchemaStore(context, intValue, "com.google.android.datatransport.events")
    }

    override fun onValueChanging(value: Float) {}

    override fun onOptionSelected(value: String): Boolean {
        val activity = target as PictureEffectSettingActivity
        // Throws NumberFormatException when the option value is not a decimal integer; in that
        // case the activity is not updated.
        activity.selectedValue = Integer.parseInt(value)
        activity.applySelection()
        activity.refreshPreview()
        return true
    }

    override fun onResultReceived(resultCode: Int, extras: Any?) {
        // Result codes are mapped to their constant names for the log message. An unlisted code
        // gives an empty message.
        val result: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are logged, as errors, with `extras` as the attached throwable.
        // Every code is still passed on to the receiver.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", result, extras as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun onDismiss() {}

    override fun onDiagnosticReceived(code: Int, data: Any?) {}

    override fun onScaleChanged(scale: Float) {
        val editor = target as IconMaskController
        val options = editor.options
        // Only the first mask option takes the scale, and the options are reapplied only when
        // there is at least one.
        if (options.size > 0) {
            (options[0] as IconMaskOption).scale = scale
            IconMaskController.applyOptions(editor)
        }
    }

    override fun onParameterChanged(name: String, value: Float) {
        val editor = target as LightEffectEditor
        // The angle is shifted down by 180, so a value of 270 becomes 90. Names other than the
        // three listed are ignored.
        when (name) {
            "angle" -> editor.effect().setAngle(value - 180.0f)
            "radius" -> editor.effect().setRadius(value)
            "opacity" -> editor.effect().setOpacity(value)
        }
    }

    override fun onColorChanged(color: Int) {
        val activity = target as RGBLightSettingActivity
        activity.secondColor = color
        // The second colour is stored first, so the preview gets the first colour and the new
        // second colour together.
        activity.previewView.getRGBLight().setColors(activity.firstColor, activity.secondColor)
    }

    /** Passes the changes to every child node; true if any of them handled them. */
    fun dispatchAll(changes: LongKeyMap?, coordinates: NodeCoordinates?, event: EventBundle?, inBounds: Boolean): Boolean {
        val nodes = target as NodeVector
        val count = nodes.size
        // The `||` puts `dispatched` on the right, so every node receives the changes even after
        // an earlier node has handled them. For example, results false, true, false give true, and
        // all three nodes were called.
        if (count > 0) {
            val content = nodes.content
            var i = 0
            var dispatched = false
            do {
                dispatched = (content[i] as PointerNode).dispatch(changes, coordinates, event, inBounds) || dispatched
            } while (++i < count)
            return dispatched
        }
        return false
    }

    override fun onComplete() {
        // Kind 10 moves both the pager and the tab bar to page 1. Every other kind reselects the
        // activity's current tab by its position in its own tab list.
        when (kind) {
            10 -> {
                val activity = target as LiveWallpaperActivity
                activity.binding.viewPager.setCurrentItem(1)
                activity.binding.tabBar.setCurrentTab(1)
            }
            else -> {
                val activity = target as MineTabActivity
                activity.selectTab(activity.tabList.indexOf(activity.currentTab))
            }
        }
    }

    /** Drops child nodes that no longer track any pointer. */
    fun removeIdle(event: EventBundle?) {
        val nodes = target as NodeVector
        // The loop runs from the last index down, so removing a node never shifts an entry that
        // has not been checked yet.
        var i = nodes.size - 1
        while (-1 < i) {
            if ((nodes.content[i] as PointerNode).pointerIds.size == 0) {
                nodes.removeAt(i)
            }
            i--
        }
    }

    suspend fun collectShared(collector: FlowCollector<Any?>): Nothing {
        (target as SharedFlow<Any?>).collect(collector)
    }

    override fun onItemsChanged(list: ArrayList<*>) {
        val activity = target as FreeStyleSettingActivity
        // The UI task is posted only when the number of items has changed.
        if (activity.styleItems.size != list.size) {
            activity.runOnUiThread(DispatchTask(23, this, list))
        }
    }

    /** Removes the stored record and deletes the files it lists. */
    fun deleteRecord(context: Context, id: Int) {
        // The record is read before its entry is removed, because the file names are known only
        // from the stored text.
        val record = loadRecord(id)
        (target as SharedPreferences).edit().remove("" + id).commit()
        if (record != null) {
            val fileNames = record.fileNames
            if (fileNames != null) {
                for (i in 0 until fileNames.size) {
                    context.deleteFile(fileNames[i] as String)
                }
            }
        }
    }

    /** Reads a record written by [saveRecord]; the text after the last "|" is the label. */
    fun loadRecord(id: Int): FrameRecord? {
        val string: String = (target as SharedPreferences).getString("" + id, "")!!
        // A missing key reads as an empty string, and the method returns null for it.
        if (string != "") {
            val record = FrameRecord()
            record.id = id
            val lastIndexOf = string.lastIndexOf("|")
            var i = 1
            val label: String
            // When the only "|" is the first character, as in "|Sun", the record gets the label
            // and no file list is set.
            if (lastIndexOf <= 0) {
                label = string.substring(lastIndexOf + 1)
            } else {
                label = string.substring(lastIndexOf + 1)
                // Splitting the text before the last "|" leaves an empty first part. For
                // "|a.png|b.png|Sun", the split of "|a.png|b.png" is ["", "a.png", "b.png"], and
                // starting `i` at 1 skips the empty part.
                val parts = Pattern.compile("\\|").split(string.substring(0, lastIndexOf))
                val list = ArrayList<String>()
                while (i < parts.size) {
                    list.add(parts[i])
                    i++
                }
                record.fileNames = list
            }
            record.label = label
            return record
        }
        return null
    }

    fun fadeOutHint() {
        // The hint view fades from fully visible to invisible over 300 ms.
        val animator = ObjectAnimator.ofFloat((target as PicMotionActivity).binding.hintView, "alpha", 1.0f, 0.0f)
        animator.setDuration(300L).addListener(AnimatorCleanup(2))
        animator.start()
    }

    /** Builds the pointer changes for [event], using and updating the previous pointer states kept in [target]. */
    fun produceChanges(event: EventBundle, mapper: PositionMapper): EventBundle {
        val previous = target as LongKeyMap
        val samples = event.items as List<*>
        val changes = LongKeyMap(samples.size)
        val size = samples.size
        for (i in 0 until size) {
            val sample = samples[i] as PointerSample
            val id = sample.id
            // A pointer with no history is treated as newly pressed: its previous time and
            // position are copied from the current sample, and its previous down state is false.
            val history = previous.get(id) as PointerHistory?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (history == null) {
                previousTime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousTime = history.uptime
                previousDown = history.down
                // The stored position is in screen coordinates, so it is mapped back to local
                // coordinates with the current `mapper` and can be compared with
                // `sample.position`.
                previousPosition = mapper.screenToLocal(history.positionOnScreen)
            }
            val changeId = sample.id
            changes.put(
                changeId, PointerChangeData(
                    changeId,
                    sample.uptime,
                    sample.position,
                    sample.down,
                    sample.pressure,
                    previousTime,
                    previousPosition,
                    previousDown,
                    sample.type,
                    sample.historical,
                    sample.scrollDelta,
                    sample.originalPosition
                )
            )
            val down = sample.down
            // History is kept only while a pointer is down. A release removes it, so the next
            // press of the same id starts over as a new pointer.
            if (down) {
                previous.put(id, PointerHistory(sample.uptime, sample.positionOnScreen, down))
            } else {
                previous.remove(id)
            }
        }
        return EventBundle(21, changes, event, false)
    }

    fun putAll(key: Any?, vararg values: Any?) {
        val iterable: Iterable<Any?> = Arrays.asList(*values)
        // A null key fails at once and lists the values in the message. For example, `putAll(null,
        // 1, 2)` throws with "null key in entry: null=[1, 2]".
        if (key == null) {
            val builder = StringBuilder("null key in entry: null=")
            val iterator = iterable.iterator()
            val joined = StringBuilder("[")
            var first = true
            while (iterator.hasNext()) {
                if (!first) {
                    joined.append(", ")
                }
                joined.append(iterator.next())
                first = false
            }
            val message = builder.append(joined.append(']').toString()).toString()
            throw NullPointerException(message)
        }
        val entries = iterable.iterator()
        // With no values, nothing is stored, and no map or collection is created for the key.
        if (entries.hasNext()) {
            var map = target as BucketMap?
            if (map == null) {
                map = BucketMap.create()
                target = map
            }
            var collection = map.get(key) as CollectionBuilder?
            if (collection == null) {
                // A new key gets a hash-set builder with room for at least 4 values, and the
                // builder is stored in the map before any values are added.
                var expectedSize = 4
                if (iterable is Set<*>) {
                    expectedSize = Math.max(4, iterable.size)
                }
                EntryChecks.checkNonNegative(expectedSize, "expectedSize")
                val setBuilder = HashSetBuilder(expectedSize)
                collection = setBuilder
                setBuilder.hashTable = arrayOfNulls<Any>(HashedSet.chooseTableSize(expectedSize))
                var map1 = target as BucketMap?
                if (map1 == null) {
                    map1 = BucketMap.create()
                    target = map1
                }
                map1.put(key, collection)
            }
            while (entries.hasNext()) {
                val value = entries.next()
                // Each value is checked before it is added, so a null value fails with the values
                // before it already added.
                EntryChecks.checkEntryNotNull(key, value)
                collection.add(value)
            }
        }
    }

    /** Cancels and removes child nodes that are no longer attached; the others clean up their own children. */
    fun removeDetached() {
        val nodes = target as NodeVector
        var i = 0
        // `i` is advanced only when no node was removed, because a removal moves the next node
        // into index `i`. Each attached node then removes its own detached descendants.
        while (i < nodes.size) {
            val node = nodes.content[i] as PointerNode
            if (!node.modifierNode.isAttached) {
                node.dispatchCancel()
                nodes.removeAt(i)
                continue
            }
            i++
            node.removeDetachedNodes()
        }
    }

    /** Seeks the wrapped descriptor back to its start. */
    @Throws(IOException::class)
    fun rewind(): ParcelFileDescriptor {
        val descriptor = (target as ValueBox).value as ParcelFileDescriptor
        try {
            // The descriptor's offset is moved to 0 and the same descriptor is returned. A failing
            // seek is thrown as an IOException.
            Os.lseek(descriptor.fileDescriptor, 0L, OsConstants.SEEK_SET)
            return descriptor
        } catch (e: ErrnoException) {
            throw IOException(e)
        }
    }

    constructor(inputStream: InputStream, pool: ArrayPool) {
        kind = 7
        val stream = RecyclableBufferedInputStream(inputStream, pool)
        target = stream
        // Marking 5 × 1024 × 1024 = 5,242,880 bytes lets `rewindAndGet` reset to the start as long
        // as no more than that has been read.
        stream.mark(5 * 1024 * 1024)
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 21 is the SharedPreferences store used by the record methods. Every other kind
            // gets an OverScroller.
            21 -> target = context.getSharedPreferences("rahmen_share_pre", Context.MODE_MULTI_PROCESS)
            else -> target = OverScroller(context)
        }
    }

    constructor(descriptor: ParcelFileDescriptor) {
        kind = 20
        target = ValueBox(9, descriptor)
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        target = value
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        kind = 1
        target = GestureDetector(context, listener, null)
    }

    constructor(size: Int) {
        kind = 18
        // Guava's `Ints.asList` gives a fixed-size list of `size` zeros backed by the array.
        // Values can be set, but adding or removing throws.
        target = Ints.asList(*IntArray(size))
    }
}
