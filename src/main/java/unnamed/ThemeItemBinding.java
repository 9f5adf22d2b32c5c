package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/** The views of the theme tile, layout 2131559211. */
public final class ThemeItemBinding extends LayoutBinding {
    public final ShapeableImageView preview;
    public final View badge;
    public final TextView nameText;
    public final View likeButton;
    public final ImageView likeIcon;
    public final TextView likeCountText;

    public ThemeItemBinding(View root) {
        super(root);
        preview = root.findViewById(2131363045);
        badge = root.findViewById(2131363686);
        nameText = root.findViewById(2131364439);
        likeButton = root.findViewById(2131364435);
        likeIcon = root.findViewById(2131364436);
        likeCountText = root.findViewById(2131364437);
    }
}
