package settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.ABCChoseAppsActivity;
import com.welrovan.os14.launcher.R;

/**
 * Lists the installed apps that play audio (those that open an audio file), which the launcher's music
 * controls support; started with "isDark", which gives it the dark theme.
 */
public class AllSupportAudioAppActivity extends Activity {
    public LinearLayout mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate so that the theme applies when the window is
        // created.
        if (getIntent().getBooleanExtra("isDark", false)) {
            setTheme(R.style.Theme_MaterialComponents_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        mList = ABCChoseAppsActivity.showList(this);
        // The uri does not need to exist, because queryIntentActivities only matches intent
        // filters and never opens the uri.
        Intent audio = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://media/external/audio/media/1"), "audio/*");
        for (ResolveInfo info : getPackageManager().queryIntentActivities(audio, 0)) {
            ABCChoseAppsActivity.addRow(mList, new TextView(this), info);
        }
    }
}
