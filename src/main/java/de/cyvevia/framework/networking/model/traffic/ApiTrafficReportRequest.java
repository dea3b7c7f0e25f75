/*
 * Maps the traffic messages response into a list of ApiReportRequest, returned through the IReport
 * interface. The list starts empty, so a missing "messages" key gives no reports.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IReport;
import de.cyvevia.framework.models.traffic.ITrafficReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped answer of the traffic messages call.
 */
public class ApiTrafficReportRequest implements ITrafficReport {

    @SerializedName("messages")
    private List<ApiReportRequest> mReports = new ArrayList<>();

    @Override
    public List<? extends IReport> getReports() {
        return mReports;
    }
}
