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
    public boolean isApplied;
    public LayoutInflater inflater;
    public boolean lowPriority;
    public ArrayList themes;
    public int thumbHeight;
    public int thumbWidth;
    public int count;

    /**
     * Drops the activity, inflater and items. getCount then reports 0, so the list must not
     * request views or items afterwards.
     */
    public final void release() {
        this.activity = null;
        this.inflater = null;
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
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as given. Inflation happens only when none is passed in.
        if (view == null) {
            view = this.inflater.inflate(2131559211, viewGroup, false);
        }

        ThemeItem og = (ThemeItem) this.themes.get(i);
        TextView textView = view.findViewById(2131364439);
        ImageView thumbView = view.findViewById(2131363045);
        ViewGroup.LayoutParams layoutParams = thumbView.getLayoutParams();
        // Every row's thumbnail is forced to the same fixed size.
        layoutParams.width = this.thumbWidth;
        layoutParams.height = this.thumbHeight;
        thumbView.setLayoutParams(layoutParams);
        thumbView.setOnClickListener(new ThemeClickListener(i, this, og));
        ImageView imageView = view.findViewById(2131364436);
        TextView textView2 = view.findViewById(2131364437);
        LinearLayout linearLayout = view.findViewById(2131364435);
        view.findViewById(2131363686).setVisibility(og.showBadge ? View.VISIBLE : View.GONE);

        try {
            // Items without a preview URL drop a reused row's pending load and show the
            // placeholder. Any load failure, including OutOfMemoryError, also falls back to the
            // placeholder.
            if (og.previewUrl != null) {
                RequestBuilder request = Glide.with(this.activity).load(og.previewUrl).placeholder(new PlaceholderDrawable(this.activity))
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

        textView.setText(og.name);
        this.count = ThemeLikeStore.getLikeCount(this.activity, og.likeCount, og.name);
        this.isApplied = ThemeLikeStore.isLiked(this.activity, og.name);
        // The stored count may only equal the item's count or exceed it by one, which is a local
        // like. Anything else is reset. For example, with an item count of 10, a stored 11 is
        // kept, while 12 or 9 becomes 10.
        if (this.count - og.likeCount > 1 || this.count - og.likeCount < 0) {
            this.count = og.likeCount;
            ThemeLikeStore.setLikeCount(this.activity, og.likeCount, og.name);
        }
        textView2.setText("" + this.count);

        // This is an assignment: it copies the liked state into the item, then picks the matching
        // icon.
        if (og.liked = this.isApplied) {
            imageView.setImageResource(2131232005);
        } else {
            imageView.setImageResource(2131232004);
        }

        linearLayout.setOnClickListener(new LikeClickListener(this, og, textView2, imageView));
        // Stores the item as the tag so it can be recovered from the row view.
        view.setTag(og);
        return view;
    }
}
