package de.cyvevia.framework.enums;

/**
 * Storage type of a settings value.
 */
public enum PersistenceType {
    NONE,
    BOOLEAN,
    INT,
    LONG,
    FLOAT,
    STRING
}
