package de.cyvevia.framework.exceptions;

/**
 * A playback error caused by the stream being blocked for the user's region (HTTP 403 on a geo
 * restricted stream). The original error is kept as the cause.
 */
public class GeoBlockException extends Exception {

    public GeoBlockException(Throwable cause) {
        super(cause);
    }
}
