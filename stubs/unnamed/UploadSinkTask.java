package unnamed;

/** Stand-in for Cronet's Java upload data sink: counts the reads it has been asked for. */
public class UploadSinkTask {
    public int counter;
}
