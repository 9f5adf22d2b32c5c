/*
 * A plain mutable record; fileNames is a raw List.
 */
package unnamed;

import java.util.List;

/** A photo frame widget's record: its id, label and photo files. */
public class FrameRecord {
    public int id;
    public String label;
    public List fileNames;
}
