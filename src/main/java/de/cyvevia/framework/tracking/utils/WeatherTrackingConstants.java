/*
 * Compile-time string constants for weather tracking names: two base names, dot-prefixed page and
 * error suffixes, underscore-prefixed call suffixes, and readable path labels built from a private
 * "Wetter > " prefix.
 */
package de.cyvevia.framework.tracking.utils;

public class WeatherTrackingConstants {

    /**
     * A second base name next to WEATHER_BASIS_TAG_NAME_BASE; both are public, and nothing in this
     * class picks between them.
     */
    public static final String WEATHER_BASIS_TAG_NAME_BASE_2 = "app_weather";

    public static final String WEATHER_BASIS_TAG_NAME_BASE = "app_wetter";
    public static final String WEATHER_BASIS_TAG_OVERVIEW = ".überblick";
    public static final String WEATHER_BASIS_TAG_SEARCH = ".ortsuche";
    public static final String WEATHER_BASIS_TAG_ERROR = ".fehler";
    public static final String WEATHER_BASIS_TAG_ERROR_NOT_FOUND = ".keinergebnis";
    /**
     * Each _S4 value is the readable label paired with the dot-prefixed constant just above it,
     * such as ".keinergebnis" with "Kein Ergebnis".
     */
    public static final String WEATHER_BASIS_TAG_ERROR_NOT_FOUND_S4 = "Kein Ergebnis";
    public static final String WEATHER_BASIS_TAG_ERROR_NO_CONNECTION = ".internetverbinding";
    public static final String WEATHER_BASIS_TAG_ERROR_NO_CONNECTION_S4 = "Internetverbinding";
    public static final String WEATHER_BASIS_TAG_ERROR_OTHER_ERROR = ".unbekannterfehler";
    public static final String WEATHER_BASIS_TAG_ERROR_OTHER_ERROR_S4 = "Unbekannter Fehler";
    public static final String WEATHER_BASIS_TAG_ERROR_OTHER_GPS = ".standortfreigabe";
    public static final String WEATHER_BASIS_TAG_ERROR_OTHER_GPS_S4 = "Standortfreigabe";

    /**
     * These suffixes start with an underscore, unlike the dot-prefixed suffixes above.
     */
    public static final String WEATHER_BASIS_TAG_S6_OVERVIEW = "_call_overview";
    public static final String WEATHER_BASIS_TAG_S6_SEARCH = "_call_citysearch";
    public static final String WEATHER_BASIS_TAG_S6_ERROR = "_call_error";

    /**
     * Private because it is only used as the shared prefix of the three public S4 constants below.
     */
    private static final String WEATHER_BASIS_TAG_S4_BASE = "Wetter > ";
    /**
     * Ends in a separator, so appending an _S4 error label gives "Wetter > Fehler > Kein
     * Ergebnis"; the overview constant, by contrast, is already complete as "Wetter > Überblick".
     */
    public static final String WEATHER_BASIS_TAG_ERROR_S4_BASE = WEATHER_BASIS_TAG_S4_BASE + "Fehler > ";
    public static final String WEATHER_BASIS_TAG_ERROR_S4_OVERVIEW = WEATHER_BASIS_TAG_S4_BASE + "Überblick";
    public static final String WEATHER_BASIS_TAG_ERROR_S4_SEARCH = WEATHER_BASIS_TAG_S4_BASE + "Ortsuche";
}
