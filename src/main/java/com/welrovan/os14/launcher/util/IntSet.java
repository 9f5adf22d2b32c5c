/*
 * Wraps a TreeSet of boxed ints, so values stay sorted and each is held once.
 */
package com.welrovan.os14.launcher.util;

import java.util.Collection;
import java.util.TreeSet;

import unnamed.ActionConsumer;

/** A sorted set of ints. */
public class IntSet {
    private final TreeSet<Integer> values = new TreeSet<>();

    /** The set of the ints of the collection. */
    public static IntSet wrap(Collection<Integer> values) {
        IntSet set = new IntSet();
        values.forEach(new ActionConsumer(2, set));
        return set;
    }

    public void add(int value) {
        // Adding a value that is already present changes nothing.
        values.add(value);
    }

    public boolean contains(int value) {
        return values.contains(value);
    }
}
