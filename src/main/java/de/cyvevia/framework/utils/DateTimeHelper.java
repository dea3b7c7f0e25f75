package de.cyvevia.framework.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date / Time Helper for simple Parsing
 */
public class DateTimeHelper {

    private DateTimeHelper() {}

    /**
     * reformats a dateTime String from one pattern to another
     *
     * @param date             date string to transform
     * @param fromDateTimePattern source datetime patter from parsing
     * @param toDateTimePattern target datetime pattern
     * @return formatted dateTime String, or null if the date is empty or can't be parsed
     */
    @Nullable
    public static String buildDisplayDateString(@Nullable final String date, @NonNull final String fromDateTimePattern, @NonNull final String toDateTimePattern ) {
        // Null or empty input returns null without any parsing.
        if (!TextUtils.isEmpty(date)) {
            Date parsedDate = null;

            try {
                // A new formatter on each call keeps this usable from any thread, because
                // SimpleDateFormat is not thread-safe. The default locale applies to both
                // patterns, so month or day names must match it.
                final SimpleDateFormat fromDateFormat  = new SimpleDateFormat(fromDateTimePattern, Locale.getDefault());
                parsedDate = fromDateFormat.parse(date);

            } catch (ParseException ignore) {
            }

            if (parsedDate != null) {
                final SimpleDateFormat toDateFormat = new SimpleDateFormat(toDateTimePattern, Locale.getDefault());
                return toDateFormat.format(parsedDate);
            }
        }
        return null;
    }

}
