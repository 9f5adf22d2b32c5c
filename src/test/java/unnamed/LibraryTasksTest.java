/*
 * Robolectric tests for several task pipelines. They cover event scheduling that encodes events
 * through a registered backend before storing them, fragment animation end, an upload request
 * whose failure or success reaches the app's callback once, and a worker manager that runs each
 * work spec once. Executors are passed as Runnable::run, or as a queue the test drains by hand, so
 * every step runs on the test thread in an explicit order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.d;
import androidx.fragment.app.h;
import androidx.fragment.app.i0;
import androidx.work.impl.WorkDatabase;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scheduledEventsAreEncodedAndStoredOnlyForARegisteredBackend() {
        EventScheduler scheduler = new EventScheduler(Runnable::run);
        // Only the backend named cct is registered, and its encoder appends +cct to the payload.
        // The second event names an unknown backend, so only the first event reaches the
        // dispatcher's store, already encoded.
        scheduler.backends.register("cct", data -> new EventData(data.payload + "+cct"));
        scheduler.schedule(new TransportContext("cct"), new EventData("e1"), null);
        scheduler.schedule(new TransportContext("none"), new EventData("e2"), null);
        assertEquals(1, scheduler.dispatcher.stored.size());
        assertEquals("e1+cct", scheduler.dispatcher.stored.get(0).data.payload);
    }

    @Test
    public void fragmentAnimationEndCompletesItsOperation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        View view = new View(activity);
        container.addView(view);
        i0 operation = new i0(new Fragment());
        new d(operation).a(container, view);
        new h(true).a(operation, operation);
        // After these calls the operation is still incomplete until the main looper idles, so its
        // completion is posted rather than done inline.
        assertFalse(operation.completed);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(operation.completed);
    }

    @Test
    public void aFailedUploadFailsTheRequestOnceThroughItsCallback() {
        RequestEngine engine = new RequestEngine();
        List<CronetException> failures = new ArrayList<>();
        // The app's callback records the exception and then throws. The test expects the request's
        // teardown to run anyway: the active count falls to 0 and finished is set.
        UploadRequest request = new UploadRequest(engine, (r, info, e) -> {
            failures.add(e);
            throw new IllegalStateException("the app's callback failed");
        }, Runnable::run);
        // Building the request counts it as active on the engine at once, before anything is
        // uploaded.
        assertEquals(1, engine.activeRequestCount.get());
        // A read that throws IOException on the upload executor fails the request with a
        // CronetException whose cause is that IOException, delivered exactly once.
        new UploadSinkTask(request, Runnable::run).executeOnUploadExecutor("read", () -> {
            throw new IOException("disk");
        });
        assertEquals("disk", failures.get(0).getCause().getMessage());
        assertEquals(1, failures.size());
        assertEquals(0, engine.activeRequestCount.get());
        assertTrue(request.callbackAsync.finished);
    }

    @Test
    public void aSucceededRequestEndsOnceThroughItsCallbackThenTellsTheEnginesObservers() {
        RequestEngine engine = new RequestEngine();
        List<Object> heard = new ArrayList<>();
        // This observer throws, yet the next one still hears SUCCEEDED, so one failing observer
        // does not stop the others. The order in heard shows the app's callback runs before any
        // observer.
        engine.observers.add(info -> {
            throw new IllegalStateException("an observer failed");
        });
        engine.observers.add(info -> heard.add(info.finishedReason));
        UploadRequest request = new UploadRequest(engine, new RequestCallback() {
            @Override
            public void onFailed(UploadRequest r, UrlResponseInfo info, CronetException e) {
            }

            @Override
            public void onSucceeded(UploadRequest r, UrlResponseInfo info) {
                heard.add(info);
                throw new IllegalStateException("the app's callback failed");
            }
        }, Runnable::run);
        UrlResponseInfo response = new UrlResponseInfo();
        request.callbackAsync.onSucceeded(response);
        assertEquals(Arrays.asList(response, FinishedRequestInfo.SUCCEEDED), heard);
        assertEquals(0, engine.activeRequestCount.get());
        assertTrue(request.callbackAsync.finished);
    }

    @Test
    public void startedWorkRunsOnceForItsRequestsAndUnknownWorkEndsAtOnce() {
        WorkDatabase database = new WorkDatabase();
        // A one-element array lets the lambda change the count.
        int[] runs = {0};
        database.workSpecs.put("sync", new WorkerRecord("sync", 1, () -> runs[0]++));
        ArrayDeque<Runnable> queue = new ArrayDeque<>();
        // The queue-backed executor holds every task until the loop below polls it, so all three
        // starts are made before any of them runs.
        WorkerManager manager = new WorkerManager(context, database, new WorkTaskExecutor(new SerialTaskExecutor(queue::add)));
        manager.startWork(new WorkerRequest(new WorkSpec("sync", 1)));
        manager.startWork(new WorkerRequest(new WorkSpec("sync", 1)));
        manager.startWork(new WorkerRequest(new WorkSpec("gone", 0)));
        while (!queue.isEmpty()) {
            queue.poll().run();
        }
        assertEquals(1, runs[0]);
        // The second start of sync adds no run. gone has no spec in the database, so it ends at
        // once, and its entry comes before sync's.
        assertEquals(Arrays.asList("gone done", "sync done"), manager.executed);
        assertFalse(manager.isRunning("sync"));
    }
}
