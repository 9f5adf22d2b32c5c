/*
 * A widget built on OSBasicWidget that adds one ImageButton to its container and sends media key
 * events through the AudioManager. The constructor stores the AudioManager in a static field, so
 * the static sendKeyEvent needs at least one instance to have been built first. The button's click
 * goes through ViewActionListener with kind 16 and this view.
 */
package musicplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.OSBasicWidget;

import unnamed.ViewActionListener;

/** The music widget: its play/pause button sends the media key to the playing app. */
public class MusicPlayComponentView extends OSBasicWidget {
    private static AudioManager audioManager;
    public final View playPauseButton;

    public MusicPlayComponentView(Context context) {
        super(context, null);
        // Obtained through the application context, so the static field does not hold on to this
        // view's activity.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        playPauseButton = new ImageButton(context);
        playPauseButton.setOnClickListener(new ViewActionListener(16, this));
        mWidgetContainer.addView(playPauseButton);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.music_widget);
    }

    /** Presses and releases the media key keyCode. */
    public static void sendKeyEvent(int keyCode) {
        long now = SystemClock.uptimeMillis();
        // The down and up events share one timestamp and a repeat count of 0, so the player sees a
        // single press rather than a held key.
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }
}
