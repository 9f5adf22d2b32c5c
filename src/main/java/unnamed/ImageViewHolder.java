/*
 * RecyclerView holder whose image field starts null and is assigned outside the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView image;


    public ImageViewHolder(View v) {
        super(v);
    }
}
