package unnamed;

/** Stand-in for Cronet's upload data sink base: the request it uploads for. */
public abstract class UploadRequestHolder {
    public final UploadRequest request;

    protected UploadRequestHolder(UploadRequest request) {
        this.request = request;
    }
}
