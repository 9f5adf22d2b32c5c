package unnamed;

/** Stand-in for Compose's text layout result: the length of the laid-out text. */
public class TextLayoutResult {
    public final int textLength;

    public TextLayoutResult(int textLength) {
        this.textLength = textLength;
    }
}
