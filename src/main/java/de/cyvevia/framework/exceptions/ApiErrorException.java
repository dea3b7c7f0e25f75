package de.cyvevia.framework.exceptions;

import retrofit2.Response;

/**
 * Thrown when an API call gives no usable answer: an error status, an empty body or no response at all.
 */
public class ApiErrorException extends RuntimeException {

    public ApiErrorException(Response<?> response) {
        super(response == null ? "no response" : "HTTP " + response.code() + " " + response.message());
    }
}
