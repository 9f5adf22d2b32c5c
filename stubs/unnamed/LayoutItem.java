package unnamed;

/** Stand-in for the item placed in a layout cell. */
public class LayoutItem {
}
