package com.welrovan.os14.launcher.util;

import java.util.Arrays;

/** A sorted set of ints. */
public class IntSet {
    private int[] values = new int[0];

    public void add(int value) {
        int index = Arrays.binarySearch(values, value);
        if (index < 0) {
            index = -index - 1;
            int[] grown = new int[values.length + 1];
            System.arraycopy(values, 0, grown, 0, index);
            grown[index] = value;
            System.arraycopy(values, index, grown, index + 1, values.length - index);
            values = grown;
        }
    }

    public boolean contains(int value) {
        return Arrays.binarySearch(values, value) >= 0;
    }
}
