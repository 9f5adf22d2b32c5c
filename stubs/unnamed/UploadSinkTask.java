package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for Cronet's Java upload data sink: it runs the upload data provider's calls on the upload executor. */
public class UploadSinkTask extends UploadRequestHolder {
    private final Executor uploadExecutor;
    /** The reads asked for so far. */
    public int counter;

    public UploadSinkTask(UploadRequest request, Executor uploadExecutor) {
        super(request);
        this.uploadExecutor = uploadExecutor;
    }

    /** Runs a call into the upload data provider on the upload executor. */
    public void executeOnUploadExecutor(String name, UploadCallback callback) {
        uploadExecutor.execute(new MultiTask(this, name, callback, 11));
    }
}
