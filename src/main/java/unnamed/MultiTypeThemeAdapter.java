/*
 * One RecyclerView adapter serves three screens, chosen by kind at construction: the theme list of
 * the detail activity, a four-column icon grid, and theme search results. Each constructor sets
 * kind and fills source, dataHolder, context and a GridLayoutManager. getItemCount,
 * onCreateViewHolder and onBindViewHolder then switch on kind to pick the list and cast the
 * holder. The two theme kinds share one item layout and bind preview, badge, name and like state
 * the same way, checking the count stored in ThemeLikeStore against the item's default.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.theme.ThemeLikeStore;
import com.welrovan.theme.store.ThemeDetailActivity;
import com.welrovan.theme.store.ThemeSearchMainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeThemeAdapter extends RecyclerView.Adapter {
    // 0: theme detail list, 1: icon grid, 2: theme search results
    public final int kind;
    /**
     * Built by the constructor: two columns for the theme kinds, four for the icon grid.
     */
    public final GridLayoutManager layoutManager;
    /**
     * kind 0: the detail activity holding the themes list; kinds 1 and 2: an AdapterAction
     * wrapping the panel or the search activity.
     */
    public final Object source;
    public final Context context;
    /**
     * kind 0: a DetailAdapterHelper; kind 1: the IconGridPanel; kind 2: the search activity whose
     * results list is read.
     */
    public final Object dataHolder;

    /**
     * The first argument supplies the themes list and the second the context; onBindViewHolder
     * casts context back to ThemeDetailActivity, so it must be one.
     */
    public MultiTypeThemeAdapter(ThemeDetailActivity themeDetailActivity, ThemeDetailActivity activityContext) {
        this.kind = 0;
        this.source = themeDetailActivity;
        this.context = activityContext;
        this.layoutManager = new GridLayoutManager(activityContext, 2);
        this.dataHolder = new DetailAdapterHelper(themeDetailActivity, this);
    }

    @Override
    public final int getItemCount() {
        int kind = this.kind;
        Object dataHolder = this.dataHolder;
        switch (kind) {
            case 0:
                // Reads source, not dataHolder, because for kind 0 dataHolder is the helper rather
                // than the activity.
                return ((ThemeDetailActivity) this.source).themes.size();
            case 1:
                return ((IconGridPanel) dataHolder).icons.size();
            default:
                return ((ThemeSearchMainActivity) dataHolder).results.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Search results report type 0 for every row; the other kinds defer to the superclass.
        switch (this.kind) {
            case 2:
                return 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int searchLikeCount;
        int kind = this.kind;
        // Resource id of the icon shown when the theme is not liked; it is switched to the liked
        // icon's id when isLiked reports true.
        int likeIconRes = 2131232004;
        int badgeVisibility = View.VISIBLE;
        Object dataHolder = this.dataHolder;
        Context context = this.context;
        switch (kind) {
            case 0:
                ThemeDetailHolder detailHolder = (ThemeDetailHolder) viewHolder;
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) context;
                ThemeItemBinding binding = detailHolder.binding;
                ImageView likeIcon = binding.likeIcon;
                ShapeableImageView preview = binding.preview;
                detailHolder.itemView.getLayoutParams();
                ThemeDetailActivity sourceActivity = (ThemeDetailActivity) this.source;
                ThemeItem item = (ThemeItem) sourceActivity.themes.get(position);
                if (item.previewUrl != null) {
                    // With no URL, clearing drops any earlier Glide request, so a recycled view
                    // does not keep another item's image.
                    Glide.with(sourceActivity).load(item.previewUrl).placeholder(new PlaceholderDrawable(sourceActivity)).into(preview);
                } else {
                    Glide.with(sourceActivity).clear(preview);
                }
                if (!item.showBadge) {
                    // The badge stays VISIBLE only when the item asks for it.
                    badgeVisibility = View.GONE;
                }
                binding.badge.setVisibility(badgeVisibility);
                int likeCount = item.likeCount;
                int storedCount = ThemeLikeStore.getLikeCount(themeDetailActivity, likeCount, item.name);
                // The stored count is kept only if it equals the default or is one above it. For a
                // default of 40, a stored 40 or 41 is shown; a stored 45 or 39 resets the store to
                // 40, and 40 is shown.
                if (storedCount - likeCount == 0 || storedCount - likeCount == 1) {
                    likeCount = storedCount;
                } else {
                    ThemeLikeStore.setLikeCount(themeDetailActivity, likeCount, item.name);
                }
                binding.likeCountText.setText(String.valueOf(likeCount));
                // The selected state and the icon id both come from isLiked.
                likeIcon.setSelected(ThemeLikeStore.isLiked(themeDetailActivity, item.name));
                if (ThemeLikeStore.isLiked(themeDetailActivity, item.name)) {
                    likeIconRes = 2131232005;
                }
                likeIcon.setImageResource(likeIconRes);
                binding.nameText.setText(item.name);
                binding.likeButton.setOnClickListener(new LikeClickListener(this, item, binding.likeCountText, binding.likeIcon));
                binding.getRoot().setOnClickListener(new ThemeClickListener(10, this, item));
                return;
            case 1:
                ThemeIconHolder iconHolder = (ThemeIconHolder) viewHolder;
                View view = iconHolder.itemView;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                IconGridPanel panel = (IconGridPanel) dataHolder;
                DisplayMetrics displayMetrics = panel.dm;
                if (displayMetrics != null) {
                    // Square cell a quarter of 90% of the screen width: a 1080 px screen gives
                    // (1080 × 0.9) / 4 = 243 px for width and height.
                    int size = (int) ((displayMetrics.widthPixels * 0.9d) / 4.0d);
                    layoutParams.height = size;
                    layoutParams.width = size;
                    view.setLayoutParams(layoutParams);
                    ThemeIconBinding iconBinding = iconHolder.binding;
                    iconBinding.label.setText(((IconEntry) panel.icons.get(position)).label);
                    // Shows the custom icon when one is set, else the original icon.
                    if (((IconEntry) panel.icons.get(position)).customIcon != null) {
                        iconBinding.icon.setImageBitmap(((IconEntry) panel.icons.get(position)).customIcon);
                        return;
                    } else {
                        iconBinding.icon.setImageBitmap(((IconEntry) panel.icons.get(position)).originalIcon);
                        return;
                    }
                }
                // Reached only while the panel's dm is still null; this call throws an
                // UninitializedPropertyAccessException, so the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("dm");
                throw null;
            default:
                // Mirrors kind 0, but reads results from dataHolder and casts context to the
                // search activity.
                ThemeSearchHolder searchHolder = (ThemeSearchHolder) viewHolder;
                ThemeSearchMainActivity themeSearchMainActivity = (ThemeSearchMainActivity) context;
                ThemeItemBinding searchBinding = searchHolder.binding;
                ImageView searchLikeIcon = searchBinding.likeIcon;
                ShapeableImageView searchPreview = searchBinding.preview;
                ThemeItem searchItem = (ThemeItem) ((ThemeSearchMainActivity) dataHolder).results.get(position);
                if (searchItem.previewUrl != null) {
                    Glide.with(themeSearchMainActivity).load(searchItem.previewUrl).placeholder(new PlaceholderDrawable(themeSearchMainActivity)).into(searchPreview);
                } else {
                    Glide.with(themeSearchMainActivity).clear(searchPreview);
                }
                if (!searchItem.showBadge) {
                    badgeVisibility = View.GONE;
                }
                searchBinding.badge.setVisibility(badgeVisibility);
                int defaultCount = searchItem.likeCount;
                int searchStoredCount = ThemeLikeStore.getLikeCount(themeSearchMainActivity, defaultCount, searchItem.name);
                // Same default-or-one-above rule as kind 0; here the reset branch also sets the
                // shown count to the default.
                if (searchStoredCount - defaultCount == 0 || searchStoredCount - defaultCount == 1) {
                    searchLikeCount = searchStoredCount;
                } else {
                    ThemeLikeStore.setLikeCount(themeSearchMainActivity, defaultCount, searchItem.name);
                    searchLikeCount = defaultCount;
                }
                searchBinding.likeCountText.setText(String.valueOf(searchLikeCount));
                searchLikeIcon.setSelected(ThemeLikeStore.isLiked(themeSearchMainActivity, searchItem.name));
                if (ThemeLikeStore.isLiked(themeSearchMainActivity, searchItem.name)) {
                    likeIconRes = 2131232005;
                }
                searchLikeIcon.setImageResource(likeIconRes);
                searchBinding.nameText.setText(searchItem.name);
                searchBinding.likeButton.setOnClickListener(new LikeClickListener(this, searchItem, searchBinding.likeCountText, searchBinding.likeIcon));
                searchBinding.getRoot().setOnClickListener(new ThemeClickListener(8, this, searchItem));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                // Kinds 0 and 2 inflate the same item layout; viewType is ignored because each
                // adapter uses one holder type.
                ThemeItemBinding binding = (ThemeItemBinding) BindingInflater.inflate(LayoutInflater.from(context), 2131559211, parent, false);
                View root = binding.getRoot();
                ThemeDetailHolder detailHolder = new ThemeDetailHolder(root);
                detailHolder.binding = binding;
                return detailHolder;
            case 1:
                // Icon grid cell; its size is set later in onBindViewHolder from the panel's
                // display metrics.
                LayoutBinding layoutBinding = BindingInflater.inflate(LayoutInflater.from(context), 2131559224, parent, false);
                ThemeIconBinding iconBinding = (ThemeIconBinding) layoutBinding;
                View iconRoot = iconBinding.getRoot();
                ThemeIconHolder iconHolder = new ThemeIconHolder(iconRoot);
                iconHolder.binding = iconBinding;
                return iconHolder;
            default:
                ThemeItemBinding searchBinding = (ThemeItemBinding) BindingInflater.inflate(LayoutInflater.from((ThemeSearchMainActivity) context), 2131559211, parent, false);
                View searchRoot = searchBinding.getRoot();
                ThemeSearchHolder searchHolder = new ThemeSearchHolder(searchRoot);
                searchHolder.binding = searchBinding;
                return searchHolder;
        }
    }

    /**
     * Four columns, vertical orientation (1) and reverse layout (true).
     */
    public MultiTypeThemeAdapter(IconGridPanel panel, Context context) {
        this.kind = 1;
        this.dataHolder = panel;
        this.context = context;
        this.source = new AdapterAction(5, panel);
        this.layoutManager = new GridLayoutManager(context, 4, 1, true);
    }

    public MultiTypeThemeAdapter(ThemeSearchMainActivity themeSearchMainActivity) {
        this.kind = 2;
        this.dataHolder = themeSearchMainActivity;
        this.layoutManager = new GridLayoutManager(themeSearchMainActivity, 2);
        this.context = themeSearchMainActivity;
        this.source = new AdapterAction(6, themeSearchMainActivity);
        // The span lookup decides how many of the two columns each search row takes.
        this.layoutManager.setSpanSizeLookup(new ThemeSpanLookup(1, themeSearchMainActivity));
    }
}
