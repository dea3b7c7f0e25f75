package de.cyvevia.framework.models;

import java.util.List;

/**
 * Describes one configurable menu entry with titles, URL, sort order, color and a target code,
 * nesting further entries as sub-entries.
 */
public interface IDynamicMenuEntry {
    String getTitle();

    String getTitleAlt();

    String getUrl();

    float getOrder();

    String getTextColor();

    int getTarget();

    List<? extends IDynamicMenuEntry> getSubEntries();
}
