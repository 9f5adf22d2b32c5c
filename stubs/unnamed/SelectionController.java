package unnamed;

/** Stand-in for Compose's text field selection manager: moves a handle of the selection to an offset. */
public class SelectionController {
    public HandleMode handleMode = HandleMode.None;

    public void setHandleMode(HandleMode mode) {
        handleMode = mode;
    }

    /** The new selection after the start (or end) handle moves to offset, clamped to the text. */
    public static long computeSelection(SelectionController controller, EditorValue value, long offset, boolean isStartHandle,
            boolean previousHandleOnStart, TextLayoutResult layout, boolean adjust) {
        int to = (int) Math.max(0, Math.min(offset, layout.textLength));
        int start = (int) (value.selection >> 32);
        int end = (int) value.selection;
        // Ignores adjust; Compose applies the selection adjustment, such as word snapping.
        return isStartHandle ? TextRangeUtil.pack(to, end) : TextRangeUtil.pack(start, to);
    }
}
