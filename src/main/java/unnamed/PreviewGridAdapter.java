/*
 * RecyclerView adapter that shows each FreeStyleItemBean's preview image in a cell sized from the
 * screen width. The cell is half-height for size types 1 and 2. Unless the span is SPAN_4x1, the
 * cell background is tinted from a fixed seven-color cycle. A click listener carrying the bound
 * position is attached to each cell. onAttachedToRecyclerView must run before binding, because
 * onBindViewHolder takes the image-loading context from the stored recyclerView.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.welrovan.os14.launcher.R;
import com.liblauncher.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

public final class PreviewGridAdapter extends RecyclerView.Adapter {
    public final int spanCount;
    public final ArrayList items;
    public final WidgetSpan spanSize;
    public RecyclerView recyclerView;

    /**
     * Packed ARGB tint values, indexed by position modulo the array length, so the pattern repeats
     * every seven cells.
     */
    public final int[] colors = new int[]{
            -9859, -3473485, -1331, -17734, -5383962, -793173, -5383962
    };
    public int selectedIndex = -1;
    public int previewHeight = 58;
    public PreviewItemListener itemListener;

    public PreviewGridAdapter(int spanCount, ArrayList items, WidgetSpan spanSize) {
        this.spanCount = spanCount;
        this.items = items;
        this.spanSize = spanSize;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder vh = (ImageViewHolder) holder;
        View image = vh.image;
        Resources res = image.getResources();
        int sw = res.getDisplayMetrics().widthPixels;
        // A new params object is created for each bind, and both of its dimensions are overwritten
        // below.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The cell side is half the screen width after taking away 3 px per span. For a 1080 px
        // screen and spanCount 2 that is (1080 - 6) / 2 = 537 px.
        int cell = (sw - spanCount * 3) / 2;
        lp.width = cell;
        lp.height = cell;

        int sizeMode = spanSize.sizeType;
        // Size types 1 and 2 halve the height by integer division, giving 537 by 268 in the
        // example above.
        if (sizeMode == 2 || sizeMode == 1) {
            lp.height = cell / 2;
        }
        image.setLayoutParams(lp);

        // A position past the list end gets no image load but is still sized, tinted and given a
        // listener.
        if (position < items.size()) {
            FreeStyleItemBean item = (FreeStyleItemBean) items.get(position);
            Request.Companion.loadImage(
                    recyclerView.getContext(),
                    image,
                    item.getPreview_name(),
                    item.getPreview_url(),
                    0
            );
        }

        if (spanSize != WidgetSpan.SPAN_4x1) {
            // With seven colors, position 8 uses index 1.
            int idx = position % colors.length;
            int color = colors[idx];
            ColorStateList tint = ColorStateList.valueOf(color);
            ViewCompat.setBackgroundTintList(image, tint);
        }
        // A new listener per bind ties each click to the position most recently bound to that
        // view.
        image.setOnClickListener(new PreviewClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.freestle_preview_item, parent, false);
        ImageViewHolder vh = new ImageViewHolder(view);
        // The ImageView is looked up once here and cached in the holder, so binding never calls
        // findViewById.
        vh.image = (ImageView) view.findViewById(R.id.iv_theme_preview);
        return vh;
    }
}
