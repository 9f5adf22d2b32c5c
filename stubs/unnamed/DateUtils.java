package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/** Stand-in for Material's UtcDates.getTodayCalendar (package-private in the library): today at midnight UTC. */
public final class DateUtils {
    public static Calendar todayCalendar() {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }
}
