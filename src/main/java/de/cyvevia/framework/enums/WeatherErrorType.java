package de.cyvevia.framework.enums;

/**
 * Reasons a weather request fails; the name is sent as tracking value.
 */
public enum WeatherErrorType {
    OTHER_ERROR,
    NO_CONNECTION,
    NO_RESULT,
    GPS
}
