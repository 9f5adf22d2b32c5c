/*
 * Finds each view of a theme tile once, by id, in the root view. A layout lacking one of these ids
 * leaves that final field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.os14.launcher.R;

/** The views of the theme tile, layout R.layout.theme_item. */
public final class ThemeItemBinding extends LayoutBinding {
    /**
     * The lookup result is cast to ShapeableImageView on assignment, so theme_preview must be that
     * class or a subclass.
     */
    public final ShapeableImageView preview;
    public final View badge;
    public final TextView nameText;
    public final View likeButton;
    public final ImageView likeIcon;
    public final TextView likeCountText;

    public ThemeItemBinding(View root) {
        super(root);
        preview = root.findViewById(R.id.theme_preview);
        badge = root.findViewById(R.id.theme_badge);
        nameText = root.findViewById(R.id.theme_name);
        likeButton = root.findViewById(R.id.theme_like_button);
        likeIcon = root.findViewById(R.id.theme_like_icon);
        likeCountText = root.findViewById(R.id.theme_like_count);
    }
}
