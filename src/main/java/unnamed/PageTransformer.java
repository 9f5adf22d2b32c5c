/*
 * Applies a scroll effect to every page of a PagedView. Type 0 turns pages about their vertical
 * axis, and any other type swings them along a wide arc around a pivot far outside the page.
 * clockwise flips the sign of the angle and, for the arc, the side the pivot is on.
 */
package unnamed;

import android.view.View;

import com.welrovan.os14.launcher.PagedView;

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
                    for (int index = 0; index < pagedView.getChildCount(); index++) {
                        View page = pagedView.getPageAt(index);
                        if (page != null) {
                            float scrollProgress = pagedView.getScrollProgress(page, scroll, index);
                            // Pages rotate 12.5 degrees per unit of scroll progress.
                            float rotation = scrollProgress * (this.clockwise ?  12.5F : -12.5F);

                            if (!pagedView.getVertical()) {
                                float translationX = page.getMeasuredWidth() * scrollProgress;
                                double radians = Math.toRadians(6.25d);
                                // The radius is chosen so that half the page width subtends 6.25
                                // degrees, half of 12.5. For a width of 1080 that is 540 /
                                // tan(6.25°), about 4930 px.
                                float radius = (page.getMeasuredWidth() * 0.5f) / ((float) Math.tan(radians));
                                float pivotX = page.getMeasuredWidth() * 0.5f;
                                // The pivot sits above the page when clockwise and below it
                                // otherwise.
                                float pivotY = this.clockwise ? -radius : page.getMeasuredHeight() + radius;
                                page.setPivotX(pivotX);
                                page.setPivotY(pivotY);
                                page.setRotation(rotation);
                                page.setTranslationX(translationX);
                            } else {
                                float translationY = page.getMeasuredHeight() * scrollProgress;
                                double radians = Math.toRadians(6.25d);
                                float radius = (page.getMeasuredHeight() * 0.5f) / ((float) Math.tan(radians));
                                float pivotY = page.getMeasuredHeight() * 0.5f;
                                float pivotX = this.clockwise ? -radius : page.getMeasuredWidth() + radius;
                                page.setPivotY(pivotY);
                                page.setPivotX(pivotX);
                                // The vertical layout negates the angle, keeping the turn
                                // direction consistent with its pivot on the left or right side.
                                page.setRotation(-rotation);
                                page.setTranslationY(translationY);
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
                        // The pivot slides across the page with progress. At -1 it is at the left
                        // edge, at 0 the center and at 1 the right edge; for a 1080 px page,
                        // progress 0.5 puts it at 810.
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
