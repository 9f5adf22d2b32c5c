/*
 * Grid adapter listing theme previews plus one extra "more" cell after the last theme.
 * getItemViewType marks position items.size() as type 1. onBindViewHolder gives every cell a
 * column width derived from screen width, gutterWidth and spanCount, binds the more cell itself,
 * and hands every other row to bindCustomPresetItem. All cells use the same inflated layout.
 * release drops the activity, inflater and items, after which the adapter reports zero items.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.theme.ThemeLikeStore;

import java.util.Iterator;
import java.util.List;

public class ThemePreviewAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public Boolean liked;
    public final int gutterWidth;
    public LayoutInflater inflater;
    /**
     * When true, preview loads use Glide's LOW priority instead of HIGH.
     */
    public boolean lowQuality = false;
    public List<ThemeItem> items;
    public final int spanCount;
    public int likeCount;
    public final GridSpacingDecoration spacingDecoration;

    public ThemePreviewAdapter(Context context, List<ThemeItem> items) {
        this.activity = (Activity) context;
        this.items = items;
        // Column count comes from an integer resource; the more cell's visibility is handled only
        // for 2 or 3.
        this.spanCount = this.activity.getResources().getInteger(2131427499);
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.gutterWidth = context.getResources().getDimensionPixelSize(2131167184);
        // The decoration uses the same span count and gutter as the width calculation in
        // onBindViewHolder.
        this.spacingDecoration = new GridSpacingDecoration(this.spanCount, this.gutterWidth);
    }

    public void bindCustomPresetItem(ThemePreviewHolder holder, int position) {
        // Shows the container again, because a recycled holder may have hidden it while it served
        // as the more cell.
        holder.container.setVisibility(View.VISIBLE);
        ImageView imageView = holder.previewView;
        final ThemeItem item = this.items.get(position);
        ImageView badgeView = holder.badgeView;
        if (badgeView != null) {
            if (item.showBadge) {
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
        // A 19.5:9 ratio when the item has preview URLs, 16:9 otherwise; applied only when the
        // image sits in a ConstraintLayout.
        if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            if (ListUtils.isNotEmpty(item.previewUrls)) {
                layoutParams.dimensionRatio = "W,19.5:9";
            } else {
                layoutParams.dimensionRatio = "W,16:9";
            }
            imageView.setLayoutParams(layoutParams);
        }
        imageView.setOnClickListener(new ThemeClickListener(12, this, item));
        String url = item.previewUrl;
        // The first entry of previewUrls takes priority over previewUrl.
        if (ListUtils.isNotEmpty(item.previewUrls)) {
            url = (String) item.previewUrls.get(0);
        }
        // Any exception during the load falls back to a placeholder drawable.
        try {
            if (url != null) {
                Glide.with(this.activity).load(url).placeholder(new PlaceholderDrawable(this.activity)).priority(this.lowQuality ? Priority.LOW : Priority.HIGH).into(imageView);
            } else {
                // Clearing cancels any pending load for the recycled view before the placeholder
                // is set.
                Glide.with(this.activity).clear(imageView);
                imageView.setImageDrawable(new PlaceholderDrawable(imageView.getContext()));
            }
        } catch (Exception unused) {
            imageView.setImageDrawable(new PlaceholderDrawable(imageView.getContext()));
        }
        holder.nameView.setText(item.name);
        int storedCount = ThemeLikeStore.getLikeCount(this.activity, item.likeCount, item.name);
        // likeCount and liked are adapter-wide and overwritten on every bind, so they describe
        // only the last bound item.
        this.likeCount = storedCount;
        this.liked = Boolean.valueOf(ThemeLikeStore.isLiked(this.activity, item.name));
        // the stored count may only be the default or one above it
        if (storedCount - item.likeCount > 1 || storedCount - item.likeCount < 0) {
            // For a default of 40, a stored 40 or 41 is shown as it is, while 43 or 38 is replaced
            // by 40 both on screen and in the store.
            int defaultCount = item.likeCount;
            this.likeCount = defaultCount;
            ThemeLikeStore.setLikeCount(this.activity, defaultCount, item.name);
        }
        holder.likeCountView.setText("" + this.likeCount);
        // Copies the liked flag onto the item, which the like listener also receives.
        item.liked = this.liked;
        holder.likeIcon.setSelected(this.liked.booleanValue());
        holder.likeButton.setOnClickListener(new LikeClickListener(this, item, holder.likeCountView, holder.likeIcon));
        holder.itemView.setTag(item);
    }

    public final void release() {
        this.activity = null;
        this.inflater = null;
        List<ThemeItem> list = this.items;
        if (list != null) {
            Iterator<ThemeItem> it = list.iterator();
            while (it.hasNext()) {
                it.next().release();
            }
            this.items.clear();
            this.items = null;
        }
    }

    @Override
    public int getItemCount() {
        List<ThemeItem> list = this.items;
        if (list != null) {
            // One extra row for the more cell; after release, items is null and the count is zero.
            return list.size() + 1;
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        List<ThemeItem> list = this.items;
        // Only the index equal to items.size() is type 1.
        if (list != null && position == list.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ThemePreviewHolder holder = (ThemePreviewHolder) viewHolder;
        int itemViewType = getItemViewType(position);
        // Uses the system display width: for 1080 px, a 48 px gutter and 3 columns, each cell is
        // (1080 - 48) / 3 = 344 px wide.
        int rowWidth = ((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 1.0f)) - this.gutterWidth;
        int columns = this.spanCount;
        int columnWidth = rowWidth / columns;
        View view = holder.itemView;
        View container = holder.container;
        view.getLayoutParams().width = columnWidth;
        // the extra last item is the "more" entry
        if (itemViewType == 1) {
            int spanCount = this.spanCount;
            if (spanCount == 2) {
                // When the "more" cell starts a row, its container is GONE. Otherwise it is
                // INVISIBLE, which keeps its space.
                if (position % 2 == 0) {
                    container.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.INVISIBLE);
                }
            } else if (spanCount == 3) {
                // With three columns, a more cell at position 6 starts a row and is GONE, while at
                // 7 or 8 it is INVISIBLE; other span counts leave its visibility unchanged.
                if (position % 3 == 0) {
                    container.setVisibility(View.GONE);
                } else {
                    container.setVisibility(View.INVISIBLE);
                }
            }
            // The more cell shows a fixed drawable resource with its own click handler, at a
            // 1:1.78 ratio.
            Glide.with(this.activity).load(2131234281).into(holder.previewView);
            holder.previewView.setOnClickListener(new ClickDispatcher(28, this));
            if (holder.previewView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.previewView.getLayoutParams();
                layoutParams.dimensionRatio = "1:1.78";
                holder.previewView.setLayoutParams(layoutParams);
            }
            return;
        }
        bindCustomPresetItem(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; the holder's child views are looked up once
        // here.
        View view = this.inflater.inflate(2131559211, parent, false);
        ThemePreviewHolder holder = new ThemePreviewHolder(view);
        holder.container = (LinearLayout) view.findViewById(2131362521);
        holder.nameView = (TextView) view.findViewById(2131364439);
        holder.likeIcon = (ImageView) view.findViewById(2131364436);
        holder.likeCountView = (TextView) view.findViewById(2131364437);
        holder.likeButton = (LinearLayout) view.findViewById(2131364435);
        holder.previewView = (ImageView) view.findViewById(2131363045);
        // badgeView is null if the layout has no such view, which bindCustomPresetItem checks
        // before using it.
        holder.badgeView = (ImageView) view.findViewById(2131363686);
        return holder;
    }
}
