package unnamed;

/** An activity of an installed app, as the launcher lists it. */
public abstract class AppActivityEntry {
}
