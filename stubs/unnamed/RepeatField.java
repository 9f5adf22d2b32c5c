package unnamed;

/** Stand-in for a recurrence rule's parts (RFC 5545). */
public enum RepeatField {
    BYMONTH
}
