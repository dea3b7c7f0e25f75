package de.cyvevia.framework.networking.model.traffic;

import java.util.List;

/**
 * Geometry of a traffic message: lines of [longitude, latitude] points. Read and written by
 * ApiGeometriesTypeAdapter.
 */
public class ApiGeometries {

    private final List<List<double[]>> mLines;

    public ApiGeometries(List<List<double[]>> lines) {
        mLines = lines;
    }

    public List<List<double[]>> getLines() {
        return mLines;
    }
}
