package unnamed;

/** Stand-in for Cronet's checked runnable: a call into the app's upload data provider. */
public interface UploadCallback {
    void runChecked() throws Exception;
}
