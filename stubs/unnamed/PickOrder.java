package unnamed;

/** Stand-in for androidx.activity's photo picker order. */
public enum PickOrder {
    DEFAULT
}
