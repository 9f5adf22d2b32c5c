package com.welrovan.os14.launcher.util;

import java.util.TreeSet;

/** A sorted set of ints. */
public class IntSet {
    private final TreeSet<Integer> values = new TreeSet<>();

    public void add(int value) {
        values.add(value);
    }

    public boolean contains(int value) {
        return values.contains(value);
    }
}
