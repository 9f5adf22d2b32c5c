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

/**
 * Theme preview grid with one extra trailing "more" cell after the items.
 */
public class ThemePreviewAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public Boolean applied;
    public final int gutterWidth;
    public LayoutInflater inflater;
    public boolean lowQuality = false;
    public List<ThemeItem> items;
    public final int spanCount;
    public int ownedCount;
    public final GridSpacingDecoration spacingDecoration;

    public ThemePreviewAdapter(Context context, List<ThemeItem> list) {
        this.activity = (Activity) context;
        this.items = list;
        // Span count comes from resources. The "more" cell's visibility rules cover only 2 or 3
        // spans.
        this.spanCount = this.activity.getResources().getInteger(2131427499);
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.gutterWidth = context.getResources().getDimensionPixelSize(2131167184);
        this.spacingDecoration = new GridSpacingDecoration(this.spanCount, this.gutterWidth);
    }

    public void bindCustomPresetItem(ThemePreviewHolder holder, int i) {
        holder.container.setVisibility(0);
        ImageView imageView = holder.previewView;
        final ThemeItem item = this.items.get(i);
        ImageView imageView2 = holder.badgeView;
        if (imageView2 != null) {
            if (item.showBadge) {
                imageView2.setVisibility(0);
            } else {
                imageView2.setVisibility(8);
            }
        }
        if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            if (ListUtils.isNotEmpty(item.previewUrls)) {
                // Items with several preview images get a taller 19.5:9 frame. Others get 16:9.
                layoutParams.dimensionRatio = "W,19.5:9";
            } else {
                layoutParams.dimensionRatio = "W,16:9";
            }
            imageView.setLayoutParams(layoutParams);
        }
        imageView.setOnClickListener(new ThemeClickListener(12, this, item));
        String str = item.previewUrl;
        if (ListUtils.isNotEmpty(item.previewUrls)) {
            // The first of previewUrls takes precedence over previewUrl.
            str = (String) item.previewUrls.get(0);
        }
        try {
            if (str != null) {
                Glide.with(this.activity).load(str).placeholder(new PlaceholderDrawable(this.activity)).priority(this.lowQuality ? Priority.LOW : Priority.HIGH).into(imageView);
            } else {
                Glide.with(this.activity).clear(imageView);
                imageView.setImageDrawable(new PlaceholderDrawable(imageView.getContext()));
            }
        } catch (Exception unused) {
            imageView.setImageDrawable(new PlaceholderDrawable(imageView.getContext()));
        }
        holder.nameView.setText(item.name);
        int b = ThemeLikeStore.getLikeCount(this.activity, item.likeCount, item.name);
        // ownedCount and applied are adapter-wide and overwritten on every bind, so they describe
        // only the last bound item.
        this.ownedCount = b;
        this.applied = Boolean.valueOf(ThemeLikeStore.isLiked(this.activity, item.name));
        // the stored count may only be the default or one above it
        if (b - item.likeCount > 1 || b - item.likeCount < 0) {
            // Example: default 40, stored 43 shows and stores 40.
            int i2 = item.likeCount;
            this.ownedCount = i2;
            ThemeLikeStore.setLikeCount(this.activity, i2, item.name);
        }
        holder.likeCountView.setText("" + this.ownedCount);
        item.liked = this.applied;
        holder.likeIcon.setSelected(this.applied.booleanValue());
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
            // One extra for the "more" cell. A null list, as after release, shows nothing.
            return list.size() + 1;
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int i) {
        List<ThemeItem> list = this.items;
        if (list != null && i == list.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final ThemePreviewHolder holder = (ThemePreviewHolder) viewHolder;
        int itemViewType = getItemViewType(i);
        // Column width. Example: 1080 px screen, 48 px gutter, 3 spans gives (1080 - 48) / 3 =
        // 344.
        int i2 = ((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 1.0f)) - this.gutterWidth;
        int i3 = this.spanCount;
        int i4 = i2 / i3;
        View view = holder.itemView;
        View view2 = holder.container;
        view.getLayoutParams().width = i4;
        // the extra last item is the "more" entry
        if (itemViewType == 1) {
            int i5 = this.spanCount;
            if (i5 == 2) {
                // When the "more" cell starts a row, its container is GONE (8). Otherwise it is
                // INVISIBLE (4), which keeps its space.
                if (i % 2 == 0) {
                    view2.setVisibility(8);
                } else {
                    view2.setVisibility(4);
                }
            } else if (i5 == 3) {
                if (i % 3 == 0) {
                    view2.setVisibility(8);
                } else {
                    view2.setVisibility(4);
                }
            }
            Glide.with(this.activity).load(2131234281).into(holder.previewView);
            holder.previewView.setOnClickListener(new ClickDispatcher(28, this));
            if (holder.previewView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.previewView.getLayoutParams();
                layoutParams.dimensionRatio = "1:1.78";
                holder.previewView.setLayoutParams(layoutParams);
            }
            return;
        }
        bindCustomPresetItem(holder, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both view types share one layout.
        View inflate = this.inflater.inflate(2131559211, viewGroup, false);
        ThemePreviewHolder holder = new ThemePreviewHolder(inflate);
        holder.container = (LinearLayout) inflate.findViewById(2131362521);
        holder.nameView = (TextView) inflate.findViewById(2131364439);
        holder.likeIcon = (ImageView) inflate.findViewById(2131364436);
        holder.likeCountView = (TextView) inflate.findViewById(2131364437);
        holder.likeButton = (LinearLayout) inflate.findViewById(2131364435);
        holder.previewView = (ImageView) inflate.findViewById(2131363045);
        holder.badgeView = (ImageView) inflate.findViewById(2131363686);
        return holder;
    }
}
