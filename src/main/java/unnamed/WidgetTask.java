/*
 * Runs a widget's colour update; target must be an OSBasicWidget whatever kind holds, or the cast
 * throws.
 */
package unnamed;

import com.welrovan.os14.widget.OSBasicWidget;

/** Work that a home-screen widget posts to itself: kind 10 recolours the built widget from the theme. */
public final class WidgetTask implements Runnable {
    public final int kind;
    public final Object target;

    public WidgetTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((OSBasicWidget) target).updateColorMode();
    }
}
