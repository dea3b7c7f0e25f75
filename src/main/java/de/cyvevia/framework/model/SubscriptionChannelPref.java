/*
 * Holds a set of channel names that is rebuilt from JSON via Gson and changed through add, remove
 * and membership checks.
 */
package de.cyvevia.framework.model;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Set;

public class SubscriptionChannelPref {

    /**
     * JSON key used by Gson when reading this object.
     */
    @SerializedName("channels")
    private Set<String> mChannels;

    public SubscriptionChannelPref() {
        mChannels = new HashSet<>();
    }

    @NonNull
    public static SubscriptionChannelPref getChannelsFromString(final String channelString) {
        Gson gson = new Gson();
        final SubscriptionChannelPref channels = gson.fromJson(channelString, SubscriptionChannelPref.class);

        // Gson returns null for a null or empty input, so the method then returns a new empty
        // instance. Because a no-argument constructor exists, JSON without a channels key keeps
        // its empty set.
        return channels == null ? new SubscriptionChannelPref() : channels;
    }

    /**
     * Adding a name already present leaves the set unchanged.
     */
    public void addChannel(String channel) {
        if (!mChannels.contains(channel)) {
            mChannels.add(channel);
        }
    }

    public void removeChannel(String channel) {
        if (mChannels.contains(channel)) {
            mChannels.remove(channel);
        }
    }

    public boolean containsChannel(String channel) {
        return mChannels.contains(channel);
    }
}
