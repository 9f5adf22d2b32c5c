/*
 * A layout operation with a shared default instance built from (0, 0, 3); applying it seeks the
 * slot editor to the anchor at offset 0, then commits the edit.
 */
package unnamed;

public final class FixedSpecs extends OperationBase {

    public static final FixedSpecs defaultInstance = new FixedSpecs(0, 0, 3);

    @Override
    public final void applyLayout(NodeApplier applier, NodeAnchor anchor, SlotEditor editor, ChangeContext context) {
        CommonUtils.seekAnchor(editor, anchor, 0);
        editor.commit();
    }

    public FixedSpecs(int mode, int padding, int alignmentPaddingHeight) {
        super(mode, padding, alignmentPaddingHeight);
    }
}
