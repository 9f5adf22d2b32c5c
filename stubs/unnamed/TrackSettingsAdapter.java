package unnamed;

/** Stand-in for Media3's audio track list; with no player it offers the automatic choice only. */
public class TrackSettingsAdapter extends SpeedSettingsAdapter {

    public TrackSettingsAdapter() {
        super("Auto");
    }
}
