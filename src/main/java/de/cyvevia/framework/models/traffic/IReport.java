package de.cyvevia.framework.models.traffic;

import java.util.List;

/**
 * A traffic message. Its geometry is a list of lines, each a list of [longitude, latitude] points.
 */
public interface IReport {
    String getStreet();

    String getDirection();

    String getDescription();

    String getPriority();

    List<List<double[]>> getGeometries();
}
