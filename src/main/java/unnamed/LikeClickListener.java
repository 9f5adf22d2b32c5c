/*
 * On tap, flips the theme's liked flag from its stored value and derives the shown count from the
 * base likeCount. It then writes both to ThemeLikeStore and updates the count text and the heart
 * state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.ThemeLikeStore;

/**
 * The heart of a theme tile: toggles the user's stored like, which adds one to the theme's count, keeps
 * both in ThemeLikeStore and shows them.
 */
public final class LikeClickListener implements View.OnClickListener {
    private final ThemeItem item;
    private final TextView countView;
    private final ImageView heart;

    public LikeClickListener(Object adapter, ThemeItem item, TextView countView, ImageView heart) {
        this.item = item;
        this.countView = countView;
        this.heart = heart;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        // Reads the stored flag rather than item.liked, so the toggle follows ThemeLikeStore.
        item.liked = !ThemeLikeStore.isLiked(context, item.name);
        // likeCount is never changed here: with likeCount 41, liking shows 42 and unliking shows
        // 41 again.
        int count = item.likeCount + (item.liked ? 1 : 0);
        ThemeLikeStore.setLiked(context, item.name, item.liked);
        // The argument order is count, then name.
        ThemeLikeStore.setLikeCount(context, count, item.name);
        countView.setText("" + count);
        heart.setSelected(item.liked);
        // the selector, so that the heart follows the selected state of whatever theme the tile shows next
        heart.setImageResource(R.drawable.theme_like);
    }
}
