package de.cyvevia.framework.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helper for date / time conversion
 */
public class DateTimeHelper {

    public static final String POD_CAST_ITEM_DATE_FORMAT = "dd.MM.yyyy";
    /**
     * The trailing Z expects a numeric offset such as +0100.
     */
    public static final String ARTICLE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * No zone is given, so parsed values are interpreted in the device's default time zone.
     */
    public static final String MEDIA_BROAD_CAST_START_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String MEDIA_TRACK_INFO_START_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final String TAG = "DateTimeHelper";

    private DateTimeHelper() {
    }

    /**
     * converts a given string {@param date} to a date in the given {@param format}
     *
     * @param date   the Date in String format
     * @param format the date format in which the date is formatted
     * @return the Date as {@link Date} object or null if the conversion was not possible
     */
    @Nullable
    public static Date getFormattedDate(@Nullable String date, @NonNull String format) {
        // A null input returns null instead of throwing.
        if (date == null) {
            return null;
        }
        try {
            // A new formatter is created for every call because SimpleDateFormat holds mutable
            // state and is not thread-safe. parse(String) may stop before the end of the text, so
            // trailing characters do not cause a failure.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            Log.e(TAG, "error while converting date " + date, e);
            return null;
        }
    }

    /**
     * converts a given string (in a certain pattern) into a string of a different pattern
     *
     * @param date         the date as string
     * @param formatFrom   the format which shall be read from {@code date}
     * @param formatTo     the output date format (might differ from the input format or can be equal for just a formatting)
     * @return the reformatted string or {@code null} if the date could not be converted
     */
    @Nullable
    public static String getFormattedDate(@Nullable String date, @NonNull String formatFrom, @NonNull String formatTo) {
        // Returns null when the input is null or does not match formatFrom. Output follows the
        // default locale, for example for month names in formatTo.
        Date convertedDate = getFormattedDate(date, formatFrom);
        if (convertedDate != null) {
            SimpleDateFormat endDateFormat = new SimpleDateFormat(formatTo, Locale.getDefault());
            return endDateFormat.format(convertedDate);
        }
        return null;
    }
}
