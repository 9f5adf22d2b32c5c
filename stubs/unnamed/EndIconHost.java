package unnamed;

/** Stand-in for Material's end layout of a text field: its end icon view and the icon's long-click listener. */
public class EndIconHost {
    public final com.google.android.material.internal.CheckableImageButton endIconView;
    public android.view.View.OnLongClickListener endIconLongClickListener;

    public EndIconHost(com.google.android.material.internal.CheckableImageButton endIconView) {
        this.endIconView = endIconView;
    }
}
