package unnamed;

/** Stand-in for Compose's text field handle state. */
public enum HandleMode {
    None, Selection, Cursor
}
