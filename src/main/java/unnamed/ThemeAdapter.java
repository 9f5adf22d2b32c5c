/*
 * List adapter that builds one row per theme item: the thumbnail is resized and loaded with Glide
 * at a chosen priority, and the name, badge and like state are filled in. The like count shown
 * comes from a local store and is reconciled against the item's own count before display. Click
 * listeners for the thumbnail and like button get the adapter, the item and the row's views.
 * release drops the activity, inflater and list, after which getCount reports 0.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.ThemeLikeStore;
import com.welrovan.theme.store.ThemeEachCategoryActivity;

import java.util.ArrayList;

public final class ThemeAdapter extends BaseAdapter {
    public ThemeEachCategoryActivity activity;
    public boolean isLiked;
    public LayoutInflater inflater;
    /**
     * When true, thumbnail loads run at Priority.LOW instead of Priority.HIGH.
     */
    public boolean lowPriority;
    public ArrayList themes;
    public int thumbHeight;
    public int thumbWidth;
    /**
     * Scratch value overwritten by every getView call, like isLiked; after a pass it holds the
     * last row's values.
     */
    public int count;

    public final void release() {
        this.activity = null;
        this.inflater = null;
        // Each item is released before the list is cleared and dropped; release must run at most
        // once, since a second call finds themes null.
        for (ThemeItem item : (ArrayList<ThemeItem>) this.themes) {
            item.release();
        }
        this.themes.clear();
        this.themes = null;
    }

    @Override
    public final int getCount() {
        if (this.themes != null) {
            return this.themes.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int i) {
        return (ThemeItem) this.themes.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return (long) i;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // Recycled rows are reused as they are, so every view below is reset for the new item.
        if (view == null) {
            view = this.inflater.inflate(2131559211, parent, false);
        }

        ThemeItem item = (ThemeItem) this.themes.get(position);
        TextView nameView = view.findViewById(2131364439);
        ImageView thumbView = view.findViewById(2131363045);
        ViewGroup.LayoutParams layoutParams = thumbView.getLayoutParams();
        layoutParams.width = this.thumbWidth;
        layoutParams.height = this.thumbHeight;
        thumbView.setLayoutParams(layoutParams);
        thumbView.setOnClickListener(new ThemeClickListener(position, this, item));
        ImageView likeIcon = view.findViewById(2131364436);
        TextView likeCountView = view.findViewById(2131364437);
        LinearLayout likeButton = view.findViewById(2131364435);
        view.findViewById(2131363686).setVisibility(item.showBadge ? View.VISIBLE : View.GONE);

        try {
            // Items without a preview URL drop a reused row's pending load and show the
            // placeholder. Any load failure, including OutOfMemoryError, also falls back to the
            // placeholder.
            if (item.previewUrl != null) {
                RequestBuilder request = Glide.with(this.activity).load(item.previewUrl).placeholder(new PlaceholderDrawable(this.activity))
                        .priority(this.lowPriority ? Priority.LOW : Priority.HIGH);
                request.into(thumbView);
            } else {
                Glide.with(this.activity).clear(thumbView);
                thumbView.setImageDrawable(new PlaceholderDrawable(this.activity));
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
            thumbView.setImageDrawable(new PlaceholderDrawable(this.activity));
            outOfMemoryError.printStackTrace();
        } catch (Exception e) {
            thumbView.setImageDrawable(new PlaceholderDrawable(this.activity));
            e.printStackTrace();
        }

        nameView.setText(item.name);
        // Example with item count 10: a stored 11 is shown, since it is one above; a stored 13 or
        // 9 is reset to 10 and written back.
        this.count = ThemeLikeStore.getLikeCount(this.activity, item.likeCount, item.name);
        this.isLiked = ThemeLikeStore.isLiked(this.activity, item.name);
        if (this.count - item.likeCount > 1 || this.count - item.likeCount < 0) {
            this.count = item.likeCount;
            ThemeLikeStore.setLikeCount(this.activity, item.likeCount, item.name);
        }
        likeCountView.setText("" + this.count);

        // Assigns the stored liked state to the item, then picks the icon from it.
        if (item.liked = this.isLiked) {
            likeIcon.setImageResource(2131232005);
        } else {
            likeIcon.setImageResource(2131232004);
        }

        likeButton.setOnClickListener(new LikeClickListener(this, item, likeCountView, likeIcon));
        view.setTag(item);
        return view;
    }
}
