/*
 * Reacts to observed values for one ColorSectionController, with action choosing the handling.
 * Action 0 takes new home wallpaper colors, marks the section for refresh and asks it to update
 * its colors. Any other action takes an icon pack name, writes it into the custom color options
 * and rebuilds the displayed options from it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorSectionController;
import com.android.wallpaper.util.WallpaperColorWrap;

import java.util.ArrayList;

public final class ColorChangeListener implements Observer {
    public final ColorSectionController colorSection;
    /**
     * 0 expects a WallpaperColorWrap value and any other number expects a String, so the observed
     * type must match or the cast throws.
     */
    public final int action;
    public ColorChangeListener(ColorSectionController colorSection, int action) {
        this.action = action; this.colorSection = colorSection;
    }

    @Override
    public final void onChanged(Object it) {
        switch (action) {
            case 0: {
                WallpaperColorWrap colorWrap = (WallpaperColorWrap) it;
                colorSection.homeWallpaperColors = colorWrap;
                colorSection.refresh = true;
                colorSection.updateColors();
                break;
            }
            default: {
                // A null or empty name is ignored, so neither a log line is written nor any list
                // touched.
                String name = (String) it;
                if (!TextUtils.isEmpty(name)) {// if icon pack resource has been changed, refresh group list to display new color.
                    ArrayList displayed = colorSection.displayedOptions;
                    DebugLog log = DebugLog.shared;
                    log.tag("ColorSectionCtrl");
                    DebugLog.print();
                    ArrayList options = colorSection.allOptions;
                    // With no options loaded only the log call runs; otherwise every
                    // ColorCustomOption receives the new name before the displayed list is
                    // rebuilt.
                    if (options != null && !options.isEmpty()) {
                        // update iconpack name of custom color option object
                        for (ColorOption option : (ArrayList<ColorOption>) colorSection.allOptions) {
                            if (option instanceof ColorCustomOption) {
                                ((ColorCustomOption)option).setIconpack_name(name);
                            }
                        }
                        // displayed is cleared and refilled in place, so it stays the same list
                        // object the controller holds, and both adapters are then told their data
                        // changed.
                        displayed.clear();
                        displayed.addAll(colorSection.buildOptions(colorSection.primarySource, colorSection.secondarySource, colorSection.allOptions, false));
                        colorSection.primaryAdapter.notifyDataSetChanged();
                        colorSection.secondaryAdapter.notifyDataSetChanged();
                        DebugLog.shared.tag("ColorSectionCtrl");
                        DebugLog.print();
                    } else {
                        log.tag("ColorSectionCtrl");
                        DebugLog.print();
                    }
                }
                break;
            }
        }
    }
}
