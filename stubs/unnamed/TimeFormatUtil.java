package unnamed;

import java.util.Formatter;

/** Stand-in for Media3's Util.getStringForTime, renamed: a time as "m:ss", or "h:mm:ss" from an hour on. */
public final class TimeFormatUtil {
    public static String formatTime(StringBuilder builder, Formatter formatter, long timeMs) {
        // No TIME_UNSET check here; Media3 shows that value as zero.
        long totalSeconds = (Math.abs(timeMs) + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        String prefix = timeMs < 0 ? "-" : "";
        return hours > 0 ? formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
                : formatter.format("%s%02d:%02d", prefix, minutes, seconds).toString();
    }
}
