package androidx.slice.widget;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.slice.SliceItem;

import java.util.List;

import unnamed.ViewActionListener;

/** Stand-in for androidx.slice's ActionRow (slice-view is not served): one button per slice action. */
public class ActionRow extends LinearLayout {
    public ActionRow(Context context) {
        super(context);
    }

    public void setActions(List<SliceItem> actions) {
        removeAllViews();
        for (SliceItem action : actions) {
            ImageButton button = new ImageButton(getContext());
            button.setOnClickListener(new ViewActionListener(1, action));
            addView(button);
        }
    }
}
