package unnamed;

/** Stand-in for Guava's ImmutableCollection.Builder. */
public abstract class CollectionBuilder {
    public abstract CollectionBuilder add(Object element);
}
