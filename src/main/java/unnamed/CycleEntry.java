/*
 * Per-slot state for an image cycle: the images, the view that shows them, the slot's size and
 * corner radius, and an index that starts at 0 and is the only field that changes.
 */
package unnamed;

import com.welrovan.cmnwidgetsdk.view.SmoothImageView;

import java.util.List;

/** A picture slot of a widget that cycles through its images. */
public class CycleEntry {
    /**
     * The list is kept as given, so changes its owner makes show up here.
     */
    public final List<String> images;
    public final SmoothImageView imageLoader;
    public final int width;
    public final int height;
    public final int cornerRadius;
    public int currentIndex;

    public CycleEntry(List<String> images, SmoothImageView imageLoader, int width, int height, int cornerRadius) {
        this.images = images;
        this.imageLoader = imageLoader;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }
}
