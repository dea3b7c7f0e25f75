package de.cyvevia.framework.models.traffic;

import java.util.List;

/**
 * The streets of an area that have traffic messages.
 */
public interface IStreetReport {
    List<String> getStreets();
}
