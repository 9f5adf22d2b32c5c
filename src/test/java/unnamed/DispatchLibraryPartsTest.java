/*
 * Robolectric tests that drive several library-level pieces on a simulated main looper and check
 * only what they leave behind: a text field whose input fails a date pattern, a serial executor, a
 * player control view once attached, deferred listener registration and sparse-array delivery, a
 * job service, an app-wide lifecycle tracker, a side sheet settling into a state, fragment
 * special-effect operations, and a work runner that updates the states of dependent work. Most of
 * these steps post work to the main looper. Each test therefore advances the paused looper with
 * idleFor before asserting, and any assertion made before that call checks the state before the
 * posted work has run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.Lifecycle;
import androidx.media3.ui.PlayerControlView;
import androidx.work.WorkInfo.State;
import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.datepicker.g;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DispatchLibraryPartsTest {

    /**
     * Advances the main looper's clock by the given milliseconds and runs every task that falls
     * due within that span. Tasks posted for later stay queued, which is what lets the tests see a
     * state both before and after a delay.
     */
    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void libraryStandInsRunTheirTasks() {
        // The views below use this started activity as their context and are attached through
        // setContentView, so that layout passes and posted callbacks actually run.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextInputLayout field = new TextInputLayout(activity);
        EditText text = new EditText(activity);
        field.addView(text);
        activity.setContentView(field);
        // The listener is given the layout and a month/day/year pattern. The test reads its
        // verdict in two places: the layout's error text and the listener's dateValid field.
        g watcher = new g(field, new SimpleDateFormat("MM/dd/yyyy"));
        text.addTextChangedListener(watcher);
        text.setText("31/31/2024");
        // A full second of looper time lets any check the listener posts run before the error is
        // read.
        idleFor(1000);
        assertTrue(field.getError().toString().startsWith("Invalid format."));
        assertFalse(watcher.dateValid);

        ArrayList<String> ran = new ArrayList<>();
        // With Runnable::run as the underlying executor, every task runs on the caller's thread
        // before execute returns, so the list can be checked at once. The expected order shows
        // that tasks run in the order they were submitted.
        SerialExecutor serial = new SerialExecutor(Runnable::run);
        serial.execute(() -> ran.add("a"));
        serial.execute(() -> ran.add("b"));
        assertEquals(Arrays.asList("a", "b"), ran);

        PlayerControlView controls = new PlayerControlView(activity);
        // z is seeded with a non-zero value before the view is attached. After attaching and a
        // short idle the test expects 00:00, so attaching the view must lead to z being rewritten.
        controls.z.setText("1:00");
        activity.setContentView(controls);
        idleFor(10);
        assertEquals("00:00", controls.z.getText().toString());

        ListenerRegistry registry = new ListenerRegistry();
        // Registration through registerOnMainThread is posted rather than done inline, which is
        // why listeners is still empty at the next check. The same 10 ms idle also delivers the
        // posted sparse array.
        registry.registerOnMainThread(new RegistryListener() { });
        SparseArrayReceiver receiver = new SparseArrayReceiver();
        LongSparseArray<String> results = new LongSparseArray<>();
        SparseArrayDelivery.post(receiver, results);
        assertTrue(registry.listeners.isEmpty());
        idleFor(10);
        assertEquals(1, registry.listeners.size());
        // assertSame shows that the receiver gets the very instance that was posted, not an equal
        // copy.
        assertSame(results, receiver.result);

        JobInfoSchedulerService job = Robolectric.setupService(JobInfoSchedulerService.class);
        // onStartJob is called with null parameters. The shadow then reports the job as finished
        // with no reschedule, so the service ends the job itself rather than leaving it pending.
        job.onStartJob(null);
        assertTrue(shadowOf(job).getIsJobFinished());
        assertFalse(shadowOf(job).getIsRescheduleNeeded());
    }

    @Test
    public void appLifecyclePausesAndStopsAfterTheLastActivityStops() {
        // The tracker is attached to the whole application, so it follows every activity built
        // after this line rather than one activity.
        AppLifecycleTracker tracker = new AppLifecycleTracker();
        tracker.attach(RuntimeEnvironment.getApplication());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Lifecycle.State.RESUMED, tracker.getLifecycle().getCurrentState());
        // Stopping the only running activity does not move the tracker out of RESUMED right away.
        // The move waits for a delay, so the second activity arriving here, before any idle, keeps
        // it resumed.
        first.pause().stop();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        idleFor(1000);
        // Another activity came up within the delay: the app never paused.
        assertEquals(Lifecycle.State.RESUMED, tracker.getLifecycle().getCurrentState());
        second.pause().stop();
        // With no activity left, the state is still RESUMED right after the stop. Only after a
        // second of looper time does it drop to CREATED, the lifecycle state that follows ON_STOP,
        // and stopSent records that the stop event went out.
        assertEquals(Lifecycle.State.RESUMED, tracker.getLifecycle().getCurrentState());
        idleFor(1000);
        assertEquals(Lifecycle.State.CREATED, tracker.getLifecycle().getCurrentState());
        assertTrue(tracker.stopSent);
    }

    @Test
    public void sideSheetSettlesIntoItsStateAndFragmentEffectsCompleteTheirOperations() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View sheet = new View(activity);
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        // The sheet is 200 px wide and MATCH_PARENT (-1) tall. The behavior is attached through
        // the layout params, so the coordinator lays the sheet out through it.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(200, -1);
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        activity.setContentView(parent);
        // This idle lets the first layout pass run, so the behavior knows its parent's size before
        // setState is called.
        idleFor(100);
        behavior.setState(SideSheetBehavior.STATE_EXPANDED);
        // On a sheet that has been laid out, setState animates. It reports STATE_SETTLING at once
        // and reaches STATE_EXPANDED only after the settle has run on the looper.
        assertEquals(SideSheetBehavior.STATE_SETTLING, behavior.getState());
        idleFor(2000);
        assertEquals(SideSheetBehavior.STATE_EXPANDED, behavior.getState());
        // When expanded, the sheet's left edge sits its 200 px width in from the parent's right
        // edge. For example, a 320 px wide parent puts it at 120.
        assertEquals(parent.getWidth() - 200, sheet.getLeft());

        Fragment fragment = new Fragment(com.welrovan.os14.launcher.R.layout.sidebar_content);
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // commitNow makes the fragment's view exist before an operation is built around it,
        // because onCommit acts on that view.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        androidx.fragment.app.i0 operation = new androidx.fragment.app.i0(fragment);
        // Field a is set to GONE. After onCommit the test expects the view to be hidden at once,
        // but the operation to complete only after the looper runs, so completion is posted.
        operation.a = SpecialEffectsController.Operation.State.GONE;
        androidx.fragment.app.h effect = new androidx.fragment.app.h(false);
        effect.c.add(new EffectInfo(operation));
        effect.onCommit(container);
        assertEquals(View.GONE, fragment.getView().getVisibility());
        assertFalse(operation.completed);
        idleFor(10);
        assertTrue(operation.completed);
        androidx.fragment.app.i controller = new androidx.fragment.app.i();
        operation.effects.add(effect);
        // The effect is in the operation's effects list before it is ended on the controller. The
        // test then expects the operation in the controller's finished list.
        controller.onEffectEnded(operation, effect);
        assertEquals(Arrays.asList(operation), controller.finished);
    }

    /**
     * Builds a runner for one record on the given database and returns what launch reports. In the
     * cases below it returns false both after the body succeeds and after the body throws.
     */
    private static boolean launch(WorkDatabase db, WorkerRecord work) {
        WorkBuilder builder = new WorkBuilder();
        builder.workDatabase = db;
        builder.workSpec = work;
        return new WorkRunner(builder).launch();
    }

    @Test
    public void workRunnerSettlesTheStatesOfItsWorkAndOfTheWorkWaitingForIt() {
        WorkDatabase db = new WorkDatabase();
        db.stateDao.setState(State.BLOCKED, "next");
        // next starts BLOCKED and has first as its only prerequisite, so it should become runnable
        // once first succeeds.
        db.dependencyDao.prerequisites.put("next", Arrays.asList("first"));
        assertFalse(launch(db, new WorkerRecord("first", 0, () -> { })));
        assertEquals(State.SUCCEEDED, db.stateDao.getState("first"));
        assertEquals(State.ENQUEUED, db.stateDao.getState("next"));

        WorkerRecord periodic = new WorkerRecord("daily", 0, () -> { });
        periodic.periodic = true;
        launch(db, periodic);
        // After a periodic record runs, it goes back to ENQUEUED for its next period.
        assertEquals(State.ENQUEUED, db.stateDao.getState("daily"));

        db.stateDao.setState(State.BLOCKED, "after");
        db.dependencyDao.prerequisites.put("after", Arrays.asList("broken"));
        assertFalse(launch(db, new WorkerRecord("broken", 0, () -> {
            throw new IllegalStateException();
        })));
        assertEquals(State.FAILED, db.stateDao.getState("broken"));
        // The thrown exception marks broken as FAILED, and the failure spreads to work blocked on
        // it: after ends FAILED rather than ENQUEUED.
        assertEquals(State.FAILED, db.stateDao.getState("after"));
    }
}
