package unnamed;

/** What holds a colour section. */
public interface ColorSectionOwner {
}
