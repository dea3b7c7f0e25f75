package de.cyvevia.framework.networking.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.IStream;

/**
 * Gson-mapped channel of the config and of the bundled channel list.
 */
public class ApiStream implements IStream {

    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("url")
    private String mUrl;

    public ApiStream(final IStream stream) {
        mId = stream.getId();
        mTitle = stream.getTitle();
        mUrl = stream.getUrl();
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    /**
     * A channel needs an id and a title.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mId) && !TextUtils.isEmpty(mTitle);
    }
}
