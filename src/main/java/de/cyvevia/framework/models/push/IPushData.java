package de.cyvevia.framework.models.push;

import java.util.List;

/**
 * A league with its match dates.
 */
public interface IPushData {
    int getId();

    String getType();

    String getText();

    List<? extends IPushChildren> getChildren();
}
