/*
 * Checks three things: that the live wallpaper screen builds its colour options from the current
 * wallpaper and icon pack and saves a picture, that a mutation mutex interrupts the block already
 * running, and that the recomposer observer runs until a frame throws. The first test sets up
 * state through other activities first. It then builds LiveWallpaperActivity in two steps, so
 * options can be added to its colour section between create and start. Background.finish, idleFor
 * and a sleep-and-idle loop each let pending work finish before the checks.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleRegistry
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo
import com.welrovan.os14.launcher.R
import com.welrovan.theme.store.LiveWallpaperActivity
import com.welrovan.theme.store.WallpaperSetActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WallpaperLoadCoroutineTest {
    /**
     * Runs the tasks posted to the main looper that are due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun colourScreenLoadsItsOptionsShowsItsPictureAndSavesIt() {
        val app = RuntimeEnvironment.getApplication()
        // The user sets a red wallpaper and applies an icon pack first.
        val red = File(app.cacheDir, "red.png")
        // An 8 by 8 red PNG, which WallpaperSetActivity receives through its "path" extra.
        red.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val set = Robolectric.buildActivity(WallpaperSetActivity::class.java, android.content.Intent().putExtra("path", red.path)).setup().get()
        ViewActionListenerTest.content(set).performClick()
        val packs = Robolectric.buildActivity(IconPackPickerActivity::class.java).setup().get()
        idle()
        // The second entry of the icon pack list is chosen; the test later expects "Cube 3d" as
        // the name stored on the plain option.
        packs.findViewById<ViewGroup>(R.id.icon_pack_list)!!.getChildAt(1).performClick()
        Background.finish()
        // Advancing the clock by 500 ms also runs main-looper tasks delayed by up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The source holds plain text, not an image, so the save checked at the end has to copy
        // its bytes unchanged.
        val source = File(app.cacheDir, "sky.png").apply { writeText("picture") }
        // Only create() runs here, so options can be added to the colour section before start and
        // resume load the lists.
        val started = Robolectric.buildActivity(LiveWallpaperActivity::class.java, android.content.Intent().setData(android.net.Uri.fromFile(source))).create()
        val section = started.get().colorSection
        val plain = ColorCustomOption(listOf(ColorCustomInfo("color_normal")))
        section.allOptions += listOf(plain, ColorCustomOption(listOf(ColorCustomInfo("color_gradient"))))
        val screen = started.start().resume().visible().get()
        idle()
        // The counts the test expects: 5 presets, 2 primary tabs, and among the two options added,
        // only the "color_normal" one in the custom list.
        assertEquals(5, section.presetList.size)
        assertEquals(listOf(plain), section.customList)
        assertEquals("Cube 3d", plain.iconpack_name)
        assertEquals(2, section.primaryTabs.tabCount)
        // The wallpaper's colours give the options shown first, and the first of them is applied.
        assertEquals(ColorSectionController.wallpaperColors.value!!, section.homeWallpaperColors)
        // The first of 4 bundles is applied from the home wallpaper and is expected to be saved as
        // JSON under color_cfg; the check looks for a substring of that JSON.
        assertEquals(4, section.bundleList.size)
        assertEquals("home_wallpaper", section.applied.source)
        assertTrue(app.getSharedPreferences("theme_settings", 0).getString("color_cfg", "")!!.contains("color_source\":\"home_wallpaper"))

        // The fragment in picture_container shows the picture at child 0, labelled with its file
        // name, and the control clicked to save it at child 1.
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.picture_container)!!.requireView() as LinearLayout
        assertEquals("sky.png", (fragment.getChildAt(0) as ImageView).contentDescription)
        fragment.getChildAt(1).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Polls up to 100 times at 20 ms, about 2 seconds of real time. The sleep lets work off
        // the main thread progress, and the idle runs what that work posts back, including closing
        // the dialog.
        for (i in 0 until 100) if (dialog.isShowing) Thread.sleep(20).also { idle() }
        // The picture is expected in the app's external Pictures folder under its original name.
        val output = File(app.getExternalFilesDir("Pictures"), "sky.png")
        assertEquals("picture", output.readText())
        assertEquals("Picture saved to " + output.path, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mutationInterruptsTheRunningOneAndGivesItsBlocksValue() = runBlocking {
        val mutex = MutationMutex()
        // Starting UNDISPATCHED runs the first block at once until awaitCancellation suspends it,
        // so it holds the mutex before the second mutate. With the default start, the second call
        // would run first on the single runBlocking thread and find nothing to interrupt.
        val first = async(start = CoroutineStart.UNDISPATCHED) { mutex.mutate { awaitCancellation() } }
        // The second mutate is expected to return its own block's value and make the first fail
        // with InterruptionException, which runCatching captures; after that, no mutator is
        // recorded.
        assertEquals("second", mutex.mutate { "second" })
        assertTrue(runCatching { first.await() }.exceptionOrNull() is InterruptionException)
        assertEquals(null, mutex.currentMutator.get())
    }

    @Test
    fun windowRecomposerRunsFromCreationUntilAFrameFails() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The system animator scale is set to 0.5, and the observer is expected to copy it into
        // scale as soon as it is added.
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0.5f)
        val failures = mutableListOf<Throwable>()
        // Failures in the scope's coroutines go to this handler instead of crashing the test, so
        // they can be checked later.
        val scope = CoroutineScope(Dispatchers.Main + CoroutineExceptionHandler { _, e -> failures += e })
        val scale = DurationScaleHolder()
        val recomposer = RecomposerState()
        // The observer count before adding is kept, so the test can later check that the observer
        // removed itself.
        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        // LifecycleRegistry delivers the events up to the current state to a new observer at once,
        // so the activity, already resumed by setup(), starts the observer inside addObserver.
        activity.lifecycle.addObserver(RecomposerObserver(scope, ValueHolder(scale), recomposer, View(activity)))
        assertEquals(0.5f, scale.scaleFactor.floatValue)
        val composition = CompositionRef { _, _ -> null }
        recomposer.invalidate(composition)
        // 100 ms of main-looper time lets frames run, and the first composition is expected to be
        // applied exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(1, composition.applied)

        // A composition that throws is expected to end the run: its error reaches the handler as
        // the only failure, and the observer count returns to its value before addObserver.
        recomposer.invalidate(CompositionRef { _, _ -> throw IllegalStateException("bad frame") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("bad frame", failures.single().message)
        assertEquals(observers, (activity.lifecycle as LifecycleRegistry).observerCount)
    }
}
