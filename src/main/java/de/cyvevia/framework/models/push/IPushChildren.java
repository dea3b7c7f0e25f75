package de.cyvevia.framework.models.push;

import java.util.List;

/**
 * A match date with its games.
 */
public interface IPushChildren {
    int getId();

    String getType();

    String getDate();

    List<? extends IPushChild> getChild();
}
