package unnamed;

/** Stand-in for androidx.activity's PickVisualMediaRequest. */
public class MediaPickRequest {
    public Object mediaType;
    public int maxItems;
    public PickOrder order;
}
