package musicplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import unnamed.ViewActionListener;

/** The music widget: its play/pause button sends the media key to the playing app. */
public class MusicPlayComponentView extends FrameLayout {
    private static AudioManager audioManager;
    public final View playPauseButton;

    public MusicPlayComponentView(Context context) {
        super(context);
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        playPauseButton = new ImageButton(context);
        playPauseButton.setOnClickListener(new ViewActionListener(16, this));
        addView(playPauseButton);
    }

    /** Presses and releases the media key keyCode. */
    public static void sendKeyEvent(int keyCode) {
        long now = SystemClock.uptimeMillis();
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }
}
