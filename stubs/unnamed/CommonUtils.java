package unnamed;

/** Helpers of the library fragments. */
public final class CommonUtils {
    /** Moves the editor to the anchor's slot plus offset. */
    public static void seekAnchor(SlotEditor editor, NodeAnchor anchor, int offset) {
        editor.current = anchor.location + offset;
    }
}
