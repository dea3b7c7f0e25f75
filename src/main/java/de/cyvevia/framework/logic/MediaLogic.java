/*
 * Loads media models and track information through a repository with blocking Retrofit calls, and
 * posts like or dislike votes signed with a SHA-1 check digest. Every network method blocks the
 * calling thread until the response arrives. An unsuccessful response or a missing body becomes an
 * ApiErrorException, and an IOException is wrapped in a RuntimeException. After a vote the server
 * marks as successful, the voted title id is saved in the default shared preferences, one key per
 * direction, and the two getters at the end read those keys back.
 */
package de.cyvevia.framework.logic;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.exceptions.ApiErrorException;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.models.media.IVoteResult;
import de.cyvevia.framework.networking.IApiMediaRepository;
import de.cyvevia.framework.networking.model.media.ApiMediaModel;
import de.cyvevia.framework.networking.model.media.ApiTrackInfoResponse;
import de.cyvevia.framework.networking.model.media.ApiVoteResponse;
import de.cyvevia.framework.util.Converters;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class MediaLogic implements IMediaLogic {

    private static final String TAG = "MediaLogic";
    /**
     * Preference keys for the last title id voted up and voted down. They are written only by
     * postVote and read only by the two getters.
     */
    private static final String KEY_LAST_SUCCESSFULLY_VOTED_UP_TRACK_ID =
            "key.last.successfully.voted.up.track.id";
    private static final String KEY_LAST_SUCCESSFULLY_VOTED_DOWN_TRACK_ID =
            "key.last.successfully.voted.down.track.id";

    /**
     * This field is not assigned in this class, so it must be injected before any fetch or vote is
     * called.
     */
    @MVPInject
    private IApiMediaRepository mApiMediaRepository;

    private Context mApplicationContext;

    public MediaLogic(Context applicationContext) {
        // Only the application context is held, and it is used only to reach the default shared
        // preferences.
        mApplicationContext = applicationContext.getApplicationContext();
    }

    @Override
    public List<? extends IMediaModel> getAudioModels(String id) {
        try {
            // execute() runs the request on the current thread and returns once the response or an
            // IOException arrives.
            Response<ApiMediaModel> response = mApiMediaRepository.getAudio(id).execute();
            if (response != null && response.isSuccessful()) {
                ApiMediaModel apiStreamModel = response.body();
                if (apiStreamModel != null) {
                    IMediaContent mediaContent = apiStreamModel.getMediaContent();
                    if (mediaContent != null) {
                        return mediaContent.getAvDocuments();
                    }
                }
            }
            // This is also reached on an HTTP success whose body or media content is null, so
            // ApiErrorException can carry a successful response.
            throw new ApiErrorException(response);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public IMediaModel getAudioModel(String id) {
        try {
            Response<ApiMediaModel> response = mApiMediaRepository.getAudio(id).execute();
            if (response != null && response.isSuccessful()) {
                // Unlike getAudioModels, a successful response with a null body is returned as
                // null and does not throw.
                return response.body();
            }
            throw new ApiErrorException(response);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public IMediaModel getVideoModel(String id) {
        try {
            Response<ApiMediaModel> response = mApiMediaRepository.getAudio(id).execute();
            if (response != null && response.isSuccessful()) {
                return response.body();
            }
            throw new ApiErrorException(response);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<? extends ITrackInfo> getTrackInformation(String id) {
        try {
            Response<ApiTrackInfoResponse> response = mApiMediaRepository.getTrackInformation(id).execute();
            if (response != null && response.isSuccessful()) {
                ApiTrackInfoResponse apiStreamModel = response.body();
                if (apiStreamModel != null) {
                    return apiStreamModel.getTrackInformation();
                }
            }
            throw new ApiErrorException(response);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public IVoteResult postVote(String token, ITrackInfo trackInfo, boolean thumbUp) {
        Log.d(TAG, "postVote: " + trackInfo.getTitleId() + ", " + trackInfo.getTitle() + ", like = " + thumbUp);

        // The digest below takes the first four and the last four characters of the title id, so
        // ids of three characters or fewer are rejected. This case returns null rather than
        // throwing.
        if (TextUtils.isEmpty(trackInfo.getTitleId()) || trackInfo.getTitleId().length() <= 3) {
            Log.e(TAG, "postVote: Data missing to post vote!");
            return null;
        }

        try {
            // The random nonce goes into the hashed string and is also sent in clear after the
            // digest.
            String nonce = Converters.randomString(10);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The date is formatted with the device's default locale and time zone.
            String date = sdf.format(trackInfo.getStartTime());

            // This splits the duration into hours, minutes and seconds. For example, 3725 s gives
            // 1 h, then 125 s gives 2 min, then 5 s remains, so the result is "01:02:05". %02d
            // pads to at least two digits, so 100 hours or more gives three.
            long hours = TimeUnit.SECONDS.toHours(trackInfo.getDurationInSeconds());
            long minutes = TimeUnit.SECONDS.toMinutes(trackInfo.getDurationInSeconds() - TimeUnit.HOURS.toSeconds(hours));
            long seconds = trackInfo.getDurationInSeconds() - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);

            String formattedDuration = String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);

            // For the title id "ABCD1234", titleId is "1234" and startTime is "ABCD". With a
            // four-character id, both are the whole id.
            String titleId = trackInfo.getTitleId().substring(trackInfo.getTitleId().length() - 4);
            String startTime = trackInfo.getTitleId().substring(0, 4);

            // The concatenation order is part of the signature, and changing it changes every
            // digest that is sent.
            String checkDigest = Converters.SHA1(titleId + date + startTime + formattedDuration + nonce);
            String checkDigestValue = checkDigest + nonce;

            // The vote direction is sent as the literal "like" or "dislike".
            Response<ApiVoteResponse> response = mApiMediaRepository.postVote(token, trackInfo.getTitleId(), thumbUp ? "like" : "dislike", checkDigestValue).execute();
            if (response != null && response.isSuccessful()) {
                ApiVoteResponse voteResponse = response.body();

                if (voteResponse != null) {
                    if (voteResponse.isSuccess()) {
                        // apply() writes the preference asynchronously. Nothing is stored when
                        // isSuccess() is false.
                        PreferenceManager.getDefaultSharedPreferences(mApplicationContext).edit()
                                .putString(thumbUp ? KEY_LAST_SUCCESSFULLY_VOTED_UP_TRACK_ID : KEY_LAST_SUCCESSFULLY_VOTED_DOWN_TRACK_ID,
                                        trackInfo.getTitleId()).apply();
                    }

                    // The response is returned even when isSuccess() is false, so callers must
                    // check it themselves.
                    return voteResponse;
                }
            }

            throw new ApiErrorException(response);
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getLastSuccessfullyVotedUpTitleId() {
        // Returns an empty string if no up-vote has succeeded yet.
        return PreferenceManager.getDefaultSharedPreferences(mApplicationContext)
                .getString(KEY_LAST_SUCCESSFULLY_VOTED_UP_TRACK_ID, "");
    }

    @Override
    public String getLastSuccessfullyVotedDownTitleId() {
        // Returns an empty string if no down-vote has succeeded yet.
        return PreferenceManager.getDefaultSharedPreferences(mApplicationContext)
                .getString(KEY_LAST_SUCCESSFULLY_VOTED_DOWN_TRACK_ID, "");
    }
}
