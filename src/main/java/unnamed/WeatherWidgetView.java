/*
 * A launcher widget showing stored weather in a square card. The constructor adds a
 * WeatherContentView to the widget container and sets its start and end colors to 0 (transparent).
 * It then draws the stored weather through onUpdated, looks up the child views and posts a
 * follow-up task. applyThemeColors tints the background with surface, the title, icon and
 * temperature with primary, and the condition and location with secondary, each only when that
 * color is set. onMeasure sizes the container as a square derived from the cell span.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.os14.launcher.CellLayout;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.WidgetColors;
import com.weather.widget.WeatherInfo;
import com.weather.widget.WidgetWeatherActivity;

public final class WeatherWidgetView extends OSBasicWidget implements WeatherUpdateListener {
    public final View backgroundView;
    public final TextView conditionView;
    public final ImageView iconView;
    public final TextView locationView;
    public final TextView temperatureView;
    public final TextView titleView;

    public WeatherWidgetView(Context context) {
        super(context, null);
        View view = new WeatherContentView(this, context);
        this.mWidgetContainer.addView(view);
        this.mWidgetContainer.setStartColor(0);
        this.mWidgetContainer.setEndColor(0);
        this.mWidgetContainer.setRadius(getResources().getDimensionPixelSize(2131167035));
        this.mWidgetContainer.setOnClickListener(new ViewActionListener(28, this));
        // Called before the view fields below are looked up, so at this point they are all still
        // null.
        onUpdated(null);
        this.contentBottomAlignTitleLimit = true;
        this.backgroundView = view.findViewById(2131364768);
        this.titleView = (TextView) view.findViewById(2131362220);
        this.iconView = (ImageView) view.findViewById(2131363231);
        this.temperatureView = (TextView) view.findViewById(2131362545);
        this.conditionView = (TextView) view.findViewById(2131363157);
        this.locationView = (TextView) view.findViewById(2131362946);
        post(new WidgetTask(10, this));
    }

    public static Launcher launcherOf(WeatherWidgetView weatherWidgetView) {
        return weatherWidgetView.mLauncher;
    }

    /** The stored weather that the widget shows, or null when none is stored. */
    public static WeatherInfo getWeatherInfo(WeatherWidgetView weatherWidgetView) {
        return WidgetWeatherActivity.loadWeather(weatherWidgetView.getContext());
    }

    public final void applyThemeColors() {
        // Nothing is tinted when no color set is available for this widget.
        WidgetColors colors = WidgetColors.of(this);
        if (colors != null) {
            if (!WidgetColors.isUnset(colors.surface)) {
                View view = this.backgroundView;
                if (view != null) {
                    Drawable background = view.getBackground();
                    if (background != null) {
                        // The background is replaced by a tinted copy only if one is already set.
                        view.setBackground(DrawableTinter.tint(getContext(), background, colors.getColor(0, "surface")));
                    }
                }
            }
            if (!WidgetColors.isUnset(colors.primary)) {
                int primary = colors.getColor(0, "primary");
                TextView title = this.titleView;
                if (title != null) {
                    title.setTextColor(primary);
                }
                ImageView icon = this.iconView;
                if (icon != null) {
                    Drawable drawable = icon.getDrawable();
                    if (drawable != null) {
                        // If the icon has no drawable yet, it is left untinted.
                        icon.setImageDrawable(DrawableTinter.tint(getContext(), drawable, primary));
                    }
                }
                TextView temperature = this.temperatureView;
                if (temperature != null) {
                    temperature.setTextColor(primary);
                }
            }
            if (!WidgetColors.isUnset(colors.secondary)) {
                int secondary = colors.getColor(0, "secondary");
                TextView condition = this.conditionView;
                if (condition != null) {
                    condition.setTextColor(secondary);
                }
                TextView location = this.locationView;
                if (location != null) {
                    location.setTextColor(secondary);
                }
            }
        }
    }

    @Override
    public String getTitle() {
        return getResources().getString(2131954077);
    }

    @Override
    public final boolean isColorFilterable() {
        return true;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = this.mWidgetContainer.getLayoutParams();
        // Fallback size when no span is known: the container's smaller side.
        int min = Math.min(layoutParams.height, layoutParams.width);
        ViewGroup.LayoutParams params = getLayoutParams();
        View parent = this;
        int depth = 0;
        // walk up at most six parents looking for the cell layout params
        while (true) {
            if (depth >= 6) {
                break;
            } else if (params instanceof CellLayout.LayoutParams) {
                break;
            } else {
                // Reaching the top of the hierarchy stops the walk; params then holds the last
                // parent's layout params.
                parent = (ViewGroup) parent.getParent();
                if (parent == null) {
                    break;
                }
                params = parent.getLayoutParams();
                depth++;
            }
        }
        // With known spans the size is the smaller of twice the height per row and twice the width
        // per column minus the gap between the measured width and the container width. For height
        // 400 and 2 rows, measured width 1000, 4 columns and container width 960, this gives
        // min(400, 500 - 40) = 400.
        if (this.mCellHSpan > 0 && this.mCellVSpan > 0) {
            min = Math.min((layoutParams.height / this.mCellVSpan) * 2, ((View.MeasureSpec.getSize(widthMeasureSpec) / this.mCellHSpan) * 2) - (View.MeasureSpec.getSize(widthMeasureSpec) - layoutParams.width));
        } else if (getLayoutParams() instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellParams = (CellLayout.LayoutParams) params;
            min = Math.min((layoutParams.height / cellParams.cellVSpan) * 2, (layoutParams.width / cellParams.cellHSpan) * 2);
        }
        // MeasureSpec.EXACTLY forces the square size on the container.
        this.mWidgetContainer.measure(View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(min, View.MeasureSpec.EXACTLY));
    }

    @Override
    public final void onUpdated(WeatherInfo weatherInfo) {
        // The argument is ignored; the stored weather is reloaded on every update.
        WidgetWeatherActivity.showWeather(WidgetWeatherActivity.loadWeather(getContext()), this);
    }

    @Override
    public final void updateColorMode() {
        // Reapplies the theme tints after the base class updates its color mode.
        super.updateColorMode();
        applyThemeColors();
    }

    @Override
    public final void updateIconColor(IconCache iconCache) {
        // An icon color change reapplies the whole palette; the icon cache is not used.
        applyThemeColors();
    }
}
