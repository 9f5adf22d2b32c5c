/*
 * Holds two parallel fixed-size arrays, values and entries, for one owner, plus a fill count.
 */
package unnamed;

public final class SlotTable {

    public final OwnerScope owner;

    public final Object[] values;

    public final SlotEntry[] entries;

    public int count;

    public SlotTable(int size, OwnerScope owner) {
        this.owner = owner;
        this.values = new Object[size];
        this.entries = new SlotEntry[size];
    }
}
