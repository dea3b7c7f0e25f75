package de.cyvevia.framework.models;

import java.util.List;

/**
 * A URL list of the config (white or black list): plain URL parts and regular expressions.
 */
public interface IUrlException {
    List<String> getUrls();

    List<String> getRegularExpressions();
}
