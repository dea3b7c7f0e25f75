/*
 * Wraps one ExoPlayer instance that plays one audio URL at a time and reports progress, buffering
 * and end to a callback object while sending several kinds of tracking events. Callers prepare a
 * URL with tracking data and a card index, then call play, pause, setPosition, replay or stop. The
 * player reports back through onPlayerStateChanged, which drives the main-thread progress loop,
 * the screen-on emitter and the tracking logic in trackStateChange. Flags such as mIsAudioNew,
 * mWasStarted, mStartBufferingFinished and mProgress carry state between these calls. A playback
 * error makes the next play re-prepare the last URL, and loss of audio focus pauses.
 */
package de.cyvevia.framework.modules;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.logic.interfaces.IScreenOnEvents;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.services.PlayerBackgroundServiceHelper;
import de.cyvevia.framework.tracking.PlayerEventType;
import de.cyvevia.framework.tracking.PlayerSource;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.util.AudioFocusHelper;
import de.cyvevia.framework.util.ConnectivityHelper;
import de.cyvevia.framework.utils.MediaSourceHelper;
import de.cyvevia.framework.utils.PlayerUuidModel;
import de.cyvevia.framework.utils.RichMediaAudioTrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Simple audio player based on Exoplayer.
 * <p>
 * Implements Exoplayer event listener for possibility to show buffering status
 */
