/*
 * Launcher widget that re-posts a tick runnable on each time change and when its window becomes
 * visible, and writes the battery level with a percent sign as battery callbacks arrive. init
 * inflates the layout, looks up its views, sets fonts and colors and creates the runnable and
 * handler; every post is skipped while either is null, so ticks start only after init. Listeners
 * are registered on attach and dropped on detach, and onMeasure forces the container into a square
 * sized from the cell span.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.util.BatteryObserved;
import com.welrovan.os14.widget.OSBasicWidget;
import com.welrovan.os14.widget.clock.ClockView;

public final class ClockWidget extends OSBasicWidget implements BatteryObserved.BatteryObserver, TimeChangeListener {
    public View clickArea;
    public TextView labelLeft;
    public TextView labelRight;
    public TextView batteryText;
    public TextView dateText;
    public TextView timeText;
    /**
     * Created in init with code 29 and this widget; each time callback posts it rather than
     * touching views directly.
     */
    public ActionRunnable tickRunnable;
    public Intent clockIntent;
    /**
     * Bound to the looper of the thread that ran init, since new Handler() uses the current
     * thread's looper.
     */
    public Handler handler;

    @Override
    public String getTitle() {
        return getResources().getString(2131952090);
    }

    @Override
    public final void init() {
        super.init();

        Launcher launcher= mLauncher;
        LayoutInflater.from(launcher).inflate(2131559311, mWidgetContainer);
        clickArea = findViewById(2131362553);
        batteryText = findViewById(2131362541);
        dateText = findViewById(2131362552);
        timeText = findViewById(2131362555);
        labelLeft = findViewById(2131362549);
        labelRight = findViewById(2131362551);

        // Each call loads the font from assets anew; the time view gets one face and both labels
        // share the bold one.
        Typeface asset = Typeface.createFromAsset(launcher.getAssets(), "fonts/Debby.otf");
        timeText.setTypeface(asset);

        Typeface boldAsset = Typeface.createFromAsset(launcher.getAssets(), "fonts/Aileron-Bold.ttf");
        labelLeft.setTypeface(boldAsset);
        labelRight.setTypeface(boldAsset);

        // ARGB value with alpha 0x66, so the labels draw white at about 40 percent opacity.
        labelLeft.setTextColor(0x66ffffff);
        labelRight.setTextColor(0x66ffffff);

        mBlurDrawable = new BlurDrawable(launcher.mBlurWallpaperProvider, getResources().getDimensionPixelSize(2131167290));
        mWidgetContainer.setBackgroundResource(2131233455);
        this.tickRunnable = new ActionRunnable(29, this);
        this.handler = new Handler();

        this.clockIntent = ClockView.getClockIntent(launcher);
        this.clickArea.setOnClickListener(new ActionClickListener(25, this));
    }

    @Override
    public final void onAttachedToWindow() {
        // Posts the tick at once on attach instead of waiting for the next time change.
        if (this.handler != null && this.tickRunnable != null) {
            this.handler.post(this.tickRunnable);
        }

        TimeChangeNotifier.register(getContext(), this);
        super.onAttachedToWindow();
        BatteryObserved.getBatteryObserved(getContext()).addListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Mirrors onAttachedToWindow: the time listener, any pending tick and the battery listener
        // are all dropped.
        TimeChangeNotifier.unregister(this);
        if (this.handler != null && this.tickRunnable != null) {
            this.handler.removeCallbacks(this.tickRunnable);
        }
        super.onDetachedFromWindow();
        BatteryObserved.getBatteryObserved(getContext()).removeListener(this);
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onBatteryChange(int level, int status) {
        // Only the battery text changes; status is ignored.
        ViewTextHelper.setNumberWithSuffix(level, "%", this.batteryText);
    }

    @Override
    public final void onTimeChange() {
        if (this.tickRunnable != null && this.handler != null) {
            this.handler.post(this.tickRunnable);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int vSpan;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams params = this.mWidgetContainer.getLayoutParams();
        int min = Math.min(params.width, params.height);
        View viewParent = this;
        int count = 0;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // Walk up at most six ancestors looking for the cell layout params
        while (true) {
            // The instanceof test runs before getParent, so the walk stops at the first CellLayout
            // params, including this view's own, or after six steps, or at a null parent.
            if (count < 6
                    && !(layoutParams instanceof com.welrovan.os14.launcher.CellLayout.LayoutParams)
                    && (viewParent = (ViewGroup) viewParent.getParent()) != null) {
                count++;
                layoutParams = viewParent.getLayoutParams();
            } else {
                break;
            }
        }

        int maxWidth;
        // Spans set on the widget win. Example: container height 400 with vSpan 2 gives 400; spec
        // width 1000, hSpan 4, container width 900 gives 250 times 2 minus 100 = 400, so the side
        // is 400. Otherwise the found cell params' spans are used, else the smaller container
        // side.
        if (mCellHSpan > 0 && (vSpan = mCellVSpan) > 0) {
            maxWidth = Math.min(params.height / vSpan * 2, (MeasureSpec.getSize(widthMeasureSpec) / mCellHSpan) * 2 - (MeasureSpec.getSize(widthMeasureSpec) - params.width));
        } else if (layoutParams instanceof com.welrovan.os14.launcher.CellLayout.LayoutParams) {
            maxWidth = Math.min(params.height / ((com.welrovan.os14.launcher.CellLayout.LayoutParams) layoutParams).cellVSpan * 2, params.width / ((com.welrovan.os14.launcher.CellLayout.LayoutParams) layoutParams).cellHSpan * 2);
        } else {
            maxWidth = min;
        }

        // Both specs use the same size with mode MeasureSpec.EXACTLY, so the
        // container is always measured square.
        int measureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);

        this.mWidgetContainer.measure(measureSpec, measureSpec);
    }

    @Override
    public final void removeSecondUpdate() {
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // 0 is View.VISIBLE: repost the tick and re-register for time changes.
        if (visibility == 0) {
            if (this.tickRunnable != null && this.handler != null) {
                this.handler.post(this.tickRunnable);
                TimeChangeNotifier.register(getContext(), this);
            }
        } else if (8 == visibility && this.tickRunnable != null && this.handler != null) {
            TimeChangeNotifier.unregister(this);
            this.handler.removeCallbacks(this.tickRunnable);
        }
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void onTimeTick() {
        // Treated exactly like a time change, so each tick re-posts the runnable.
        onTimeChange();
    }

    public ClockWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
