package de.cyvevia.framework.models.article;

/**
 * Read-only link description with a type, display text and target URL.
 */
public interface ILink {
    String getType();
    String getText();
    String getUrl();
}
