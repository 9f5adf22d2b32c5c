/*
 * A LinearLayout, horizontal by default, that holds a default app icon followed by Show and Hide
 * buttons. Each button has its own id and is wired to a kind-20 ViewClickDispatcher on this view.
 * Two alpha animators fade the icon in and out, and stopAnimations cancels both.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.R;

/** An icon preview that fades in or out with its show and hide buttons. */
public class IconAnimator extends LinearLayout {
    public final ImageView icon;
    public final Animator showAnimator;
    public final Animator hideAnimator;
    public final Button showButton;
    public final Button hideButton;

    public IconAnimator(Context context) {
        super(context);
        icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.sym_def_app_icon);
        // Both animators run between fixed ends. Starting the show animator on an icon that is
        // already visible first snaps its alpha to 0, and the hide animator likewise starts from
        // 1.
        showAnimator = ObjectAnimator.ofFloat(icon, "alpha", 0f, 1f);
        hideAnimator = ObjectAnimator.ofFloat(icon, "alpha", 1f, 0f);
        showButton = new Button(context);
        showButton.setId(R.id.icon_show_button);
        showButton.setText("Show");
        hideButton = new Button(context);
        hideButton.setId(R.id.icon_hide_button);
        hideButton.setText("Hide");
        // Both buttons get the same dispatcher kind and the same view, so only the view ids set
        // above tell the two clicks apart.
        showButton.setOnClickListener(new ViewClickDispatcher(20, this));
        hideButton.setOnClickListener(new ViewClickDispatcher(20, this));
        addView(icon);
        addView(showButton);
        addView(hideButton);
    }

    /**
     * cancel stops each animator where it is, so the icon keeps whatever alpha it had reached
     * rather than jumping to an end value.
     */
    public void stopAnimations() {
        showAnimator.cancel();
        hideAnimator.cancel();
    }
}
