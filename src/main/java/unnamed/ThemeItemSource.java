/*
 * A marker subtype of ItemSource with no members of its own.
 */
package unnamed;

public interface ThemeItemSource extends ItemSource {
}
