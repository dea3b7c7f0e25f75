/*
 * Gson-mapped push subscription naming a content type and id. The defaults, an empty type and id
 * 0, remain when the JSON omits those keys.
 */
package de.cyvevia.framework.networking.model.push;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.push.IPushSubscription;

public class ApiPushSubscription implements IPushSubscription {

    @SerializedName("contentType")
    private String mContentType = "";
    @SerializedName("contentId")
    private String mContentId = "0";

    @Override
    public String getContentType() {
        return mContentType;
    }

    @Override
    public String getContentId() {
        return mContentId;
    }
}
