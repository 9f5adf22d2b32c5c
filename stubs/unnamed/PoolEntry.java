package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for Glide's disk cache write lock: the lock of one cache key and how many threads wait on it. */
public final class PoolEntry {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
