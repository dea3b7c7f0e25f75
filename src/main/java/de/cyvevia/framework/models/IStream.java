package de.cyvevia.framework.models;

/**
 * Minimal read-only description of a stream: an id, a display title and a URL.
 */
public interface IStream {
    String getId();
    String getTitle();
    String getUrl();
}
