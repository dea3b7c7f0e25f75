package de.cyvevia.framework.models.kultur;

/**
 * Part of an app document; no member of it is read.
 */
public interface IImage {
}
