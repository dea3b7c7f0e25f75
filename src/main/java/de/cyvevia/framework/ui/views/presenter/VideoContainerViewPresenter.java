/*
 * Drives a video player's bindable UI state, held in a VideoPresenterProperties object, and
 * reports playback to tracking. It turns player events into control visibility, autoplay, looping
 * and end-of-video handling, and sends stream-sense and rich-media tracking events for each step.
 * restore injects the settings, tracking, sharing and audio modules and copies any saved
 * VideoContainerState, so it must run with a context before any method that reads mSettingsModule
 * or mTrackingModule. Player callbacks arrive through onPlayerStateChanged and onPlayerError. User
 * actions arrive through public methods and go out through the control, state-change, full-screen
 * and speed listeners. Full screen copies the properties into a new VideoPlayerActivity and copies
 * them back when that activity is destroyed.
 */
package de.cyvevia.framework.ui.views.presenter;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.exceptions.GeoBlockException;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaStreams;
import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ISharingModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.tracking.PlayerEventType;
import de.cyvevia.framework.tracking.PlayerSource;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.activities.VideoPlayerActivity;
import de.cyvevia.framework.ui.views.listener.IOnFullScreenToggleListener;
import de.cyvevia.framework.ui.views.listener.IOnPlayerStateChangeListener;
import de.cyvevia.framework.ui.views.listener.IOnVideoControlListener;
import de.cyvevia.framework.ui.views.listener.IOnVideoPlaySpeedChangedListener;
import de.cyvevia.framework.ui.views.listener.PlayerEventListener;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.ui.views.states.VideoContainerState;
import de.cyvevia.framework.util.ConnectivityHelper;
import de.cyvevia.framework.util.SimpleActivityLifecycleCallbacks;
import de.cyvevia.framework.utils.RichMediaPlayerHelper;
import de.cyvevia.framework.utils.RichMediaVideoTrackingHelper;
import de.cyvevia.framework.utils.VideoContainerExtension;
import de.cyvevia.framework.videoplayer.BR;
import de.cyvevia.framework.videoplayer.R;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class VideoContainerViewPresenter
        extends BaseObservable
        implements PlayerEventListener.IPlayerEventListenerLite {

    private static final String TAG = VideoContainerViewPresenter.class.getSimpleName();

    /**
     * applyMediaContent lower-cases the description and matches this as a substring; a match picks
     * the high-quality URL and marks the content live.
     */
    private static final String LIVE_VIDEO_INDICATOR = "live";
    private static final String TRACKING_TYPE_ON_DEMAND = "ondemandmaxi";
    /**
     * Log message for a failed injection in TrackingInjectDelegate.
     */
    private static final String ERROR_INJECTING_TRACKING = "error injecting tracking module";

    /**
     * The three injected modules stay null until restore receives a non-null context, and most
     * methods dereference them without a check, so restore must come first.
     */
    @MVPInject
    private ISettingsModule mSettingsModule;
    @MVPInject
    private ITrackingModule mTrackingModule;
    @MVPInject
    private IVideoPlayerModule mVideoPlayerModule;

    /**
     * Receives play, pause, seek and mute requests; onFullscreenClicked and its lifecycle
     * callbacks call it without a null check, so it must be set before full screen is opened.
     */
    private IOnVideoControlListener mControlListener;
    private IOnPlayerStateChangeListener mStateChangeListener;
    private IOnFullScreenToggleListener mFullScreenToggleListener;

    /**
     * Set by setPlayWhenReady and consumed once: handlePlayerStateReady clears it after issuing
     * the autoplay.
     */
    private boolean mIsPlayWhenReady;
    private float mSettingsTitleTopSpace;
    /**
     * Each flag is bound to a view and changes only through its setter, which notifies the
     * binding.
     */
    private boolean mIsReplayButtonInTalkBackFocus;
    private boolean mIsCloseButtonInTalkBackFocus;
    /**
     * Set only in restore; once true, setShowControls keeps the controls visible and
     * handleEndOfVideo never loops.
     */
    private boolean mIsTalkBackEnabled;

    /**
     * True while this presenter has opened the full-screen activity; cleared on leaving full
     * screen or when that activity is destroyed.
     */
    private boolean mIsInFullScreen = false;
    /**
     * Set by trackAutoStart when a loop restarts the video; the next READY-with-play start
     * consumes it and sends no user-start event, so a loop counts as an auto start.
     */
    private boolean mPlayerAutoStart = false;

    /**
     * A Handler built with no arguments binds to the creating thread's Looper, so the presenter
     * must be created on a Looper thread, normally the UI thread, where the fade-out then runs.
     */
    private Handler mHandler = new Handler();
    /**
     * A single instance lets removeCallbacks cancel exactly the pending fade; it hides through the
     * public setter, so the controls stay visible while TalkBack is on or the video is not
     * playing.
     */
    private Runnable mFadeOutRunnable = () -> setShowControls(false);
    /**
     * Cleared when full screen opens.
     */
    public boolean mIsViewVisible;

    /**
     * Card position of the player; null selects the fixed uuid for rich-media tracking and sends a
     * null ".position" value.
     */
    private Integer mCard = null;
    /**
     * Base map copied into every tracking metadata map; it can be replaced with null by
     * setExtraTrackingParams, which getTrackingMetaData and trackRichMedia both accept.
     */
    private Map<String, String> mExtraTrackingParams;

    @Nullable
    private IOnVideoPlaySpeedChangedListener mSpeedChangedListener;

    private String mPlayerUuid;

    /**
     * Each delegate injects one module inside its own try, so a module that cannot be injected
     * leaves only that field null instead of failing restore.
     */
    private VideoContainerViewPresenter.ShareInjectDelegate mShareInjectDelegate =
            new VideoContainerViewPresenter.ShareInjectDelegate();
    private AudioInjectDelegate mAudioInjectDelegate = new AudioInjectDelegate();
    private TrackingInjectDelegate mTrackingInjectDelegate = new TrackingInjectDelegate();
    /**
     * Uuid passed to rich-media tracking whenever mCard is null.
     */
    private String mWebViewVideoUuid = "f485f0ff-42f5-443a-b94f-11dd5f91d7f5";

    /**
     * Starts with an empty extras map so tracking works before setExtraTrackingParams is called.
     */
    public VideoContainerViewPresenter() {
        mExtraTrackingParams = new HashMap<>();
    }

    /**
     * Never reassigned; full-screen changes are copied in with apply, so getProperties never
     * returns null.
     */
    @NonNull
    private VideoPresenterProperties mProperties = new VideoPresenterProperties();

    /**
     * With a context, injects the modules and reads settings for subtitles, first-playback
     * autoplay, looping, speed and screen-reader state. With a saved state, it then overwrites the
     * properties from that state. The saved state is applied after the settings, so its autoplay
     * and first-playback values win over the ones just computed.
     */
    public void restore(@Nullable
                                final Context context,
                        @Nullable
                        final VideoContainerState containerState) {
        // Inject modules for Tracking, Sharing and Audio
        if (context != null) {
            // Has to run first: every settings read below uses the mSettingsModule filled here.
            MVPInjector.inject(context, this);
            mShareInjectDelegate.inject(context);
            mAudioInjectDelegate.inject(context);
            mTrackingInjectDelegate.inject(context);
            getProperties().setShowSubtitles(mSettingsModule.useSubTitle());

            if (getProperties().isFirstPlayback()) {
                // Autoplay depends on the current network and on whether the player is inline, so
                // it is computed only before the first playback.
                updateAutoPlay(context);
            }

            // Reads the stored loop setting and writes it straight back through enableVideoLoop,
            // keeping the property and the setting equal.
            enableVideoLoop(mSettingsModule.loopVideos());

            getProperties().setPlayBackSpeed(mSettingsModule.getVideoPlaybackSpeed());

            updateScreenReaderStatus(context);
        }
        if (containerState != null) {
            getProperties().setVideoUrl(containerState.getVideoUrl());
            setPlaying(containerState.isPlaying());
            // With isPaused true this sends PLAY when the saved state was playing and PAUSE
            // otherwise, so each restore with a state emits one stream-sense event.
            trackPlayState(containerState.isPlaying(), true);
            setMuted(containerState.isMuted());
            setShowControls(containerState.isShowControls());
            getProperties().setLive(containerState.isLive());
            // Passes track false so restoring does not count as opening the settings; the call
            // also cancels any pending fade-out.
            setShowSettings(containerState.isShowSettings(), false);
            getProperties().setExpandSpeedOptions(containerState.isHasExpandSpeedOptions());
            getProperties().setVideoTitle(containerState.getVideoTitle());
            getProperties().setVideoSubTitle(containerState.getVideoSubTitle());
            getProperties().setVideoTransmissionType(containerState.getTransmissionType());
            getProperties().setCurrentSubTitleUrl(containerState.getSubtitleUrl());
            getProperties().setCurrentPosition(containerState.getPlayerPosition());
            getProperties().setDuration(containerState.getDuration());
            getProperties().setAspectRadio(containerState.getAspectRatio());
            getProperties().setInLinePlayer(containerState.isInLinePlayer());
            getProperties().setFirstPlayback(containerState.isFirstPlayback());
            getProperties().setTrackingPixel(containerState.getTrackingPixel());
            // Restoring this keeps the rich-media stop and buffering events below paired across a
            // restore.
            getProperties().mPlayerAlreadyStarted = containerState.isPlayerAlreadyStarted();
            getProperties().setAutoPlayEnabled(containerState.isAutoPlay());
            mCard = containerState.getCard();
        }

        // Runs after the saved state is applied, so TalkBack overrides the saved control
        // visibility and forces the controls on.
        if (VideoContainerExtension.hasTalkBackEnabled(context)) {
            mIsTalkBackEnabled = true;
            // Show Control access
            setShowControls(true);
        }
    }

    public void setCard(Integer card) {
        mCard = card;
    }

    /**
     * Returns true only when a new stream URL was applied. It returns false for null content, a
     * null description or an unchanged URL, so callers can skip reloading. Example: description
     * "Live Now" lower-cases to "live now", contains "live", so the high-quality URL is used and
     * live is set; otherwise the adaptive URL is used. The chosen URL is expected to be non-null,
     * since equals is called on it.
     */
    public boolean applyMediaContent(@Nullable
                                             final IMediaContent mediaContent,
                                     @Nullable
                                     final String description) {
        if (mediaContent != null && description != null) {
            boolean isLiveIndicator = description.toLowerCase().contains(LIVE_VIDEO_INDICATOR);
            final IMediaStreams mediaStreams = mediaContent.getMediaStreams();
            final String videoUrl = isLiveIndicator
                    ? mediaStreams.getHighQualityUrl()
                    : mediaStreams.getAdaptiveStreamingUrl();

            // Subtitles, titles, transmission type and tracking pixel are replaced only together
            // with a new URL.
            if (!videoUrl.equals(getProperties().getVideoUrl())) {
                getProperties().applySubTitles(mediaContent.getSubTitles());
                getProperties().setVideoTransmissionType(mediaContent.getTransmissionType());
                getProperties().setVideoTitle(mediaContent.getTitle());
                getProperties().setVideoSubTitle(mediaContent.getShortTitle());
                getProperties().setVideoUrl(videoUrl);
                getProperties().setLive(isLiveIndicator);
                getProperties().setTrackingPixel(
                        new MediaTrackingPixelModel(mediaContent.getMediaTracking()));
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    @NonNull
    public VideoPresenterProperties getProperties() {
        return mProperties;
    }

    @Bindable
    public float getSettingsTitleTopSpace() {
        return mSettingsTitleTopSpace;
    }

    @Bindable
    public boolean isReplayButtonInTalkBackFocus() {
        return mIsReplayButtonInTalkBackFocus;
    }

    @Bindable
    public boolean isCloseButtonInTalkBackFocus() {
        return mIsCloseButtonInTalkBackFocus;
    }

    public Integer getCard() {
        return mCard;
    }

    public void setCloseButtonInTalkBackFocus(final boolean isInFocus) {
        mIsCloseButtonInTalkBackFocus = isInFocus;
        notifyPropertyChanged(BR.closeButtonInTalkBackFocus);
    }

    public void setReplayButtonInTalkBackFocus(final boolean isInFocus) {
        mIsReplayButtonInTalkBackFocus = isInFocus;
        notifyPropertyChanged(BR.replayButtonInTalkBackFocus);
    }

    public boolean isTalkBackEnabled() {
        return mIsTalkBackEnabled;
    }

    public void setControlListener(
            @Nullable
            final IOnVideoControlListener controlListener) {
        mControlListener = controlListener;
    }

    /**
     * Toggles visibility for a tap. Example: paused with controls shown asks for false, which
     * setShowControls refuses because nothing is playing, so the controls stay.
     */
    public void setShowControls() {
        setShowControls(!getProperties().getShowControls());
    }

    public void setShowControls(final boolean showControls) {
        setShowControls(showControls, false);
    }

    /**
     * With TalkBack on, the controls are always shown. Otherwise a change applies only when
     * ignoreTalkBack is set, the video is playing, or the request is to show; hiding while paused
     * is refused. Showing restarts the 3-second fade, and the full-screen listener receives the
     * inverse of the new visibility.
     */
    private void setShowControls(final boolean showControls, final boolean ignoreTalkBack) {

        if (mIsTalkBackEnabled) {
            getProperties().setShowControls(true);
        } else {
            if (ignoreTalkBack || getProperties().getIsPlaying() || showControls) {

                getProperties().setShowControls(showControls);

                if (getProperties().getShowControls()) {
                    restartControlFadeOut();
                }

                if (mFullScreenToggleListener != null) {
                    mFullScreenToggleListener.enableFullScreen(
                            !getProperties().getShowControls());
                }
            }
        }
    }

    /**
     * Restarts the fade so the controls stay for another 3 seconds after a mute change.
     */
    public void setMuted(final boolean mute) {
        getProperties().setMuted(mute);
        restartControlFadeOut();
    }

    public void setStateChangeListener(
            @Nullable
            final IOnPlayerStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    /**
     * Persists the toggle to settings, so the next restore reads it back through useSubTitle.
     */
    public void onToggleSubTitle() {
        getProperties().setShowSubtitles(!getProperties().getShowSubtitles());
        notifyPropertyChanged(BR.showSubtitles);
        mSettingsModule.setUseSubTitle(getProperties().getShowSubtitles());
        restartControlFadeOut();
    }

    /**
     * Opening stops the fade so the controls stay while the settings are shown; once the settings
     * are hidden, the speed options are collapsed as well.
     */
    public void setShowSettings(final boolean isActive, boolean track) {
        getProperties().setShowSettings(isActive);
        stopControlFadeOut();
        if (isActive && track) {
            mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), new HashMap<>()), TrackingEventType.VIDEO_PLAYER_SETTINGS_OPEN);
        } else {
            mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), new HashMap<>()), TrackingEventType.VIDEO_PLAYER_SETTINGS_CLOSE);
        }
        if (!getProperties().getShowSettings()) {
            getProperties().setExpandSpeedOptions(false);
        }

    }

    public void setShowSettings(final boolean isActive) {
        setShowSettings(isActive, true);
    }

    /**
     * Persists immediately, so restore's loopVideos read returns this value.
     */
    public void enableVideoLoop(final boolean loopEnabled) {
        getProperties().setVideoLoopEnabled(loopEnabled);
        mSettingsModule.setLoopVideos(getProperties().getVideoLoopEnabled());
    }

    /**
     * Reports the current loop state, so it must be called after enableVideoLoop.
     */
    public void trackEnableVideoLoop() {
        Map<String, String> data = new HashMap<>();
        data.put(".info.1", getProperties().getVideoLoopEnabled() ? "looopon" : "loopoff");
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), data), TrackingEventType.VIDEO_PLAYER_SETTING_CHANGE);
    }

    public void setSpeedChangedListener(
            @Nullable
            IOnVideoPlaySpeedChangedListener speedChangedListener) {
        mSpeedChangedListener = speedChangedListener;
    }

    /**
     * The speed is persisted before the listener is told about it; a live stream, which plays at
     * normal speed, leaves the stored speed alone.
     */
    public void setPlayBackSpeed(VideoPlaybackSpeed playbackSpeed) {
        getProperties().setPlayBackSpeed(playbackSpeed);
        if (!getProperties().getIsLive()) {
            mSettingsModule.setVideoPlaybackSpeed(getProperties().getPlayBackSpeed());
        }
        if (mSpeedChangedListener != null) {
            mSpeedChangedListener.onVideoPlaySpeedChanged(playbackSpeed);
        }
    }

    /**
     * Maps the enum constant's name to a tracking label; a constant outside these four cases
     * leaves ".info.1" unset, but the event is still sent.
     */
    public void trackChangePlayBackSpeedAction() {
        Map<String, String> data = new HashMap<>();
        switch (getProperties().getPlayBackSpeed().name()) {
            case "SLOW":
                data.put(".info.1", "speedslow");
                break;
            case "NORMAL":
                data.put(".info.1", "speednormal");
                break;
            case "QUICK":
                data.put(".info.1", "speedfast");
                break;

            case "FAST":
                data.put(".info.1", "speedveryfast");
                break;
        }
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), data), TrackingEventType.VIDEO_PLAYER_SETTING_CHANGE);
    }

    /**
     * The uuid comes from the card, or is the fixed uuid when mCard is null. The page name is read
     * from the "ati.page.name" extra; it is "" only when the extras map is null, and null when the
     * key is missing.
     */
    public void trackRichMedia(TrackingEventType eventType) {
        Log.d(TAG, "Rich Media event: " + eventType);
        RichMediaVideoTrackingHelper.trackRichMediaEvent(
                mTrackingModule,
                mCard == null ? mWebViewVideoUuid : RichMediaPlayerHelper.getTrackingUuid(mCard),
                getProperties().getMediaTrackingPixelModel(),
                mCard,
                eventType,
                getExtraTrackingParams() != null ? getExtraTrackingParams().get("ati.page.name") : ""
        );
    }

    /**
     * Same as above with a buffering flag; onPlayerStateChanged sends AV_PLAYER_INFO with true
     * when buffering starts and false when it ends.
     */
    public void trackRichMedia(TrackingEventType eventType, Boolean isBuffering) {
        Log.d(TAG, "Rich Media event: " + eventType);
        RichMediaVideoTrackingHelper.trackRichMediaEvent(
                mTrackingModule,
                mCard == null ? mWebViewVideoUuid : RichMediaPlayerHelper.getTrackingUuid(mCard),
                getProperties().getMediaTrackingPixelModel(),
                mCard,
                eventType,
                isBuffering,
                getExtraTrackingParams() != null ? getExtraTrackingParams().get("ati.page.name") : ""
        );
    }

    /**
     * The caller supplies the uuid and card directly, and mCard is ignored.
     */
    public void trackRichMedia(TrackingEventType eventType, String webViewVideoUuid, Integer card) {
        Log.d(TAG, "Rich Media event: " + eventType);
        RichMediaVideoTrackingHelper.trackRichMediaEvent(
                mTrackingModule,
                webViewVideoUuid,
                getProperties().getMediaTrackingPixelModel(),
                card,
                eventType,
                getExtraTrackingParams() != null ? getExtraTrackingParams().get("ati.page.name") : ""
        );
    }

    /**
     * The int is widened to the float field, and the binding is notified.
     */
    public void setSettingsTitleTopSpace(final int topSpace) {
        mSettingsTitleTopSpace = topSpace;
        notifyPropertyChanged(BR.settingsTitleTopSpace);
    }

    public void setFullScreenToggleListener(
            final IOnFullScreenToggleListener fullScreenToggleListener) {
        mFullScreenToggleListener = fullScreenToggleListener;
    }

    /**
     * Returns true when settings were not injected or the device is offline; when online, the
     * Wi-Fi or mobile high-quality setting decides.
     */
    public boolean getUseHighQualityStream(@NonNull
                                                   final Context context) {
        if (mSettingsModule != null && ConnectivityHelper.isOnline(context.getApplicationContext())) {
            return ConnectivityHelper.hasWifi(context.getApplicationContext())
                    ? mSettingsModule.useHighQualityForWifiVideo()
                    : mSettingsModule.useHighQualityForMobileVideo();
        } else {
            return true;
        }

    }

    /**
     * Read once by handlePlayerStateReady, which clears it after autoplaying.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        mIsPlayWhenReady = playWhenReady;
    }

    /**
     * Does nothing, tracking included, when no sharing module was injected. Otherwise it pauses
     * through the control listener, shares, restarts the fade, and tracks the share through the
     * delegate's tracking module, followed by a rich-media pause.
     */
    public void onShare(@NonNull
                                final Context context) {
        final ISharingModule sharingModule = getSharingModule();

        if (sharingModule != null) {
            // The share URL is preferred; an empty share URL falls back to the stream URL.
            // Example: live content gives the livestream text, a blank-line separator and the URL,
            // while on-demand content formats the title into the video text first.
            String videoUrl = getProperties().getVideoShareUrl().isEmpty()
                    ? getProperties().getVideoUrl()
                    : getProperties().getVideoShareUrl();
            String title = getProperties().getVideoTitle();
            final String text = getProperties().getIsLive()
                    ? context.getString(R.string.share_text_livestream_video) + " \n\n " + videoUrl
                    : String.format(context.getString(R.string.share_text_video), title) + " \n\n " + videoUrl;

            if (mControlListener != null) {
                mControlListener.onPauseClicked(false);
            }

            sharingModule.shareSimpleText(title, text);

            restartControlFadeOut();

            Map<String, String> data = new HashMap<>();
            if (mProperties.getIsLive()) {
                data.put(".info.1", "live");
            } else {
                data.put(".info.1", "onDemand");
            }
            mTrackingInjectDelegate.mTrackingModule.trackAction(new TrackingInfo(mProperties.getMediaTrackingPixelModel(), data), TrackingEventType.SHARING_VIDEO);
            // The pause issued for sharing is reported as a rich-media pause.
            trackRichMedia(TrackingEventType.AV_PLAYER_PAUSE);
        }
    }

    /**
     * Acts only when the context is a VideoPlayerActivity: it finishes it, sends STOP only if
     * playback had started, then always sends REMOVE.
     */
    public void onClose(
            @NonNull
            final Context context) {
        if (context instanceof VideoPlayerActivity) {
            ((Activity) context).finish();
            if (mProperties.mPlayerAlreadyStarted) {
                trackRichMedia(TrackingEventType.AV_PLAYER_STOP);
            }
            trackRichMedia(TrackingEventType.AV_PLAYER_REMOVE);
        }
    }

    /**
     * Finishes the full-screen activity without tracking; used when leaving full screen through
     * the toggle.
     */
    private void onFullScreenClosed(
            @NonNull
            final Context context) {
        if (context instanceof VideoPlayerActivity) {
            ((Activity) context).finish();
        }
    }

    public void stopControlFadeOut() {
        mHandler.removeCallbacks(mFadeOutRunnable);
    }

    /**
     * Removing any pending fade before posting keeps at most one fade queued; 3000 ms later
     * setShowControls(false) runs.
     */
    public void restartControlFadeOut() {
        stopControlFadeOut();

        mHandler.postDelayed(mFadeOutRunnable, 3000L);
    }

    /**
     * QUICK uses the fast label, and the default branch gives FAST, or any other constant, the
     * very-fast label.
     */
    public String getSpeedLabel(
            @NonNull
            final Context context,
            final VideoPlaybackSpeed playbackSpeed) {
        final int stringId;
        switch (playbackSpeed) {
            case SLOW:
                stringId = R.string.setting_speed_slow;
                break;
            case NORMAL:
                stringId = R.string.setting_speed_normal;
                break;
            case QUICK:
                stringId = R.string.setting_speed_fast;
                break;
            default:
                stringId = R.string.setting_speed_veryfast;
        }

        return context.getString(stringId);
    }

    private void updateAutoPlay(
            @NonNull
            final Context context) {
        getProperties().setAutoPlayEnabled(isAutoPlayInSettingsEnabled(context));
    }

    /**
     * Returns true whenever the player is not inline; for an inline player, the Wi-Fi or mobile
     * autoplay setting for the current network decides. Example: inline, no Wi-Fi and mobile
     * autoplay off gives false. The && terms bind before the || terms.
     */
    public boolean isAutoPlayInSettingsEnabled(
            @NonNull
            final Context context) {
        boolean hasWifi = ConnectivityHelper.hasWifi(context);
        return !getProperties().isInLinePlayer()
                || hasWifi && mSettingsModule.videoAutoPlayWifiEnabled()
                || !hasWifi && mSettingsModule.videoAutoPlayMobileEnabled();
    }

    /**
     * Starting playback restarts the fade so the controls hide 3 seconds later.
     */
    private void setPlaying(final boolean isPlaying) {
        getProperties().setPlaying(isPlaying);

        if (getProperties().getIsPlaying()) {
            restartControlFadeOut();
        }
    }


    /**
     * Loops only without TalkBack and with a control listener: it seeks to 0, reports STOP, clears
     * the started flag and tracks an auto start, so the coming READY is not counted as a user
     * start. Otherwise it moves TalkBack focus to close, marks the video stopped and shows the
     * controls while ignoring the paused rule.
     */
    private void handleEndOfVideo() {
        if (!mIsTalkBackEnabled && getProperties().getVideoLoopEnabled()) {
            if (mControlListener != null) {
                mControlListener.onSeek(0L, true);
                trackRichMedia(TrackingEventType.AV_PLAYER_STOP);
                mProperties.mPlayerAlreadyStarted = false;
                trackAutoStart();
            }
        } else {
            if (isCloseButtonInTalkBackFocus()) {
                setCloseButtonInTalkBackFocus(false);
            }
            // The false-then-true pair notifies the binding twice, so a view sees a change even
            // when the flag was already true.
            setCloseButtonInTalkBackFocus(true);
            setPlaying(false);
            // Both flags are false here, so no stream-sense event is sent; the END event comes
            // from onPlayerStateChanged.
            trackPlayState(false, false);
            setShowControls(true, true);
        }
    }

    /**
     * Returns true only when the error's direct cause is an HTTP response-code exception with 403
     * and the transmission type contains "geo"; a 403 on any other content stays a plain error.
     */
    private boolean isGeoBlockedError(@Nullable
                                              final Throwable throwable) {
        if (throwable != null) {
            final Throwable cause = throwable.getCause();
            if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                int responseCode = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
                final String transmissionType = getProperties().getVideoTransmissionType();
                return HttpURLConnection.HTTP_FORBIDDEN == responseCode && transmissionType != null
                        && transmissionType.contains("geo");
            }
        }

        return false;
    }

    /**
     * hidePlayImmediately must be computed before setPlaying, because afterwards isPlaying equals
     * playWhenReady. Example: paused, then READY with playWhenReady true hides the controls at
     * once.
     */
    private void handlePlayerStateReady(final boolean playWhenReady) {
        final boolean hidePlayImmediately =
                !getProperties().getIsPlaying() && playWhenReady;

        setPlaying(playWhenReady);

        if (hidePlayImmediately) {
            setShowControls(false);
        }

        // Autoplay issues one play per load, only when not already playing, and it ends the first
        // playback phase.
        if (mIsPlayWhenReady && getProperties().getAutoPlayEnabled()) {
            if (mControlListener != null) {
                Log.d(TAG, "Handle player state ready");
                // Because setPlaying ran above, isPlaying equals playWhenReady here, so play is
                // issued only when the player was not asked to play.
                if (!getProperties().getIsPlaying()) {
                    mControlListener.onPlayClicked(true, false);
                }
                getProperties().setFirstPlayback(false);
                mIsPlayWhenReady = false;
            }
        }

        // Each READY sends PLAY or PAUSE according to playWhenReady.
        trackPlayState(playWhenReady, true);
    }

    /**
     * The screen reader counts as active when any spoken-feedback accessibility service is
     * enabled; a null manager leaves the property unchanged.
     */
    private void updateScreenReaderStatus(
            @NonNull
            final Context context) {
        final AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        if (accessibilityManager != null) {
            getProperties()
                    .setScreenReaderActive(
                            !accessibilityManager.getEnabledAccessibilityServiceList(
                                    AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty());
        }
    }

    @Nullable
    private ISharingModule getSharingModule() {
        return mShareInjectDelegate.mSharingModule;
    }

    @Nullable
    public IAudioPlayerModule getAudioPlayerModule() {
        return mAudioInjectDelegate.mAudioPlayerModule;
    }

    /**
     * Sends only ".type", without the extras or the live flag.
     */
    public void trackUserInteraction(String type) {
        Map<String, String> data = new HashMap<>();
        data.put(".type", type);
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), data), TrackingEventType.VIDEO_PLAYER_INTERACTION);
    }

    public void trackVideoLoad() {
        Map<String, String> data = getTrackingMetaData();
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), data), TrackingEventType.VIDEO_PLAYER_LOAD);
    }

    /**
     * The position is the card index, or null without a card.
     */
    public void trackUserStart() {
        Map<String, String> data = getTrackingMetaData();
        data.put(".info.1", getProperties().getIsLive() ? "live" : "ondemand");
        data.put(".position", mCard != null ? mCard.toString() : null);
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), data), TrackingEventType.VIDEO_PLAYER_USER_START);
    }

    /**
     * Adds the playback position stored in the properties at call time.
     */
    public void trackStreamSenseAction(PlayerEventType eventType) {
        Map<String, String> data = getTrackingMetaData();
        data.put(".position", String.valueOf(getProperties().getCurrentPosition()));
        mTrackingModule.trackPlayerEvent(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), data), eventType, PlayerSource.VIDEO);
    }

    /**
     * Sets the flag first, so the next player start is reported as an auto start and not as a user
     * start.
     */
    private void trackAutoStart() {
        mPlayerAutoStart = true;
        Map<String, String> data = getTrackingMetaData();
        data.put(".info.1", getProperties().getIsLive() ? "live" : "ondemand");
        data.put(".position", mCard != null ? mCard.toString() : null);
        mTrackingModule.trackAction(new TrackingInfo(getProperties().getMediaTrackingPixelModel(), data), TrackingEventType.VIDEO_PLAYER_AUTO_START);
    }

    /**
     * playing sends PLAY; not playing with isPaused sends PAUSE; neither sends nothing.
     */
    private void trackPlayState(boolean playing, boolean isPaused) {
        if (playing) {
            trackStreamSenseAction(PlayerEventType.PLAY);
        } else if (isPaused) {
            trackStreamSenseAction(PlayerEventType.PAUSE);
        }
    }

    /**
     * Works on a copy, so callers' puts never change the shared extras; ".info.1" overwrites any
     * extra with that key.
     */
    private Map<String, String> getTrackingMetaData() {
        Map<String, String> metData = new HashMap<>(mExtraTrackingParams != null ? mExtraTrackingParams : new HashMap<>());
        metData.put(".info.1", getProperties().getIsLive() ? "live" : "ondemand");
        return metData;
    }

    /**
     * Compares the new buffering state with the stored one, so BUFFERING_START and BUFFERING_STOP
     * are sent once per transition. Rich-media pause and resume around buffering need a started
     * player and autoplay, and are paired through the rich-media buffering flag. ENDED and READY
     * handling follows, and the state listener is told last, after the properties are updated.
     */
    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, final int playerState) {
        boolean isBuffering = playerState == Player.STATE_BUFFERING;
        boolean bufferingStartPaused = getProperties().getIsBuffering();
        boolean richMediaBuffering = getProperties().isRichMediaBuffering();

        // Example: the stored state is not buffering and the new state is BUFFERING, so a
        // buffering start is sent.
        if (isBuffering && !bufferingStartPaused) {
            trackStreamSenseAction(PlayerEventType.BUFFERING_START);
            if (mProperties.mPlayerAlreadyStarted && getProperties().getAutoPlayEnabled() && !richMediaBuffering) {
                Log.d(TAG, "Track start of buffering");
                trackRichMedia(TrackingEventType.AV_PLAYER_PAUSE);
                trackRichMedia(TrackingEventType.AV_PLAYER_INFO, true);
                getProperties().setRichMediaBuffering(isBuffering);
            }
        } else if (!isBuffering && bufferingStartPaused) {
            trackStreamSenseAction(PlayerEventType.BUFFERING_STOP);
            if (mProperties.mPlayerAlreadyStarted && getProperties().getAutoPlayEnabled() && richMediaBuffering) {
                Log.d(TAG, "Track end of buffering");
                trackRichMedia(TrackingEventType.AV_PLAYER_INFO, false);
                trackRichMedia(TrackingEventType.AV_PLAYER_RESUME);
                getProperties().setRichMediaBuffering(isBuffering);
            }
            // Runs before the READY branch below, so a BUFFERING to READY change with
            // playWhenReady marks the start here, and that branch then sends no start events.
            if (!mProperties.mPlayerAlreadyStarted && playWhenReady) {
                trackRichMedia(TrackingEventType.AV_PLAYER_INFO, false);
                mProperties.mPlayerAlreadyStarted = true;
                getProperties().setRichMediaBuffering(isBuffering);
            }
        }

        // Stored only after the comparisons above, which need the previous value.
        getProperties().setBuffering(isBuffering);

        // handleEndOfVideo runs first; in the loop case it has already sent STOP and cleared the
        // started flag, so the check below sends no second STOP.
        if (playerState == Player.STATE_ENDED) {
            handleEndOfVideo();
            trackStreamSenseAction(PlayerEventType.END);
            if (mProperties.mPlayerAlreadyStarted) {
                trackRichMedia(TrackingEventType.AV_PLAYER_STOP);
            }
            mProperties.mPlayerAlreadyStarted = false;
        } else if (playerState == Player.STATE_READY) {
            // Reports a user start unless a loop flagged an auto start, in which case the flag is
            // consumed.
            if (playWhenReady && !mProperties.mPlayerAlreadyStarted) {
                Log.d(TAG, "Track start");
                if (!mPlayerAutoStart) {
                    trackUserStart();
                } else {
                    mPlayerAutoStart = false;
                }
                trackRichMedia(TrackingEventType.AV_PLAYER_PLAY, true);
            }
            handlePlayerStateReady(playWhenReady);
        }

        if (mStateChangeListener != null) {
            mStateChangeListener.onPlayerStateChanged(playerState);
        }
    }

    /**
     * Wraps geo-blocked errors in GeoBlockException; with no state listener set, the error is not
     * passed on.
     */
    @Override
    public void onPlayerError(
            @Nullable
            final ExoPlaybackException error) {
        if (mStateChangeListener != null) {
            mStateChangeListener.onError(
                    isGeoBlockedError(error) ? new GeoBlockException(error) : error);
        }
    }

    /**
     * In full screen, clears the module flag and finishes the activity. Otherwise it pauses the
     * inline player, copies the properties with autoplay set to the prior playing state and the
     * start position set to the current position, and opens VideoPlayerActivity with a
     * shared-element transition on the video surface. The context must be an Activity.
     */
    public void onFullscreenClicked(Context context) {
        if (getProperties().getInFullScreen()) {
            mIsInFullScreen = false;
            // Cleared before finishing, so the inline presenter's destroy callback sees false and
            // copies the state back.
            mVideoPlayerModule.setIsInFullScreen(false);
            onFullScreenClosed(context);
        } else {
            // Read before pausing, so full-screen autoplay mirrors whether the inline video was
            // playing.
            boolean isPlaying = getProperties().getIsPlaying();
            mControlListener.onPauseClicked(false);
            mIsViewVisible = false;
            mIsInFullScreen = true;

            mVideoPlayerModule.setIsInFullScreen(true);

            // A separate copy keeps full-screen changes out of the inline properties until the
            // full-screen activity is destroyed.
            VideoPresenterProperties properties = new VideoPresenterProperties();
            properties.apply(getProperties());
            properties.setAutoPlayEnabled(isPlaying);
            properties.setInFullScreen(true);
            properties.setStartPosition(properties.getCurrentPosition());

            Activity activity = (Activity) context;
            View videoSurface = activity.findViewById(R.id.video_surface);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, videoSurface, ViewCompat.getTransitionName(videoSurface));
            final Intent intent = VideoPlayerActivity.createIntent(context, properties, mCard);
            context.startActivity(intent, options.toBundle());

            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                    new SimpleActivityLifecycleCallbacks() {

                        // Each pause of the full-screen activity syncs its position and mute state
                        // back to the inline player.
                        @Override
                        public void onActivityPaused(Activity activity) {
                            if (activity instanceof VideoPlayerActivity) {
                                VideoPresenterProperties properties = ((VideoPlayerActivity) activity).getPresenter().mContainerViewPresenter.getProperties();
                                mControlListener.onSeek(properties.getCurrentPosition(), true);
                                mControlListener.onMuteClicked(properties.getIsMuted());
                            }
                        }

                        // Acts only once the module no longer reports full screen; a destroy while
                        // it still does leaves this callback registered. It then copies the
                        // properties back, resumes or pauses the inline player to match, and
                        // unregisters itself.
                        @Override
                        public void onActivityDestroyed(Activity activity) {
                            if (activity instanceof VideoPlayerActivity && !mVideoPlayerModule.getIsInFullScreen()) {
                                VideoPresenterProperties properties = ((VideoPlayerActivity) activity).getPresenter().mContainerViewPresenter.getProperties();
                                mProperties.apply(properties);
                                mProperties.setInFullScreen(false);
                                mIsInFullScreen = false;
                                if (!mProperties.getIsPlaying() && mControlListener != null) {
                                    mControlListener.onPauseClicked(false);
                                }
                                if (mProperties.getIsPlaying()) {
                                    mControlListener.onPlayClicked(true, false);
                                }
                                ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
                            }
                        }
                    }
            );
        }
    }

    public Map<String, String> getExtraTrackingParams() {
        return mExtraTrackingParams;
    }

    /**
     * Null is accepted, and the tracking code treats it as having no extras.
     */
    public void setExtraTrackingParams(Map<String, String> extraTrackingParams) {
        this.mExtraTrackingParams = extraTrackingParams;
    }

    /**
     * Injects only this one field; a RuntimeException is logged and leaves the field null, so
     * getSharingModule returns null.
     */
    private static class ShareInjectDelegate {

        @MVPInject
        private ISharingModule mSharingModule;

        private void inject(final Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException e) {
                Log.e(TAG, "error injecting sharing module", e);
                mSharingModule = null;
            }
        }
    }

    /**
     * Same pattern for the audio module; getAudioPlayerModule returns null after a failure.
     */
    private static class AudioInjectDelegate {
        @MVPInject
        private IAudioPlayerModule mAudioPlayerModule;

        private void inject(final Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException e) {
                Log.e(TAG, "error injecting audio module", e);
                mAudioPlayerModule = null;
            }
        }
    }

    /**
     * Same pattern for the tracking module that onShare uses.
     */
    private static class TrackingInjectDelegate {
        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(final Context context) {
            try {
                MVPInjector.inject(context, this);
            } catch (RuntimeException e) {
                Log.e(TAG, ERROR_INJECTING_TRACKING, e);
                mTrackingModule = null;
            }
        }
    }
}
