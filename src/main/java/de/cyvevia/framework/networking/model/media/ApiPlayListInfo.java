/*
 * Gson-mapped pair of playlist links, one for a web page and one for an API resource, returned as
 * parsed.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

public class ApiPlayListInfo {

    @SerializedName("htmlUrl")
    private String mHtmlUrl;
    @SerializedName("apiLink")
    private String mApiUrl;

    public String getHtmlUrl() {
        return mHtmlUrl;
    }

    public String getApiUrl() {
        return mApiUrl;
    }
}
