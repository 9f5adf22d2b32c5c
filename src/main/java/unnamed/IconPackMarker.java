package unnamed;

/** An option that picks an icon pack; applying one alone only refreshes the icon packs. */
public interface IconPackMarker {
}
