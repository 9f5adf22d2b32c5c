package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for Cronet's Java engine: it counts its active requests and tells its observers of each that ends. */
public class RequestEngine {
    public final AtomicInteger activeRequestCount = new AtomicInteger();
    public final List<RequestObserver> observers = new CopyOnWriteArrayList<>();

    /** Tells each observer, on the executor, how a request ended. */
    public void reportFinished(int reason, Executor executor) {
        for (RequestObserver observer : observers) {
            // Here all share one executor; Cronet gives each listener its own.
            executor.execute(new CallbackTask(8, observer, new FinishedRequestInfo(reason)));
        }
    }
}
