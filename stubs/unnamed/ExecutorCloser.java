package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Stand-in for the desugar library's close of an ExecutorService: shuts it down and waits for it. */
public final class ExecutorCloser {
    /**
     * Interruption throws here; ExecutorService.close instead calls shutdownNow.
     */
    public static void close(ExecutorService service) throws InterruptedException {
        service.shutdown();
        service.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
    }
}
