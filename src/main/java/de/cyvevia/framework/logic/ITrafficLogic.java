/*
 * Contract for loading traffic and street reports filtered by states and further criteria, and for
 * submitting a report.
 */
package de.cyvevia.framework.logic;

import android.support.annotation.Nullable;

import de.cyvevia.framework.models.traffic.IReport;
import de.cyvevia.framework.models.traffic.IStreetReport;
import de.cyvevia.framework.models.traffic.ITrafficReport;

import java.util.List;

public interface ITrafficLogic {
    /**
     * Here categories are an optional list, while the longer overload takes them as one string.
     */
    ITrafficReport getTrafficReport(List<String> states, @Nullable List<String> categories);
    ITrafficReport getTrafficReport(List<String> states, String street, Integer area, String categories, String direction, Integer includeReports);
    IStreetReport getStreetReport(List<String> states, String street, Integer area, String categories);
    IReport sentReport(String street, Integer area, Integer direction, String name, String priority, String description, Integer category, String email);
}