public class SimpleAudioPlayerHelper implements ISimpleAudioPlayerHelper, Player.EventListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Delay in milliseconds between progress callbacks, so the seek bar gets about ten updates per
     * second while playing.
     */
    private static final int PROGRESS_UPDATE_INTERVAL = 100;
    /**
     * Divisor for converting between percent and milliseconds, e.g. 25 percent of a 120000 ms
     * track gives 120000 * 25 / 100 = 30000 ms.
     */
    private static final int PERCENT_BASE = 100;
    private static final String TRACKING_TYPE_VALUE = "ondemand";
    private static final String TRACKING_TYPE_PLAYER_TYPE = "card";

    private final ExoPlayer mMediaPlayer;
    private final Context mContext;
    /**
     * Bound to the main looper so the progress runnable and its callbacks run on the UI thread,
     * whatever thread schedules them.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so play() can prepare the same URL again after onPlayerError has set mIsInErrorState.
     */
    private String mLastContentUrl = null;
    private Runnable mUpdateRunnable = null;
    private String mTransmissionType = null;
    /**
     * Set by onPlayerError and cleared by prepare when it is given a non-null URL.
     */
    private boolean mIsInErrorState = false;
    private AudioManager mAudioManager;
    private InjectDelegate mInjectDelegate = new InjectDelegate();
    private ISimpleAudioPlayerHelper.IAudioPlayerCallbacks mAudioPlayerCallbacks;
    /**
     * True after prepare, replay or playback end and false once play() runs; trackStateChange uses
     * it to tell a first start from a resume and to suppress pause events for content not yet
     * played.
     */
    private boolean mIsAudioNew = true;

    private MVPEventEmitter<IScreenOnEvents> mScreenOnEventsMVPEventEmitter = MVPEventEmitter.create(IScreenOnEvents.class);

    /**
     * Starts as STATE_ENDED so the first BUFFERING or READY callback counts as a state change in
     * trackStateChange.
     */
    private int mLastPlaybackState = Player.STATE_ENDED;
    private Map<String, String> mExtraTrackingParams = new HashMap<>();
    private IMediaTrackingPixel mMediaTrackingPixel;
    private String mMediaType;
    /**
     * One entry per card index; mCurrentCard picks the entry whose UUID goes with rich-media
     * events, and its used flag marks players that trackStopAllPlayers must report as removed.
     */
    private ArrayList<PlayerUuidModel> mTrackingUuids = new ArrayList<>();
    private boolean mWasStarted = false;
    /**
     * Index into mTrackingUuids; when it is null, rich-media events and used-marking are skipped.
     */
    private Integer mCurrentCard;
    //Flag for optimization last BUFFERING -> PLAY
    private boolean mStartBufferingFinished = false;
    //Last requested progress in percent
    private int mProgress = 0;

    /**
     * Injection runs first, because prepare needs the settings module and play needs the audio
     * focus helper from the delegate.
     */
    public SimpleAudioPlayerHelper(Context context) {
        mContext = context;

        mInjectDelegate.inject(context);

        //Initialize Exoplayer
        DefaultRenderersFactory renderersFactory
                = new DefaultRenderersFactory(context.getApplicationContext());

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        mMediaPlayer = ExoPlayerFactory.newSimpleInstance(renderersFactory, new DefaultTrackSelector(videoTrackSelectionFactory));
        // Registering this object routes every player state change and error to
        // onPlayerStateChanged and onPlayerError.
        mMediaPlayer.addListener(this);

        initUuids();
    }

    /**
     * Fills the list with 18 fixed UUID entries, all marked unused, so card indices 0 through 17
     * each have an entry.
     */
    private void initUuids() {
        mTrackingUuids.add(new PlayerUuidModel("0cad673b-bb78-4718-8207-0e1abbe3a734", false));
        mTrackingUuids.add(new PlayerUuidModel("a6504127-4589-473a-9b28-5255eaea7591", false));
        mTrackingUuids.add(new PlayerUuidModel("cc36a583-58f4-4fbc-9b9b-a487b38ec573", false));
        mTrackingUuids.add(new PlayerUuidModel("547e3346-8f0d-49b1-befe-11cbf47b6962", false));
        mTrackingUuids.add(new PlayerUuidModel("9facf663-0a85-45a5-8b88-26ff9cb7ef5f", false));
        mTrackingUuids.add(new PlayerUuidModel("3f4f3255-ce7e-46e9-93c1-67acf5c89e85", false));
        mTrackingUuids.add(new PlayerUuidModel("5274ea08-f6f4-4968-9b2b-aee908fa6358", false));
        mTrackingUuids.add(new PlayerUuidModel("cf0544a4-f587-4421-8b90-3636d676239d", false));
        mTrackingUuids.add(new PlayerUuidModel("40110596-9ac6-489a-bced-f567a0e29d38", false));
        mTrackingUuids.add(new PlayerUuidModel("af2c9961-4422-42c0-9bdd-13f9c5ead60a", false));
        mTrackingUuids.add(new PlayerUuidModel("b8be1cda-e666-453c-bccc-39e7b0d1de44", false));
        mTrackingUuids.add(new PlayerUuidModel("555fb0cb-df45-4cbb-83a5-4babc64fdd82", false));
        mTrackingUuids.add(new PlayerUuidModel("73205985-09f5-4306-b30c-ea86be28d4c3", false));
        mTrackingUuids.add(new PlayerUuidModel("e2ca4625-9602-41e7-a6a7-b9b9716fb004", false));
        mTrackingUuids.add(new PlayerUuidModel("34fb0652-ce17-4f97-bf8d-e4de882389f6", false));
        mTrackingUuids.add(new PlayerUuidModel("c033afdb-e194-49a0-ae18-d02d0558c760", false));
        mTrackingUuids.add(new PlayerUuidModel("3e1f3944-ed69-45b2-b21b-c8929fed313c", false));
        mTrackingUuids.add(new PlayerUuidModel("6e2a5014-9dd4-4c52-a974-b4825b361138", false));
    }

    /**
     * Sets the card index that later rich-media events and used-marking use as a position in
     * mTrackingUuids.
     */
    public void setCurrentCard(Integer currentCard) {
        mCurrentCard = currentCard;
    }

    /**
     * Update progress to update seek bar
     */
    private void updateProgress() {
        // The runnable is created lazily and reused, and removeUpdateRunnable clears it, so the
        // next call after a pause or end builds a new one.
        if (mUpdateRunnable == null) {
            createUpdateRunnable();
        }
        uiHandler.postDelayed(mUpdateRunnable, PROGRESS_UPDATE_INTERVAL);
    }

    /**
     * Progress view update runnable
     */
    private void createUpdateRunnable() {
        // Each run reports position as a percent of duration and in milliseconds, then reschedules
        // itself only while playWhenReady is true, so the loop stops by itself after a pause; e.g.
        // at 30000 ms of 120000 ms it reports 100 * 30000 / 120000 = 25. With no callbacks set, it
        // neither reports nor reschedules.
        mUpdateRunnable = () -> {
            if (mAudioPlayerCallbacks != null) {
                mAudioPlayerCallbacks.onProgressChanged(
                        (int) ((PERCENT_BASE * mMediaPlayer.getCurrentPosition()) / mMediaPlayer.getDuration()));

                mAudioPlayerCallbacks.onCurrentTimeChanged(mMediaPlayer.getCurrentPosition());

                if (mMediaPlayer.getPlayWhenReady()) {
                    updateProgress();
                }
            }
        };
    }

    /**
     * Remove update runnable when playback is not in progress
     */
    private void removeUpdateRunnable() {
        // Removes any pending post and drops the instance, which ends the progress loop until
        // updateProgress runs again.
        if (mUpdateRunnable != null) {
            uiHandler.removeCallbacks(mUpdateRunnable);
            mUpdateRunnable = null;
        }
    }

    @Override
    public void prepare(String audioUrl,
                        IMediaTrackingPixel pixel,
                        String type,
                        String contentType,
                        ISimpleAudioPlayerHelper.IAudioPlayerCallbacks audioPlayerCallbacks,
                        Map<String, String> trackingParams,
                        @Nullable Integer currentCard,
                        int progress) {
        // Null tracking params or pixel keep the values from the previous prepare, so a re-prepare
        // from play() can pass the stored ones back in.
        if (trackingParams != null) {
            mExtraTrackingParams = trackingParams;
        }
        if (pixel != null) {
            mMediaTrackingPixel = pixel;
        }
        // The load event is tracked before the URL check, so it is sent even when audioUrl is
        // null.
        trackAudioEvent(TrackingEventType.AUDIO_PLAYER_LOAD, TRACKING_TYPE_PLAYER_TYPE);
        if (audioUrl != null) {
            // Only a non-null URL clears the error state and builds a new media source; with a
            // null URL the player keeps its old source, and only callbacks, card and mWasStarted
            // change.
            mIsInErrorState = false;
            mLastContentUrl = audioUrl;
            mTransmissionType = contentType;
            MediaSource mediaSource = MediaSourceHelper
                    .createMediaSource(mContext, mInjectDelegate.mSettingsModule, audioUrl);
            mMediaPlayer.prepare(mediaSource);

            mProgress = progress;
            // Only a start from the beginning resets mStartBufferingFinished; a prepare with a
            // saved position keeps the flag from earlier playback.
            if (mProgress == 0) {
                mStartBufferingFinished = false;
            }
            mIsAudioNew = true;
            mMediaType = type;
        }
        mAudioPlayerCallbacks = audioPlayerCallbacks;
        mCurrentCard = currentCard;
        // Cleared so the next READY or end-of-buffering with playWhenReady sends a fresh start or
        // resume event in trackStateChange.
        mWasStarted = false;
    }

    /**
     * Get the app's audio manager
     *
     * @return AudioManager from the app
     */
    private AudioManager getAudioManager() {
        // Looks up the system service once from the application context and caches it.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    @Override
    public void play() {

        // After a playback error the last URL is prepared again from position 0 with the stored
        // tracking data, callbacks and card, so play works as a retry.
        if (mIsInErrorState) {
            String contentUrl = mLastContentUrl;
            mLastContentUrl = null;
            prepare(contentUrl, mMediaTrackingPixel, mMediaType, mTransmissionType, mAudioPlayerCallbacks, mExtraTrackingParams, mCurrentCard, 0);
        }

        // Audio focus is requested before playback starts, with this object as the focus listener,
        // so onAudioFocusChange can pause it later.
        mInjectDelegate.mAudioFocusHelper.requestAudioFocus(this, getAudioManager(), this);
        mMediaPlayer.setPlayWhenReady(true);
        trackAudioInteraction("play");
        if (mIsAudioNew)
            mIsAudioNew = false;
    }

    @Override
    public void play(int progress) {
        // Stores the target percent before playing; onPlayerStateChanged seeks to it once the
        // player is READY and playing.
        mProgress = progress;
        play();
    }

    @Override
    public void pause() {
        // Besides the tracking and callback, the progress loop is stopped here; the rich-media
        // pause event comes later from trackStateChange when the READY state arrives with
        // playWhenReady false.
        mMediaPlayer.setPlayWhenReady(false);
        trackAudioInteraction("pause");
        if (mAudioPlayerCallbacks != null) {
            mAudioPlayerCallbacks.onPlayerPause();
        }
        removeUpdateRunnable();
    }

    @Override
    public void replay() {
        // Resets mIsAudioNew before play() so the rewind is handled like a new start; play() then
        // sets it false again.
        mMediaPlayer.seekTo(0);
        mIsAudioNew = true;
        play();
    }

    /**
     * Stop playing and release the current content and callbacks
     */
    @Override
    public void stop() {
        // END is tracked before the player is stopped, so the position in that event is read
        // before the stop.
        trackStreamAction(PlayerEventType.END);
        mMediaPlayer.setPlayWhenReady(false);
        mMediaPlayer.stop();
        // Dropping the callbacks also turns setPosition into a no-op and ends the progress loop,
        // until the next prepare sets them again.
        mAudioPlayerCallbacks = null;
        mLastContentUrl = null;
        mTransmissionType = null;
        removeUpdateRunnable();
    }

    @Override
    public void setPosition(int progress) {
        // Seeks only while callbacks are set; e.g. 40 percent of a 120000 ms track seeks to 120000
        // * 40 / 100 = 48000 ms, then reports the resulting percent and stores 40 as mProgress.
        if (mAudioPlayerCallbacks != null) {
            mMediaPlayer.seekTo(((mMediaPlayer.getDuration() * progress) / PERCENT_BASE));
            mAudioPlayerCallbacks.onProgressChanged(
                    (int) ((PERCENT_BASE * mMediaPlayer.getCurrentPosition()) / mMediaPlayer.getDuration()));
            mProgress = progress;
            trackAudioInteraction("seek");
            trackStreamAction(PlayerEventType.SEEK_START);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // The screen-on state is updated on every callback, before the tracking logic runs.
        keepScreenOn(playWhenReady, playbackState);

        if (mAudioPlayerCallbacks != null) {
            mAudioPlayerCallbacks.isBuffering(playbackState == Player.STATE_BUFFERING);
        }

        //if position was changed before state was complete, set it again
        if (playbackState == Player.STATE_READY && playWhenReady
                && mMediaPlayer.getCurrentPosition() != (mMediaPlayer.getDuration() * mProgress) / PERCENT_BASE) {
            // When READY and playing but not at the stored target, e.g. mProgress 50 of a 200000
            // ms track while the position is not 100000 ms, the seek is repeated, which covers
            // seeks requested before the media was ready.
            setPosition(mProgress);
        }

        if (playbackState == Player.STATE_ENDED) {
            // At the end the player rewinds and stops so the next play starts from 0, and
            // mIsAudioNew makes that play count as a new start.
            mMediaPlayer.seekTo(0);
            mMediaPlayer.setPlayWhenReady(false);
            mIsAudioNew = true;
            if (mAudioPlayerCallbacks != null) {
                mAudioPlayerCallbacks.onAudioEnd();
            }
            removeUpdateRunnable();
        } else if (playWhenReady) {
            // Any non-ended state with playWhenReady restarts the progress loop.
            updateProgress();
        }

        // Runs last, so trackStateChange still sees the old mLastPlaybackState and the flags as
        // set above.
        trackStateChange(playbackState, playWhenReady);
    }

    private void keepScreenOn(boolean playWhenReady, int playbackState) {
        // The resource flag decides whether this player controls the screen at all; when it is
        // false, no screen-on event is sent.
        if (mContext.getResources().getBoolean(R.bool.screenOnWhenAudioPlay)) {
            // The screen stays on while buffering or ready with playWhenReady; idle, ended or
            // paused lets it turn off.
            if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED && playWhenReady) {
                mScreenOnEventsMVPEventEmitter.getEvents().keepScreenOn(true);
            } else {
                mScreenOnEventsMVPEventEmitter.getEvents().keepScreenOn(false);
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The flag makes the next play() re-prepare the last URL; pause() then stops the loop and
        // notifies callbacks.
        mIsInErrorState = true;
        pause();

        int descriptionResId;
        // Geo-blocking is checked first, then connectivity, so an offline device shows the
        // no-connection message rather than the generic playback error.
        if (PlayerBackgroundServiceHelper.isGeoBlockedError(error, mTransmissionType)) {
            descriptionResId = R.string.error_geo_blocking;
        } else {
            descriptionResId = !ConnectivityHelper.isOnline(mContext) ? R.string.error_no_internet_connection : R.string.error_playing;
        }

        Toast.makeText(mContext, descriptionResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    /**
     * Compares the new state with mLastPlaybackState to find transitions into and out of
     * BUFFERING, then handles ENDED and READY on their own, and finally stores the new state for
     * the next call.
     */
    private void trackStateChange(int playbackState, boolean playWhenReady) {

        //do tracking for Rich Media
        if (mLastPlaybackState != playbackState && playbackState == Player.STATE_BUFFERING){
            trackStreamAction(PlayerEventType.BUFFERING_START);
            if(playWhenReady) {
                if(mWasStarted) {
                    trackRichMediaEvent(TrackingEventType.AV_PLAYER_PAUSE);
                    trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, true);
                }
            }

        } else if (mLastPlaybackState != playbackState && mLastPlaybackState == Player.STATE_BUFFERING) {
            trackStreamAction(PlayerEventType.BUFFERING_STOP);
            //Send AV_PLAYER_INFO(false) if it isn't a AV_PLAYER_PLAY in this state change
            if(!mIsAudioNew && playWhenReady && mWasStarted) {
                trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, false);
            }
            // Once mWasStarted is set here, the READY block below skips its first-start branch, so
            // the play event is sent only once per start.
            if(!mWasStarted && playWhenReady && mProgress == 0) {
                trackAudioEvent(TrackingEventType.AUDIO_PLAYER_USER_START, null);
                trackRichMediaEvent(TrackingEventType.AV_PLAYER_PLAY, true);
                if (mCurrentCard != null) {
                    // Marks this card's UUID as used so trackStopAllPlayers sends a remove event
                    // for it; mCurrentCard must be a valid index into the 18-entry list.
                    mTrackingUuids.get(mCurrentCard).setUsed(true);
                }
                mWasStarted = true;
            }
        }

        if (playbackState == Player.STATE_ENDED) {
            trackStreamAction(PlayerEventType.END);
            //do tracking for Rich Media
            trackRichMediaEvent(TrackingEventType.AV_PLAYER_STOP);
            // Cleared so the next play after the end is tracked as a new start.
            mWasStarted = false;
        }

        if (playbackState == Player.STATE_READY) {
            trackStreamAction(playWhenReady ? PlayerEventType.PLAY : PlayerEventType.PAUSE);
            //do tracking for Rich Media
            if(playWhenReady) {
                // Resume is sent only for a track that is not new and has finished its first
                // buffering; otherwise the first buffering is closed with info false and flagged,
                // or an unstarted track is counted as a play from 0 or a resume from a saved
                // position.
                if (!mIsAudioNew && mStartBufferingFinished) {
                    trackRichMediaEvent(TrackingEventType.AV_PLAYER_RESUME);
                    // Send AV_PLAYER_INFO(false) if its not the first buffering after Play or Resume
                } else if (mWasStarted && mLastPlaybackState == Player.STATE_BUFFERING && !mStartBufferingFinished) {
                    trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, false);
                    //Flag to optimization last BUFFERING -> PLAY
                    mStartBufferingFinished = true;
                } else if (!mWasStarted) {
                    if(mProgress == 0) {
                        trackAudioEvent(TrackingEventType.AUDIO_PLAYER_USER_START, null);
                        trackRichMediaEvent(TrackingEventType.AV_PLAYER_PLAY, false);
                    } else {
                        trackRichMediaEvent(TrackingEventType.AV_PLAYER_RESUME);
                    }

                    if (mCurrentCard != null) {
                        mTrackingUuids.get(mCurrentCard).setUsed(true);
                    }
                    mWasStarted = true;
                }
            }

            // A READY state with playWhenReady false counts as a user pause only after the track
            // has been played since its last prepare, replay or end.
            if (!playWhenReady && !mIsAudioNew) {
                trackRichMediaEvent(TrackingEventType.AV_PLAYER_PAUSE);
            }

        }

        mLastPlaybackState = playbackState;
    }

    @Override
    public void trackStopAllPlayers() {
        // Sends a remove event for each used UUID with its list position as the card index, then
        // clears every used flag.
        for (PlayerUuidModel uuid:mTrackingUuids) {
            if (uuid.isUsed()) {
                uuid.setUsed(false);
                RichMediaAudioTrackingHelper.trackRichMediaEvent(mInjectDelegate.mTrackingModule,
                        uuid.getUuid(), mMediaTrackingPixel, mTrackingUuids.indexOf(uuid), TrackingEventType.AV_PLAYER_REMOVE, null);
            }
        }
        resetUuids();
    }

    private void resetUuids() {
        for (PlayerUuidModel uuid:mTrackingUuids) {
            uuid.setUsed(false);
        }
    }

    private void trackRichMediaEvent(TrackingEventType event) {
        // Without a card index there is no UUID to send with, so both overloads return without
        // tracking.
        if (mCurrentCard == null) {
            return;
        }
        RichMediaAudioTrackingHelper
                .trackRichMediaEvent(mInjectDelegate.mTrackingModule,
                        mTrackingUuids.get(mCurrentCard).getUuid(),
                        mMediaTrackingPixel,
                        mCurrentCard,
                        event,
                        mExtraTrackingParams);
    }

    /**
     * Same as the overload above, but also passes whether the event concerns mobile buffering.
     */
    private void trackRichMediaEvent(TrackingEventType event, Boolean mobileBuffering) {
        if (mCurrentCard == null) {
            return;
        }
        RichMediaAudioTrackingHelper
                .trackRichMediaEvent(mInjectDelegate.mTrackingModule,
                        mTrackingUuids.get(mCurrentCard).getUuid(),
                        mMediaTrackingPixel,
                        mCurrentCard,
                        event,
                        mobileBuffering,
                        mExtraTrackingParams);
    }

    private void trackAudioEvent(TrackingEventType eventType, @Nullable String type) {
        // Copies the extra params so the added type keys do not change the map that later events
        // share.
        Map<String, String> moreInformation = new HashMap<>(mExtraTrackingParams);
        moreInformation.put(".type", "audio");
        moreInformation.put("audio.type", String.valueOf(0));

        mInjectDelegate.mTrackingModule.trackAction(new TrackingInfo(mMediaTrackingPixel, moreInformation), eventType);
    }

    private void trackAudioInteraction(String type) {
        if (mMediaTrackingPixel == null) {
            return;
        }
        Map<String, String> moreInformation = new HashMap<>();
        moreInformation.put(".type", TRACKING_TYPE_VALUE + "_" + type);
    }

    /**
     * Stream events need a pixel; each carries the current playback position in milliseconds and
     * the audio player source.
     */
    private void trackStreamAction(PlayerEventType event) {
        if (mMediaTrackingPixel == null) {
            return;
        }
        Map<String, String> moreInformation = new HashMap<>();
        moreInformation.put(".type", TRACKING_TYPE_VALUE);
        moreInformation.put(".position", String.valueOf(mMediaPlayer.getCurrentPosition()));
        mInjectDelegate.mTrackingModule.trackPlayerEvent(new TrackingInfo(mMediaTrackingPixel, moreInformation), event, PlayerSource.AUDIO);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Permanent and transient focus loss both pause; other focus changes are ignored, and
        // nothing here resumes playback when focus returns.
        if ((focusChange == AudioManager.AUDIOFOCUS_LOSS) || (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)) {
            pause();
        }
    }

    /**
     * Holds the injected modules; the injector fills the annotated fields when the constructor
     * calls inject.
     */
    private static class InjectDelegate {
        @MVPInject
        private ITrackingModule mTrackingModule;

        @MVPInject
        private ISettingsModule mSettingsModule;

        @MVPInject
        private AudioFocusHelper mAudioFocusHelper;

        private void inject(Context context) {
            MVPInjector.inject(context, this);
        }
    }
}
