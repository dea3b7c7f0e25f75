package de.cyvevia.framework.enums;

/**
 * Values of the Cache-Control request header. Retrofit sends toString() as the header value.
 */
public enum CacheControl {
    NO_CACHE("no-cache");

    private final String mHeaderValue;

    CacheControl(String headerValue) {
        mHeaderValue = headerValue;
    }

    @Override
    public String toString() {
        return mHeaderValue;
    }
}
