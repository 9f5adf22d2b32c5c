package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

/** Keeps a text view showing today's date as the date changes. */
public class DateChangeObserver extends BroadcastReceiver {
    public final TextView dateView;

    public DateChangeObserver(TextView dateView) {
        this.dateView = dateView;
    }

    public void onDateChange() {
        dateView.setText(DateFormat.getDateInstance().format(new Date()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
