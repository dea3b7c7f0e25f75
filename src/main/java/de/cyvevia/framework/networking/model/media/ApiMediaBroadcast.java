/*
 * Maps the broadcast object of a media item: channel, broadcasting time and start date. Each is
 * kept as the raw JSON string, without parsing into a date or time type.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaBroadcast;

/**
 * Gson-mapped broadcast data of a media item.
 */
public class ApiMediaBroadcast implements IMediaBroadcast {
    @SerializedName("channel")
    private String mChannel;
    @SerializedName("avBroadcastingTime")
    private String mAvBroadcastingTime;
    @SerializedName("startDate")
    private String mStartDate;

    @Override
    public String getChannel() {
        return mChannel;
    }

    @Override
    public String getAVBroadcastingTime() {
        return mAvBroadcastingTime;
    }

    @Override
    public String getStartDate() {
        return mStartDate;
    }
}
