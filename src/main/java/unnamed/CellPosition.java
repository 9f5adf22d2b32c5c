/*
 * Value object pairing a layout item with its cell coordinates, a full flag and padding; equality
 * compares all five fields, with Objects.equals letting item and padding be null.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Objects;

public final class CellPosition {
    public final int cellX;
    public final int cellY;
    public final LayoutItem item;
    public final boolean isFull;
    public final Rect padding;

    public CellPosition(LayoutItem item, int cellX, int cellY, boolean isFull, Rect padding) {
        this.item = item;
        this.cellX = cellX;
        this.cellY = cellY;
        this.isFull = isFull;
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CellPosition)) {
            return false;
        }

        CellPosition other = (CellPosition) obj;
        return Objects.equals(this.item, other.item) &&
                other.cellX == this.cellX &&
                other.cellY == this.cellY &&
                other.isFull == this.isFull &&
                Objects.equals(this.padding, other.padding);
    }

    /**
     * Hashes only item, cellX and cellY; objects equal under equals always share these three, so
     * the hash stays consistent while isFull and padding only affect equality.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(this.item, this.cellX, this.cellY);
    }
}
