/*
 * Maps one traffic message with its street, direction, description, priority and line geometry.
 * The same shape also serves as the server's answer after a report is sent.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped traffic message; also the answer to a sent report.
 */
public class ApiReportRequest implements IReport {

    @SerializedName("street")
    private String mStreet;

    @SerializedName("direction")
    private String mDirection;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("priority")
    private String mPriority;

    /**
     * Has no default, so it is left null when the message has no geometry.
     */
    @SerializedName("geometries")
    private ApiGeometries mGeometries;

    @Override
    public String getStreet() {
        return mStreet;
    }

    @Override
    public String getDirection() {
        return mDirection;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }

    @Override
    public String getPriority() {
        return mPriority;
    }

    /**
     * Empty when the message has no geometry.
     */
    @Override
    public List<List<double[]>> getGeometries() {
        // When geometry is present, this returns the list held by ApiGeometries itself, so a
        // caller's changes show up in it. When it is absent, each call returns a fresh empty list.
        return mGeometries == null ? new ArrayList<>() : mGeometries.getLines();
    }
}
