/*
 * Chooses one of three actions by kind. Each kind expects fixed types for target, first and
 * second, casting them without checks, and any other kind throws IllegalArgumentException.
 */
package unnamed;

import com.weather.widget.WeatherData;
import com.weather.widget.WeatherQuery;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

/** A task of one of several kinds, on target with two arguments. */
public final class WorkCompletionTask implements Runnable {
    private final Object target;
    private final Object first;
    private final Object second;
    private final int kind;

    public WorkCompletionTask(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // first is the callback and second the loaded list.
            case 6:
                ((IconBackCallback) first).onIconBacksLoaded((java.util.ArrayList) second);
                return;
            case 10: {
                // WorkManager: started work ended; a failed run is rescheduled.
                boolean reschedule;
                try {
                    // get waits for the work's result; true asks for the work to be rescheduled.
                    reschedule = ((WorkFuture) first).handle.get();
                } catch (Exception e) {
                    // A failed or interrupted get counts as asking for a reschedule.
                    reschedule = true;
                }
                ((WorkerManager) target).onExecuted(((WorkRunner) second).workSpec.id, reschedule);
                return;
            }
            case 12:
                ((SidebarLayoutCustom) target).showWeather((WeatherData) first, (WeatherQuery) second);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
