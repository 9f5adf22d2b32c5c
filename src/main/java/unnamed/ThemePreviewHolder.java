/*
 * A RecyclerView holder whose view fields start null. The constructor only passes the root view
 * up, so whoever creates the holder must assign them before binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A cell of the store's theme grid. */
public final class ThemePreviewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView previewView;
    public ImageView badgeView;
    public TextView nameView;
    public TextView likeCountView;
    public ImageView likeIcon;
    public LinearLayout likeButton;

    public ThemePreviewHolder(View view) {
        super(view);
    }
}
