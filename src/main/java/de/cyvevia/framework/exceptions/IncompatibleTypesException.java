package de.cyvevia.framework.exceptions;

/**
 * Thrown when a value is asked for with another type than the one it holds.
 */
public class IncompatibleTypesException extends RuntimeException {

    public IncompatibleTypesException(Class<?> expected, Class<?> actual) {
        super("Expected type " + expected.getName() + " but found " + actual.getName());
    }
}
