/*
 * Plays audio items from a queue through one ExoPlayer SimpleExoPlayer and reports playback to the
 * tracking module. The constructor injects the modules, init creates the player and registers this
 * object as its listener, and prepare loads one queue item into it; on API 19 a livestream's URL
 * is first resolved from its m3u playlist on a background thread. Control calls go straight to the
 * player, while ExoPlayer state reports come back through onPlayerStateChanged. That method maps
 * them to AudioPlayerState for the callback and emits rich-media events from the shared flags
 * mWasAlreadyStarted, mWasBuffering and mPlayerStopped. dismissPlayer releases the player, so init
 * must run again before prepare or the control methods have any effect.
 */
package de.cyvevia.framework.logic.delegate;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.AdaptiveTrackSelection;
import de.cyvevia.framework.logic.AudioPlayerState;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerCallback;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerDelegate;
import de.cyvevia.framework.logic.interfaces.IPlayerEventListener;
import de.cyvevia.framework.logic.models.MediaContentModel;
import de.cyvevia.framework.logic.models.MediaModel;
import de.cyvevia.framework.logic.models.MediaStreamsModel;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.networking.model.media.ApiLiveAudioContent;
import de.cyvevia.framework.networking.model.media.ApiLiveStream;
import de.cyvevia.framework.tracking.PlayerEventType;
import de.cyvevia.framework.tracking.PlayerSource;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.utils.Constants;
import de.cyvevia.framework.utils.MediaSourceHelper;
import de.cyvevia.framework.utils.NotificationBuilder;
import de.cyvevia.framework.utils.RichMediaAudioTrackingHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the delegate and as the player's event listener, so ExoPlayer callbacks arrive on
 * this same object once init has registered it.
 */
public class LocalAudioPlayerDelegate implements IAudioPlayerDelegate, Player.EventListener {

    private static final String TAG = "LocalAudioPlayerDelegate";

    /**
     * Compared with endsWith against stream URLs, so a URL counts as a playlist only when its last
     * characters are m3u.
     */
    private static final String ENDING_M3U = "m3u";
    private static final String PARAMETER_AUDIO = "audio";
    /**
     * Quality markers are matched as plain substrings in stream and playlist URLs; the
     * high-quality setting decides which one is searched for.
     */
    private static final String QUALITY_LOW = "low";
    private static final String QUALITY_HIGH = "high";
    /**
     * The prefix test is literal, so lines or URLs that start with https do not match it.
     */
    private static final String SCHEME_HTTP = "http://";

    /**
     * Values for the .type parameter of close events: the on-demand value when the media type
     * equals audio, the livestream value otherwise.
     */
    private static final String TRACKING_TYPE_ONDEMAND = "podcastmini";
    private static final String TRACKING_TYPE_LIVESTREAM = "livestreammini";

    @Nullable
    private SimpleExoPlayer mSimpleExoPlayer;
    /**
     * Kept so that prepare can set the bitrate cap on the same factory the track selector was
     * built with.
     */
    private AdaptiveTrackSelection.AdaptiveTrackSelectionFactory mAdaptiveTrackSelectionFactory;
    @Nullable
    private IMediaModel mCurrentMediaModel = null;
    /**
     * The previous ExoPlayer state, compared in trackStateChange to detect entering and leaving
     * buffering. Starting at ENDED means the first BUFFERING report counts as a buffering start.
     */
    private int mLastPlaybackState = Player.STATE_ENDED;
    /**
     * Chooses between the auto-play and user-start events in trackUserStart, and is cleared there,
     * so one setAutoPlay(true) affects only the next start.
     */
    private boolean mIsAutoPlay = false;
    private boolean mIsFirstStart = true;

    // Identifies this player instance in the rich media tracking
    private String mPlayerUuid = "f82cb0e0-1b28-4564-a789-7948872b7444";

    /**
     * Only ever set to true, by setPlaylistPosition when a new item is pressed.
     */
    private boolean mIsFromUser = false;

    /**
     * Filled by MVPInjector in the constructor.
     */
    @MVPInject
    private ITrackingModule mTrackingModule;
    @MVPInject
    private ISettingsModule mSettingsModule;

