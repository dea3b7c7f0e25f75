package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped answer of a live stream's track list URL: the tracks in broadcast order.
 */
public class ApiTrackInfoResponse {
    @SerializedName("tracks")
    private List<ApiTrackInfo> mTrackInformation = new ArrayList<>();

    public List<ApiTrackInfo> getTrackInformation() {
        return mTrackInformation;
    }
}
