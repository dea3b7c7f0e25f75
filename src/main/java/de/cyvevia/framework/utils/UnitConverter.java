package de.cyvevia.framework.utils;

import java.util.concurrent.TimeUnit;

/**
 * Utility class for conversion stuff.
 */
public class UnitConverter {

    private static final int BASE = 10;
    private static final long MINUTES_OF_HOUR = TimeUnit.HOURS.toMinutes(1);

    private UnitConverter() {
    }

    /**
     * Converts the given milli seconds into text.
     *
     * @param milli the milliseconds to convert.
     * @return the milliseconds as minutes:seconds
     */
    public static String milliToMinutes(long milli) {
        // Negative input is clamped to zero, so it shows as "0:00".
        long seconds = Math.max(0L, TimeUnit.MILLISECONDS.toSeconds(milli));
        long minutes = Math.max(0L, TimeUnit.SECONDS.toMinutes(seconds));
        seconds -= TimeUnit.MINUTES.toSeconds(minutes);

        String secondsString = "" + (seconds < BASE ? "0" : "") + seconds;
        String minutesString = "";
        // Hours appear only above 60 minutes. Exactly 60 minutes gives "60:00", while 61 min 5 s
        // gives "01:01:05".
        if (minutes > MINUTES_OF_HOUR) {
            long hours = minutes / MINUTES_OF_HOUR;
            minutes = minutes % MINUTES_OF_HOUR;
            minutesString += ("" + (hours < BASE ? "0" : "") + hours) + ":" + "" + (minutes < BASE ? "0" : "") + minutes;
        } else {
            // Below an hour the minutes are not padded. For example, 65000 ms gives "1:05".
            minutesString += minutes;
        }
        return minutesString + ":" + secondsString;
    }
}
