/*
 * Maps the list of street names that have traffic messages. The list starts empty, so a missing
 * "streets" key yields no streets instead of null.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IStreetReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped answer of the streets-with-messages call.
 */
public class ApiStreetReportRequest implements IStreetReport {

    @SerializedName("streets")
    private List<String> mStreets = new ArrayList<>();

    @Override
    public List<String> getStreets() {
        return mStreets;
    }
}
