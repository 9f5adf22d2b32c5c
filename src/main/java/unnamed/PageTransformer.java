package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.PagedView;
import com.welrovan.os14.launcher.Workspace;

/**
 * Type 0 rotates pages about the Y axis. Any other type swings pages around a pivot far above or
 * below them, or to their left or right when the view is vertical.
 */
public final class PageTransformer  implements PageTransitionEffect {
    public final int type ;
    public final  boolean clockwise; // clockwise or counter

    public  PageTransformer(boolean clockwise,int type) {
        this.type=type;
        this.clockwise = clockwise;
    }

    @Override
    public final void transformPage(PagedView pagedView, int scroll) {
        switch (this.type) {
            default:
                // rotation around a pivot far outside the page
                PageEffectSettings settings = PageEffectSettings.getInstance(false);
                boolean isWorkspace = pagedView instanceof Workspace;
                if (isWorkspace) {
                    BitmapDrawable backgroundIconBelow = Launcher.sBackgroundIconBelow;
                }



                    for (int index = 0; index < pagedView.getChildCount(); index++) {
                        View pageAt = pagedView.getPageAt(index);
                        if (pageAt != null) {
                            float scrollProgress = pagedView.getScrollProgress(pageAt, scroll, index);
                            // The rotation is 12.5 degrees per page of scroll progress, and its
                            // sign follows clockwise.
                            float rotation = scrollProgress * (this.clockwise ?  12.5F : -12.5F);

                            if (!pagedView.getVertical()) {
                                float translationX = pageAt.getMeasuredWidth() * scrollProgress;
                                double radians = Math.toRadians(6.25d);
                                // The radius is half the width divided by tan(6.25°), so one page
                                // width spans 12.5° at the pivot. A width of 1080 gives about 4931
                                // px.
                                float radius = (pageAt.getMeasuredWidth() * 0.5f) / ((float) Math.tan(radians));
                                float pivotX = pageAt.getMeasuredWidth() * 0.5f;
                                // Clockwise puts the pivot above the page top, otherwise below the
                                // bottom.
                                float pivotY = this.clockwise ? -radius : pageAt.getMeasuredHeight() + radius;
                                pageAt.setPivotX(pivotX);
                                pageAt.setPivotY(pivotY);
                                pageAt.setRotation(rotation);
                                pageAt.setTranslationX(translationX);
                            } else {
                                float translationY = pageAt.getMeasuredHeight() * scrollProgress;
                                double radians2 = Math.toRadians(6.25d);
                                float radius2 = (pageAt.getMeasuredHeight() * 0.5f) / ((float) Math.tan(radians2));
                                float pivotY2 = pageAt.getMeasuredHeight() * 0.5f;
                                float pivotX2 = this.clockwise ? -radius2 : pageAt.getMeasuredWidth() + radius2;
                                pageAt.setPivotY(pivotY2);
                                pageAt.setPivotX(pivotX2);
                                // Vertical paging uses the opposite rotation, with the pivot left
                                // or right of the page.
                                pageAt.setRotation(-rotation);
                                pageAt.setTranslationY(translationY);
                            }
                        }
                    }
                    return;
            case 0: // 3d rotation
                for (int index = 0; index < pagedView.getChildCount(); index++) {
                    View page = pagedView.getPageAt(index);
                    if (page != null) {
                        float progress = pagedView.getScrollProgress(page, scroll, index);
                        float rotationY = progress * (this.clockwise ? 12.5f : -12.5f);
                        // The pivot moves from the left edge at progress -1 to the right edge at
                        // progress 1. For a width of 1000 and progress 0.5, it sits at 750.
                        float pivotX = (progress + 1.0f) * page.getMeasuredWidth() * 0.5f;
                        float pivotY = page.getMeasuredHeight() * 0.5f;
                        page.setPivotX(pivotX);
                        page.setPivotY(pivotY);
                        page.setRotationY(rotationY);
                    }
                }
        }
    }
}
