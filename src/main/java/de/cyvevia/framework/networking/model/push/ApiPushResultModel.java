/*
 * Gson-mapped response of a push service call: a success flag plus lists of subscriptions and
 * sport data, returned through the interface types.
 */
package de.cyvevia.framework.networking.model.push;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.models.push.IPushSportData;
import de.cyvevia.framework.models.push.IPushSubscription;

import java.util.ArrayList;
import java.util.List;

public class ApiPushResultModel implements IPushResultModel {

    @SerializedName("result")
    private boolean mResult;
    @SerializedName("subscriptions")
    private List<ApiPushSubscription> mSubscriptions = new ArrayList<>();
    @SerializedName("sportData")
    private List<ApiPushSportData> mSportData = new ArrayList<>();

    @Override
    public boolean getResult() {
        return mResult;
    }

    @Override
    public List<? extends IPushSubscription> getSubscriptions() {
        return mSubscriptions;
    }

    @Override
    public List<? extends IPushSportData> getSportData() {
        return mSportData;
    }

}
