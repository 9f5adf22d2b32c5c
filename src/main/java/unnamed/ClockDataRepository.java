/*
 * A singleton that formats the current time with the given pattern in the default locale: at 9:05
 * pm, "HH:mm" gives "21:05" and "h:mm" gives "9:05".
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Makes the digital clock's data for its pattern ("HH:mm" or "h:mm"). */
public final class ClockDataRepository {
    private static final ClockDataRepository INSTANCE = new ClockDataRepository();

    public static ClockDataRepository getInstance() {
        return INSTANCE;
    }

    public ClockData load(String pattern) {
        // Makes a new formatter on each call, since a SimpleDateFormat instance is not thread-safe
        // to share.
        return new ClockData(new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date()));
    }
}
