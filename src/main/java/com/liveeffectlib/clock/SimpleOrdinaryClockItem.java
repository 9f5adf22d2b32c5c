/*
 * Plain holder of an effect's colours, a two-slot and a four-slot array, both replaceable.
 */
package com.liveeffectlib.clock;

/** The clock effect's colours: two in pair mode, four in quad mode. */
public class SimpleOrdinaryClockItem {
    public int[] pairColors = new int[2];
    public int[] quadColors = new int[4];
}
