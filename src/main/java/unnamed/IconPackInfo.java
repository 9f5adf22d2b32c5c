/*
 * A mutable holder of a single package name, null until set.
 */
package unnamed;

/** The icon pack a theme brings. */
public class IconPackInfo {
    public String packageName;
}
