package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;

/** Stand-in for Guava's ImmutableSet.Builder: distinct non-null elements in the order added. */
public class HashSetBuilder extends CollectionBuilder {
    public Object[] hashTable;
    public final LinkedHashSet<Object> contents;

    public HashSetBuilder(int expectedSize) {
        contents = new LinkedHashSet<>(expectedSize);
    }

    @Override
    public HashSetBuilder add(Object element) {
        contents.add(Objects.requireNonNull(element));
        return this;
    }
}
