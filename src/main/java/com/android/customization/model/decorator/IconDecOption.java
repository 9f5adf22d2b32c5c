/*
 * Pairs a decoration's name with its fetched IconMarkBean; setPrimeTag stores the flag exactly as
 * given, with no payment check.
 */
package com.android.customization.model.decorator;

/** An icon decoration that the user can pick; prime ones are for buyers only. */
public class IconDecOption {
    public final String name;
    public final IconMarkBean mark;
    public boolean primeTag;

    public IconDecOption(String name, IconMarkBean mark) {
        this.name = name;
        this.mark = mark;
    }

    public void setPrimeTag(boolean primeTag) {
        this.primeTag = primeTag;
    }
}
