/*
 * The four actions, declared in the order their ordinals follow.
 */
package unnamed;

/** The actions of the wallpaper picker's bottom action bar. */
public enum BarAction {
    INFORMATION, EDIT, CUSTOMIZE, APPLY
}
