package unnamed;

/** Stand-in for a recurrence library's filter of instances, packed in a long. */
public interface LongFilter {
    boolean isExcluded(long value);
}
