package de.cyvevia.framework.models.traffic;

import java.util.List;

/**
 * The traffic messages of an area.
 */
public interface ITrafficReport {
    List<? extends IReport> getReports();
}
