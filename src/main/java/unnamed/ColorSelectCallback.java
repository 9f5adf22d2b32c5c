/*
 * Writes the picked colour straight into the sheet's ColorInfo. The sheet's colorInfo must be set
 * first, or onColorSelected throws a NullPointerException.
 */
package unnamed;

/** Puts the picked colour into the colour that the edit sheet edits (kind 0 from its colours, 1 from its greys). */
public class ColorSelectCallback {
    public final int kind;
    private final ColorEditBottomSheet sheet;

    public ColorSelectCallback(int kind, ColorEditBottomSheet sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    public void onColorSelected(int color) {
        sheet.colorInfo.color = color;
    }
}
