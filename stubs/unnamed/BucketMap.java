package unnamed;

import java.util.LinkedHashMap;

/** Stand-in for Guava's compact hash map (insertion order kept). */
public class BucketMap extends LinkedHashMap<Object, Object> {
    public static BucketMap create() {
        return new BucketMap();
    }
}
