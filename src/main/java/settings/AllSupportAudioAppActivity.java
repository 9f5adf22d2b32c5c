package settings;

import android.app.Activity;

/** Lists the audio apps that the launcher's music controls support; started with "isDark". */
public class AllSupportAudioAppActivity extends Activity {
}
