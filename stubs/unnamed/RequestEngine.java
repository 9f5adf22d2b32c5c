package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for Cronet's Java engine: it counts its active requests. */
public class RequestEngine {
    public final AtomicInteger activeRequestCount = new AtomicInteger();
}
