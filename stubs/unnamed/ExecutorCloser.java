package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Stand-in for the desugar library's close of an ExecutorService: shuts it down and waits for its tasks. */
public final class ExecutorCloser {
    public static void close(ExecutorService service) {
        service.shutdown();
        try {
            while (!service.awaitTermination(1, TimeUnit.DAYS)) {
                // keep waiting
            }
        } catch (InterruptedException e) {
            service.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