    private Context mContext;
    @Nullable
    private IAudioPlayerCallback mPlayerStateCallback;

    /**
     * Stored by reference and merged into each tracking map; its keys override the built-in ones
     * in close events, but are overridden by them in trackPlayerAction.
     */
    private Map<String, String> mExtraTrackingParams;

    /**
     * Set to true by onPause and dismissPlayer and to false by prepare and onPlay; it suppresses
     * repeated pause events and makes a pending API 19 lookup discard its result.
     */
    private boolean mPlayerStopped = false;

    //Has the player already started the first time
    private boolean mWasAlreadyStarted = false;

    //Was the exoplayer before in a buffering state
    private boolean mWasBuffering = false;

    public LocalAudioPlayerDelegate(Context context, @Nullable IAudioPlayerCallback playerCallback) {
        mContext = context;
        mPlayerStateCallback = playerCallback;
        // mContext is assigned first because injection is given the context; this fills the
        // tracking and settings modules.
        MVPInjector.inject(mContext, this);
    }

    @Override
    public void init() {
        // Repeated init calls reuse the existing player, and after dismissPlayer has nulled it a
        // new one is built.
        if (mSimpleExoPlayer == null) {
            mAdaptiveTrackSelectionFactory = new AdaptiveTrackSelection.AdaptiveTrackSelectionFactory(new DefaultBandwidthMeter());
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(mAdaptiveTrackSelectionFactory);
            mSimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector);
            mSimpleExoPlayer.addListener(this);
        }
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void prepare(@NonNull final ISettingsModule settingsModule, @NonNull List<IMediaModel> queue, int playlistIndex) {

        // Returns without any tracking when init has not run or the index is past the end; for
        // example, a queue of 3 with index 3 does nothing.
        if (mContext == null || mSimpleExoPlayer == null || playlistIndex >= queue.size()) {
            return;
        }

        // The stream being replaced gets a stop event before the flag resets, so the next start of
        // the new item is tracked as a fresh play.
        if (mWasAlreadyStarted) {
            trackRichMediaEvent(TrackingEventType.AV_PLAYER_STOP);
        }
        // Reset for the new stream
        mWasAlreadyStarted = false;

        mPlayerStopped = false;

        if (null != mAdaptiveTrackSelectionFactory) {
            // The bitrate is capped unless the high-quality stream setting is on.
            boolean useLowQuality = !MediaSourceHelper.getUseHighQualityStream(mContext, settingsModule);
            mAdaptiveTrackSelectionFactory.setCapBitrate(useLowQuality);
        }

        mCurrentMediaModel = queue.get(playlistIndex);

        // The cast assumes livestream content on this path is ApiLiveAudioContent.
        if ("audioLivestream".equals(mCurrentMediaModel.getType()) && Build.VERSION.SDK_INT == 19) {
            //On api level 19 the stream url is resolved manually from the m3u playlist
            final ApiLiveAudioContent audioContent = (ApiLiveAudioContent) mCurrentMediaModel.getMediaContent();
            // The playlist is read off the main thread, so prepare returns before the player is
            // prepared, and INIT is tracked right away.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... v) {
                    return findStreamUrlFromM3u(audioContent);
                }

                @Override
                protected void onPostExecute(String streamUrl) {
                    // The result is dropped if dismissPlayer cleared the item or onPause stopped
                    // playback while the lookup ran.
                    if (mCurrentMediaModel != null && ! mPlayerStopped) {
                        // The same resolved URL is used for both qualities, and the field then
                        // points to a new MediaModel built from the old one rather than to the
                        // queue entry.
                        MediaStreamsModel mediaStreamsModel = new MediaStreamsModel(mCurrentMediaModel.getMediaContent().getMediaStreams());
                        mediaStreamsModel.setHighQuality(streamUrl);
                        mediaStreamsModel.setLowQuality(streamUrl);
                        MediaContentModel mediaContentModel = new MediaContentModel(mCurrentMediaModel.getMediaContent());
                        mediaContentModel.setMediaStreamsModel(mediaStreamsModel);
                        mCurrentMediaModel = new MediaModel(mCurrentMediaModel);
                        ((MediaModel) mCurrentMediaModel).setMediaContent(mediaContentModel);
                        mSimpleExoPlayer.prepare(MediaSourceHelper.createMediaSource(mContext, settingsModule, mCurrentMediaModel));
                    }
                }
            }.execute();
        } else {
            mSimpleExoPlayer.prepare(MediaSourceHelper.createMediaSource(mContext, settingsModule, mCurrentMediaModel));
        }
        trackStreamAction(PlayerEventType.INIT);
    }

    private String findStreamUrlFromM3u(ApiLiveAudioContent audioContent) {
        String m3uUrl = "";
        String url = "";
        // Reads the injected settings module, not the one passed to prepare.
        final boolean isHigh = MediaSourceHelper.getUseHighQualityStream(mContext, mSettingsModule);
        for (ApiLiveStream s : audioContent.getStreams()) {
            if(s.getUrl().endsWith(ENDING_M3U) && s.getUrl().contains(isHigh ? QUALITY_HIGH : QUALITY_LOW) ) {
                m3uUrl = s.getUrl();
                break;
            }
        }
        if (TextUtils.isEmpty(m3uUrl)) {
            //No m3u url of the desired quality found, so use the first m3u url we can find
            for (ApiLiveStream s : audioContent.getStreams()) {
                if (s.getUrl().endsWith(ENDING_M3U)) {
                    m3uUrl = s.getUrl();
                    break;
                }
            }
        }
        // Any failure to open or read the playlist is only logged, which leaves url empty so that
        // the direct search below runs.
        if (!TextUtils.isEmpty(m3uUrl)) {
            BufferedReader inputReader = null;
            try {
                URL playlistUrl = new URL(m3uUrl);
                inputReader = new BufferedReader(new InputStreamReader(playlistUrl.openStream()));
                String inputLine;
                while ((inputLine = inputReader.readLine()) != null) {
                    //Iterate the m3u file and find the first line that matches our search and break out
                    if (inputLine.startsWith(SCHEME_HTTP) && inputLine.contains(isHigh ? QUALITY_HIGH : QUALITY_LOW)) {
                        url = inputLine;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The reader is closed in finally, so a failed or interrupted read does not leave
                // the connection open.
                if (inputReader != null) {
                    try {
                        inputReader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // This search has no fallback to the other quality, so it can leave the result empty.
        if (TextUtils.isEmpty(url)) {
            //No match was found via the m3u file, so look for a direct http stream of the desired quality
            for (ApiLiveStream s : audioContent.getStreams()) {
                if (s.getUrl().startsWith(SCHEME_HTTP) && !s.getUrl().endsWith(ENDING_M3U) && s.getUrl().contains(isHigh ? QUALITY_HIGH : QUALITY_LOW)) {
                    url = s.getUrl();
                    break;
                }
            }
        }
        return url;
    }

    /**
     * Called only by dismissPlayer with the media type, so the close event carries the position
     * read just before the player is released.
     */
    private void trackPlayerCloseAction(@NonNull String type) {
        if (mCurrentMediaModel != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put(".type", TextUtils.equals(type, PARAMETER_AUDIO) ? TRACKING_TYPE_ONDEMAND : TRACKING_TYPE_LIVESTREAM);
            extra.put("media.position", String.valueOf(getCurrentPosition()));
            extra.put("rm.label", mPlayerUuid);
            if (mExtraTrackingParams != null) {
                extra.putAll(mExtraTrackingParams);
            }
            mTrackingModule.trackAction(new TrackingInfo(mCurrentMediaModel.getMediaContent().getMediaTracking(), extra), TrackingEventType.AUDIO_PLAYER_CLOSE);
        }
    }

    /**
     * Extra parameters are added first, so the .type and media.position keys set below always take
     * their place.
     */
    public void trackPlayerAction(TrackingEventType eventType) {
        if (mCurrentMediaModel != null) {
            Map<String, String> extra = new HashMap<>();
            if (mExtraTrackingParams != null) {
                extra.putAll(mExtraTrackingParams);
            }
            extra.put(".type", mCurrentMediaModel.getType());
            extra.put("media.position", String.valueOf(getCurrentPosition()));
            mTrackingModule.trackAction(new TrackingInfo(mCurrentMediaModel.getMediaContent().getMediaTracking(), extra), eventType);
        }
    }

    @Override
    public void onPlay(int windowIndex, boolean prepare, long positionMs) {
        if (mSimpleExoPlayer != null) {
            mPlayerStopped = false;

            // Mute the player while resuming
            float oldVolume = mSimpleExoPlayer.getVolume();
            // The volume is set to zero and restored within this same call, around the play and
            // seek calls.
            mSimpleExoPlayer.setVolume(0);

            mSimpleExoPlayer.setPlayWhenReady(true);

            if (prepare) {
                // This seek is absolute and sends no seek tracking.
                setSeekPosition(windowIndex, positionMs, false, false);
            }

            // Restore the previous volume
            mSimpleExoPlayer.setVolume(oldVolume);
        }
    }

    @Override
    public void onPause() {
        if (mSimpleExoPlayer != null) {
            Log.d(TAG, "Send onPause");
            // Only the first pause after a start or resume sends an event; repeated onPause calls
            // only stop playback.
            if (! mPlayerStopped) {
                trackRichMediaEvent(TrackingEventType.AV_PLAYER_PAUSE);
            }
            mPlayerStopped = true;
            mSimpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void setPlaylistPosition(@NonNull Service service, @NonNull List<IMediaModel> queue, @Nullable MediaScheme mediaScheme, int playlistIndex, boolean prepare, boolean newPlayItemPressed, long positionMs) {
        if (mSimpleExoPlayer != null) {
            if (newPlayItemPressed) {
                this.mIsFromUser = newPlayItemPressed;
                // Always seeks in window 0 whatever playlistIndex is, and the prepare flag decides
                // whether playback starts.
                setSeekPosition(0, positionMs, false, false);
                mSimpleExoPlayer.setPlayWhenReady(prepare);
            } else {
                // Without a new item press, only the foreground player notification is posted.
                service.startForeground(Constants.PLAYER_NOTIFICATION_ID, NotificationBuilder.createPlayerNotification(true, queue, mediaScheme, playlistIndex, service));
            }
        }
    }

    @Override
    public void setSeekPosition(int windowIndex, long newPositionMs, boolean offset, boolean newSeekPressed) {
        if (mSimpleExoPlayer != null) {
            long position = newPositionMs;
            if (offset) {
                position += mSimpleExoPlayer.getCurrentPosition();
            }
            mSimpleExoPlayer.seekTo(windowIndex, position);

            // Only seeks marked as pressed send SEEK_START, which keeps internal seeks such as the
            // one in onPlay untracked.
            if (newSeekPressed) {
                trackStreamAction(PlayerEventType.SEEK_START);
            }
        }
    }

    @Override
    public void setVolume(float volume) {
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.setVolume(volume);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        mIsAutoPlay = autoPlay;
    }

    @Override
    public void updateProgressChange(@NonNull IPlayerEventListener eventListener) {
        if (mSimpleExoPlayer != null) {
            eventListener.onProgressChanged(mSimpleExoPlayer.getCurrentPosition(), mSimpleExoPlayer.getDuration());
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mSimpleExoPlayer != null) {
            return mSimpleExoPlayer.getCurrentPosition();
        }

        // Returns 0 without a player, which is then reported as media.position.
        return 0L;
    }

    @Override
    public void changePlaybackSpeed(float speed) {
        if (mSimpleExoPlayer != null) {
            // Pitch stays at 1.0, so only the speed changes.
            mSimpleExoPlayer.setPlaybackParameters(new PlaybackParameters(speed, 1.0F));
        }
    }

    @Override
    public void playListEnded() {
        if (mSimpleExoPlayer != null) {
            // Pauses without releasing, so playback can be resumed later.
            mSimpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void dismissPlayer() {
        if (mSimpleExoPlayer != null) {
            trackStreamAction(PlayerEventType.END);
            if (null != mCurrentMediaModel) {
                trackPlayerCloseAction(mCurrentMediaModel.getType());
            }
            mPlayerStopped = true;
            mSimpleExoPlayer.stop();
            mSimpleExoPlayer.release();
            mSimpleExoPlayer = null;
            mCurrentMediaModel = null;
        }
    }

    @Override
    public boolean isPlayerActive() {
        // Counts as active only when a player exists and has something prepared, that is, a
        // non-empty timeline.
        return mSimpleExoPlayer != null && mSimpleExoPlayer.getCurrentTimeline() != Timeline.EMPTY;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (mPlayerStateCallback != null) {
            switch (playbackState) {
                case Player.STATE_IDLE:
                    mPlayerStateCallback.onPlayerStateEventChanged(playWhenReady, AudioPlayerState.STATE_IDLE);
                    break;
                case Player.STATE_BUFFERING:
                    // Buffering while paused sends no event but still sets the buffering flag.
                    if (playWhenReady) {
                        if (! mWasAlreadyStarted) {
                            trackUserStart();
                            trackRichMediaEvent(TrackingEventType.AV_PLAYER_PLAY, Boolean.TRUE);
                            Log.d(TAG, "Send onPlay(true)");
                        } else {
                            trackRichMediaEvent(TrackingEventType.AV_PLAYER_PAUSE);
                            trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, Boolean.TRUE);
                            Log.d(TAG, "Send buffering");
                        }
                    }
                    // The next READY reads this flag to decide whether a buffering-end event is
                    // due.
                    mWasBuffering = true;
                    mPlayerStateCallback.onPlayerStateEventChanged(playWhenReady, AudioPlayerState.STATE_BUFFERING);
                    break;
                case Player.STATE_READY:
                    if (playWhenReady) {
                        if (! mWasAlreadyStarted) {
                            mWasAlreadyStarted = true;
                            // When the start came through buffering, the play event was already
                            // sent there, so only the end of buffering is reported.
                            if (mWasBuffering) {
                                trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, Boolean.FALSE);
                                Log.d(TAG, "End of play event");
                            } else {
                                trackUserStart();
                                trackRichMediaEvent(TrackingEventType.AV_PLAYER_PLAY, Boolean.FALSE);
                                Log.d(TAG, "Send onPlay(false)");
                            }
                        } else {
                            if (mWasBuffering) {
                                trackRichMediaEvent(TrackingEventType.AV_PLAYER_INFO, Boolean.FALSE);
                                Log.d(TAG, "Send end of buffering");
                            }
                            trackRichMediaEvent(TrackingEventType.AV_PLAYER_RESUME);
                            Log.d(TAG, "Resume event");
                        }
                    }
                    mPlayerStateCallback.onPlayerStateEventChanged(playWhenReady, AudioPlayerState.STATE_READY);
                    // Cleared after READY so that a later READY without buffering is not taken as
                    // the end of buffering.
                    mWasBuffering = false;
                    break;
                case Player.STATE_ENDED:
                    mPlayerStateCallback.onPlayerStateEventChanged(playWhenReady, AudioPlayerState.STATE_ENDED);
                    if (playWhenReady) {
                        // Sent only when playing to the end, so a stream that ends while paused
                        // keeps the started flag. A next item prepared from the callback has already
                        // sent the stop and cleared the flag.
                        if (mWasAlreadyStarted) {
                            trackRichMediaEvent(TrackingEventType.AV_PLAYER_STOP);
                        }
                        mWasAlreadyStarted = false; // Previous stream ended, so ensure next stream also gets a play event
                        Log.d(TAG, "Send stop event");
                    }
                    break;
            }
        }

        // Runs whether or not a callback is set, so stream events are tracked without one.
        trackStateChange(playbackState, playWhenReady);
    }

    /**
     * The variant with an info flag, used for play and buffering-info events.
     */
    private void trackRichMediaEvent(TrackingEventType eventType, Boolean info) {
        if (null != mCurrentMediaModel) {
            RichMediaAudioTrackingHelper.trackRichMediaEvent(mTrackingModule, mPlayerUuid, mCurrentMediaModel.getMediaContent().getMediaTracking(), null /* no extra info */, eventType, info, mExtraTrackingParams);
        }
    }

    public void trackRichMediaEvent(TrackingEventType eventType) {
        if (null != mCurrentMediaModel) {
            RichMediaAudioTrackingHelper.trackRichMediaEvent(mTrackingModule, mPlayerUuid, mCurrentMediaModel.getMediaContent().getMediaTracking(), null /* no extra info */, eventType, mExtraTrackingParams);
        }
    }

    /**
     * Reached only from onPlayerStateChanged on a stream's first start, where it sends either the
     * user-start or the auto-play event.
     */
    private void trackUserStart() {
        IMediaTrackingPixel trackingPixel = mCurrentMediaModel.getMediaContent().getMediaTracking();
        // A copy is used, so the parameters added in track do not change the shared map.
        Map<String, String> extra = mExtraTrackingParams != null ? new HashMap<>(mExtraTrackingParams) : new HashMap<>();
        track(!mIsAutoPlay ? TrackingEventType.AUDIO_PLAYER_USER_START : TrackingEventType.AUDIO_AUTO_PLAY, trackingPixel, extra);
        mIsAutoPlay = false;
    }

    /**
     * Extra entries are added after .type and can replace it.
     */
    private void track(TrackingEventType eventType, @Nullable IMediaTrackingPixel trackingPixel, Map<String, String> extra) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put(".type", mCurrentMediaModel.getType());
        if (extra != null) {
            parameters.putAll(extra);
        }
        mTrackingModule.trackAction(new TrackingInfo(trackingPixel, parameters), eventType);
    }

    @Override
    public void onPlayerError(@NonNull ExoPlaybackException error) {
        if (mPlayerStateCallback != null) {
            mPlayerStateCallback.onPlayerError(error);
        }
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        if (mPlayerStateCallback != null) {
            mPlayerStateCallback.onPlaybackParametersChanged(playbackParameters.speed);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        
    }

    /**
     * Sequence BUFFERING then READY: the first report (previous ENDED) sends BUFFERING_START, and
     * the second sends BUFFERING_STOP and then PLAY or PAUSE. Repeating a state sends no buffering
     * events again, but each READY report sends PLAY or PAUSE.
     */
    private void trackStateChange(int playbackState, boolean playWhenReady) {
        // Check for buffering start
        if (mLastPlaybackState != playbackState && playbackState == Player.STATE_BUFFERING) {
            trackStreamAction(PlayerEventType.BUFFERING_START);
        } else if (mLastPlaybackState != playbackState && mLastPlaybackState == Player.STATE_BUFFERING) { // Check for buffering stop
            trackStreamAction(PlayerEventType.BUFFERING_STOP);
        }

        // Check for stream end
        if (playbackState == Player.STATE_ENDED) {
            // Sent on each ENDED report, besides the END that dismissPlayer sends.
            trackStreamAction(PlayerEventType.END);
        }

        // Check for stream play/pause
        if (playbackState == Player.STATE_READY) {
            if (playWhenReady && mIsFirstStart) {
                mIsFirstStart = false;
            }

            trackStreamAction(playWhenReady ? PlayerEventType.PLAY : PlayerEventType.PAUSE);
        }

        // Stored last so that the checks above compare against the state before this report.
        mLastPlaybackState = playbackState;
    }

    /**
     * Player events carry only .type; the extra tracking parameters are not added here.
     */
    private void trackStreamAction(PlayerEventType eventType) {
        if (mCurrentMediaModel != null) {
            Map<String, String> extra = new HashMap<>();
            extra.put(".type", mCurrentMediaModel.getType());
            mTrackingModule.trackPlayerEvent(new TrackingInfo(mCurrentMediaModel.getMediaContent().getMediaTracking(), extra), eventType, PlayerSource.AUDIO);
        }
    }

    public Map<String, String> getExtraTrackingParams() {
        return mExtraTrackingParams;
    }

    /**
     * Stores the caller's map itself, so later changes to it show up in tracking.
     */
    public void setExtraTrackingParams(Map<String, String> extraTrackingParams) {
        this.mExtraTrackingParams = extraTrackingParams;
    }
}
