/*
 * Retrofit description of media calls: audio data for an id, track information from a URL the
 * caller supplies, and a vote on a track.
 */
package de.cyvevia.framework.networking;

import de.cyvevia.framework.networking.model.media.ApiMediaModel;
import de.cyvevia.framework.networking.model.media.ApiTrackInfoResponse;
import de.cyvevia.framework.networking.model.media.ApiVoteResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface IApiMediaRepository {

    /**
     * The channelId argument fills the audioId placeholder.
     */
    @GET("api/v1/appcontent/avplayer/{audioId}")
    Call<ApiMediaModel> getAudio(@Path("audioId") String channelId);

    @GET
    Call<ApiTrackInfoResponse> getTrackInformation(@Url String url);

    /**
     * trackId, type and secret are sent as a form-encoded body, while channelId goes into the
     * path.
     */
    @FormUrlEncoded
    @POST("api/v1/playlists/vote/{channelId}")
    Call<ApiVoteResponse> postVote(@Path("channelId") String channelId,
                                   @Field("trackId") String trackId,
                                   @Field("type") String type,
                                   @Field("secret") String secret);
}
