/*
 * Root of the push sport tree: leagues under "data", each holding match dates, which in turn hold
 * games.
 */
package de.cyvevia.framework.networking.model.push;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.push.IPushData;
import de.cyvevia.framework.models.push.IPushSportData;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped sport data: the leagues under "data".
 */
public class ApiPushSportData implements IPushSportData {

    /**
     * Empty when the key is missing.
     */
    @SerializedName("data")
    private List<ApiPushData> mData = new ArrayList<>();

    @Override
    public List<? extends IPushData> getData() {
        return mData;
    }
}
