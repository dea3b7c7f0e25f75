/*
 * Holds the observable state of a video presenter: progress positions, playback and visibility
 * flags, the chosen speed, titles, URLs and the subtitle and tracking data, exposed to Android
 * data binding through @Bindable getters. Setters store a value and then fire
 * notifyPropertyChanged for that property and for any derived property that reads it, so bound
 * views refresh. Several getters combine fields: an active screen reader forces controls visible,
 * turns mute off and hides subtitles, a live stream always reports normal speed, and open settings
 * dim the controls. The state crosses process or lifecycle boundaries through Parcelable and is
 * copied between instances with apply, which then refreshes every binding at once.
 */
package de.cyvevia.framework.ui.views.presenter.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.Log;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.models.media.IMediaSubTitle;
import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;
import de.cyvevia.framework.videoplayer.BR;

import java.util.List;

public class VideoPresenterProperties extends BaseObservable implements Parcelable {

    /**
     * Alpha that getControlsAlpha returns while the settings panel is shown; otherwise controls
     * are fully opaque.
     */
    private static final float CONTROL_INACTIVE_ALPHA = 0.4f;

    /**
     * Width over height, about 1.778, used until setAspectRadio or apply replaces it.
     */
    public static final float DEFAULT_ASPECT_RADIO = 16f / 9f;

    // progress
    private long mStartPosition = 0;
    /**
     * Kept no larger than mDuration by setCurrentPosition whenever a positive duration is known.
     */
    private long mCurrentPosition = 0;
    /**
     * Zero or less means the duration is unknown: positions are then not clamped and
     * getHasReachedEndPosition stays false.
     */
    private long mDuration = 0;

    /**
     * Public, yet still parceled and copied by apply like the private flags.
     */
    public boolean mPlayerAlreadyStarted = false;

    // video playback
    @Bindable
    private float mAspectRatio = DEFAULT_ASPECT_RADIO;

    /**
     * Starts true, so a new instance reports playing before any player callback arrives.
     */
    private boolean mIsPlaying = true;
    private boolean mIsBuffering = false;
    private boolean mIsRichMediaBuffering = false;
    /**
     * Raw visibility request; getShowControls reports true regardless while a screen reader is
     * active.
     */
    private boolean mIsShowControls = true;
    private boolean mIsMuted = false;
    private boolean mIsInFullScreen = false;
    private boolean mIsLive = false;
    private boolean mShowSettings = false;
    private boolean mShowFullscreen = false;
    private boolean mAutoPlayEnabled = false;
    private boolean mVideoLoopEnabled = false;
    private boolean mExpandSpeedOptions = false;
    private boolean mIsInLinePlayer = false;
    /**
     * Overrides three derived getters: controls, mute and subtitles.
     */
    private boolean mIsScreenReaderActive = false;
    private boolean mIsFirstPlayback = true;
    private boolean mCloseFullscreenWhenFinished = false;
    private boolean mShowFullscreenButton = true;
    private boolean mIsUserSeeking = false;

    // settings
    private VideoPlaybackSpeed mPlayBackSpeed = VideoPlaybackSpeed.NORMAL;
    private String mVideoShareUrl = "";
    private int mSettingsTitleTopSpace;


    // subtitles
    private boolean mShowSubtitles = false;
    /**
     * Parceled with its own class loader so readParcelable can rebuild it.
     */
    private MediaTrackingPixelModel mMediaTrackingPixelModel;
    private String mVideoUrl;
    private String mCurrentSubTitleUrl;
    private String mVideoTitle;
    private String mVideoSubTitle;
    private String mVideoTransmissionType;


    public VideoPresenterProperties() {
    }

    /**
     * Differs from the default constructor only in whether the fullscreen button is shown.
     */
    public VideoPresenterProperties(boolean showFullscreenButton) {
        mShowFullscreenButton = showFullscreenButton;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with booleans as one byte each
     * where any non-zero value means true; adding, removing or reordering a field in one method
     * without the other shifts every later read.
     */
    protected VideoPresenterProperties(Parcel in) {
        mSettingsTitleTopSpace = in.readInt();
        mStartPosition = in.readLong();
        mCurrentPosition = in.readLong();
        mDuration = in.readLong();
        mAspectRatio = in.readFloat();
        mIsPlaying = in.readByte() != 0;
        mIsBuffering = in.readByte() != 0;
        mIsShowControls = in.readByte() != 0;
        mIsMuted = in.readByte() != 0;
        mIsInFullScreen = in.readByte() != 0;
        mIsLive = in.readByte() != 0;
        mShowSubtitles = in.readByte() != 0;
        mShowSettings = in.readByte() != 0;
        mShowFullscreen = in.readByte() != 0;
        mAutoPlayEnabled = in.readByte() != 0;
        mVideoLoopEnabled = in.readByte() != 0;
        mExpandSpeedOptions = in.readByte() != 0;
        mIsInLinePlayer = in.readByte() != 0;
        mIsScreenReaderActive = in.readByte() != 0;
        mIsFirstPlayback = in.readByte() != 0;
        mCloseFullscreenWhenFinished = in.readByte() != 0;
        mShowFullscreenButton = in.readByte() != 0;
        mIsUserSeeking = in.readByte() != 0;
        mMediaTrackingPixelModel = in.readParcelable(MediaTrackingPixelModel.class.getClassLoader());
        mVideoUrl = in.readString();
        mVideoShareUrl = in.readString();
        mCurrentSubTitleUrl = in.readString();
        mVideoTitle = in.readString();
        mVideoSubTitle = in.readString();
        mVideoTransmissionType = in.readString();
        mPlayerAlreadyStarted = in.readByte() != 0;
        mIsRichMediaBuffering = in.readByte() != 0;
    }


    /**
     * Required by Parcelable so Android can rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<VideoPresenterProperties> CREATOR = new Creator<VideoPresenterProperties>() {
        @Override
        public VideoPresenterProperties createFromParcel(Parcel in) {
            return new VideoPresenterProperties(in);
        }

        @Override
        public VideoPresenterProperties[] newArray(int size) {
            return new VideoPresenterProperties[size];
        }
    };

    /**
     * Zero signals that no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout must mirror the Parcel constructor: int, three longs, a float, the boolean bytes, the
     * tracking parcelable, the strings, then the two late booleans last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSettingsTitleTopSpace);
        dest.writeLong(mStartPosition);
        dest.writeLong(mCurrentPosition);
        dest.writeLong(mDuration);
        dest.writeFloat(mAspectRatio);
        dest.writeByte((byte) (mIsPlaying ? 1 : 0));
        dest.writeByte((byte) (mIsBuffering ? 1 : 0));
        dest.writeByte((byte) (mIsShowControls ? 1 : 0));
        dest.writeByte((byte) (mIsMuted ? 1 : 0));
        dest.writeByte((byte) (mIsInFullScreen ? 1 : 0));
        dest.writeByte((byte) (mIsLive ? 1 : 0));
        dest.writeByte((byte) (mShowSubtitles ? 1 : 0));
        dest.writeByte((byte) (mShowSettings ? 1 : 0));
        dest.writeByte((byte) (mShowFullscreen ? 1 : 0));
        dest.writeByte((byte) (mAutoPlayEnabled ? 1 : 0));
        dest.writeByte((byte) (mVideoLoopEnabled ? 1 : 0));
        dest.writeByte((byte) (mExpandSpeedOptions ? 1 : 0));
        dest.writeByte((byte) (mIsInLinePlayer ? 1 : 0));
        dest.writeByte((byte) (mIsScreenReaderActive ? 1 : 0));
        dest.writeByte((byte) (mIsFirstPlayback ? 1 : 0));
        dest.writeByte((byte) (mCloseFullscreenWhenFinished ? 1 : 0));
        dest.writeByte((byte) (mShowFullscreenButton ? 1 : 0));
        dest.writeByte((byte) (mIsUserSeeking ? 1 : 0));
        dest.writeParcelable(mMediaTrackingPixelModel, flags);
        dest.writeString(mVideoUrl);
        dest.writeString(mVideoShareUrl);
        dest.writeString(mCurrentSubTitleUrl);
        dest.writeString(mVideoTitle);
        dest.writeString(mVideoSubTitle);
        dest.writeString(mVideoTransmissionType);
        dest.writeByte((byte) (mPlayerAlreadyStarted ? 1 : 0));
        dest.writeByte((byte) (mIsRichMediaBuffering ? 1 : 0));
    }

    /**
     * Copies through the source's getters rather than its fields, so derived values are copied
     * too: a source with the screen reader active and controls hidden yields mIsShowControls true,
     * mIsMuted false and mShowSubtitles false here, and a live source copies speed NORMAL whatever
     * it stored.
     */
    public void apply(VideoPresenterProperties preferences) {
        mSettingsTitleTopSpace = preferences.getSettingsTitleTopSpace();
        mStartPosition = preferences.getStartPosition();
        mCurrentPosition = preferences.getCurrentPosition();
        mDuration = preferences.getDuration();
        mAspectRatio = preferences.getAspectRatio();
        mIsPlaying = preferences.getIsPlaying();
        mIsBuffering = preferences.getIsBuffering();
        mIsShowControls = preferences.getShowControls();
        mIsMuted = preferences.getIsMuted();
        mIsInFullScreen = preferences.getInFullScreen();
        mIsLive = preferences.getIsLive();
        mShowSubtitles = preferences.getShowSubtitles();
        mShowSettings = preferences.getShowSettings();
        mShowFullscreen = preferences.getShowFullscreen();
        mAutoPlayEnabled = preferences.getAutoPlayEnabled();
        mVideoLoopEnabled = preferences.getVideoLoopEnabled();
        mExpandSpeedOptions = preferences.getExpandSpeedOptions();
        mIsInLinePlayer = preferences.isInLinePlayer();
        mIsScreenReaderActive = preferences.getIsScreenReaderIsActive();
        mIsFirstPlayback = preferences.isFirstPlayback();
        mPlayBackSpeed = preferences.getPlayBackSpeed();
        mMediaTrackingPixelModel = preferences.getMediaTrackingPixelModel();
        mVideoUrl = preferences.getVideoUrl();
        mCurrentSubTitleUrl = preferences.getCurrentSubTitleUrl();
        mVideoTitle = preferences.getVideoTitle();
        mVideoSubTitle = preferences.getVideoSubTitle();
        mVideoTransmissionType = preferences.getVideoTransmissionType();
        mCloseFullscreenWhenFinished = preferences.getCloseFullscreenWhenFinished();
        mShowFullscreenButton = preferences.isShowFullscreenButton();
        mPlayerAlreadyStarted = preferences.isPlayerAlreadyStarted();
        mIsRichMediaBuffering = preferences.isRichMediaBuffering();
        // Individual fields above were assigned without per-property notifications, so one
        // notifyChange refreshes every binding.
        notifyChange();
    }

    public boolean isRichMediaBuffering() {
        return mIsRichMediaBuffering;
    }

    /**
     * Stores only; no change notification is sent for this flag.
     */
    public void setRichMediaBuffering(boolean richMediaBuffering) {
        mIsRichMediaBuffering = richMediaBuffering;
    }

    public boolean isPlayerAlreadyStarted() {
        return mPlayerAlreadyStarted;
    }

    /**
     * Stores only; no binding notification follows.
     */
    public void setPlayerAlreadyStarted(boolean playerAlreadyStarted) {
        mPlayerAlreadyStarted = playerAlreadyStarted;
    }

    public boolean isUserSeeking() {
        return mIsUserSeeking;
    }

    /**
     * Stores only; no binding notification follows.
     */
    public void setUserSeeking(boolean userSeeking) {
        mIsUserSeeking = userSeeking;
    }

    @Bindable
    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getVideoShareUrl() {
        return mVideoShareUrl;
    }

    public void setVideoShareUrl(String videoShareUrl) {
        mVideoShareUrl = videoShareUrl;
    }

    @Bindable
    public boolean getIsPlaying() {
        return mIsPlaying;
    }

    @Bindable
    public boolean getIsBuffering() {
        return mIsBuffering;
    }

    @Bindable
    public boolean getShowControls() {
        // Example: controls hidden (false) with screen reader active (true) returns true, so
        // controls stay reachable.
        return mIsShowControls || mIsScreenReaderActive;
    }

    @Bindable
    public boolean getIsMuted() {
        // Example: muted true with screen reader active returns false; the stored mute value is
        // kept and reappears once the reader is off.
        return (mIsMuted && !mIsScreenReaderActive);
    }

    @Bindable
    public boolean getInFullScreen() {
        return mIsInFullScreen;
    }

    @Bindable
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    @Bindable
    public long getStartPosition() {
        return mStartPosition;
    }

    @Bindable
    public long getDuration() {
        return mDuration;
    }

    @Bindable
    public boolean getIsLive() {
        return mIsLive;
    }

    @Bindable
    public boolean getShowSubtitles() {
        // Subtitles are reported hidden whenever a screen reader is active, even if requested.
        return mShowSubtitles && !mIsScreenReaderActive;
    }

    @Bindable
    public boolean getVideoLoopEnabled() {
        return mVideoLoopEnabled;
    }

    @Bindable
    public boolean getShowSettings() {
        return mShowSettings;
    }

    @Bindable
    public boolean getAutoPlayEnabled() {
        return mAutoPlayEnabled;
    }

    @Bindable
    public String getCurrentSubTitleUrl() {
        return mCurrentSubTitleUrl;
    }

    @Bindable
    public boolean getExpandSpeedOptions() {
        return mExpandSpeedOptions;
    }

    @Bindable
    public VideoPlaybackSpeed getPlayBackSpeed() {
        // While live, NORMAL is returned; the stored speed is kept and is reported again after
        // setLive(false).
        return getIsLive() ? VideoPlaybackSpeed.NORMAL : mPlayBackSpeed;
    }

    @Bindable
    public int getSettingsTitleTopSpace() {
        return mSettingsTitleTopSpace;
    }

    @Bindable
    public String getVideoTitle() {
        return mVideoTitle;
    }

    @Bindable
    public String getVideoSubTitle() {
        return mVideoSubTitle;
    }

    @Bindable
    public float getControlsAlpha() {
        // Returns 0.4 while settings are open, else 1; setShowSettings also notifies controlsAlpha
        // so this refreshes.
        return mShowSettings ? CONTROL_INACTIVE_ALPHA : 1f;
    }

    @Bindable
    public float getAspectRatio() {
        return mAspectRatio;
    }

    @Bindable
    public boolean getIsScreenReaderIsActive() {
        return mIsScreenReaderActive;
    }

    public String getVideoTransmissionType() {
        return mVideoTransmissionType;
    }

    public boolean isInLinePlayer() {
        return mIsInLinePlayer;
    }

    public boolean getCloseFullscreenWhenFinished() {
        return mCloseFullscreenWhenFinished;
    }

    public void setSettingsTitleTopSpace(int settingsTitleTopSpace) {
        mSettingsTitleTopSpace = settingsTitleTopSpace;
        // BR holds the property ids generated by data binding from the @Bindable getters.
        notifyPropertyChanged(BR.settingsTitleTopSpace);
    }

    public void setCurrentPosition(long currentPosition) {
        Log.d("Constraints", "Current position: " + currentPosition);
        // Clamps only when a positive duration is known. Example: duration 5000, request 6000
        // gives 5000; duration 0, request 6000 keeps 6000.
        mCurrentPosition = mDuration <= 0 || currentPosition <= mDuration ? currentPosition : mDuration;
        notifyPropertyChanged(BR.currentPosition);
        // hasReachedEndPosition derives from position and duration, so it must be refreshed
        // alongside.
        notifyPropertyChanged(BR.hasReachedEndPosition);
    }

    public void setStartPosition(long startPosition) {
        mStartPosition = startPosition;
        notifyPropertyChanged(BR.startPosition);
    }

    public void setDuration(long duration) {
        mDuration = duration;
        notifyPropertyChanged(BR.duration);
        // Changing the duration can flip the end-position result, hence the second notification.
        notifyPropertyChanged(BR.hasReachedEndPosition);
    }

    public void setPlaying(boolean playing) {
        mIsPlaying = playing;
        notifyPropertyChanged(BR.isPlaying);
    }

    public void setBuffering(boolean buffering) {
        mIsBuffering = buffering;
        notifyPropertyChanged(BR.isBuffering);
    }


    public void setShowControls(boolean showControls) {
        notifyPropertyChanged(BR.showControls);
        // The stored value is read later through getShowControls, which also considers the screen
        // reader.
        mIsShowControls = showControls;
    }

    public void setMuted(boolean muted) {
        mIsMuted = muted;
        notifyPropertyChanged(BR.isMuted);
    }

    public void setInFullScreen(boolean inFullScreen) {
        mIsInFullScreen = inFullScreen;
        notifyPropertyChanged(BR.inFullScreen);
    }

    public void setLive(boolean live) {
        mIsLive = live;
        notifyPropertyChanged(BR.isLive);
    }


    public void setShowSubtitles(boolean showSubtitles) {
        mShowSubtitles = showSubtitles;
        notifyPropertyChanged(BR.showSubtitles);
    }

    public void setShowSettings(boolean showSettings) {
        mShowSettings = showSettings;
        // Also notifies controlsAlpha, whose getter depends on this flag.
        notifyPropertyChanged(BR.showSettings);
        notifyPropertyChanged(BR.controlsAlpha);
    }

    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        mAutoPlayEnabled = autoPlayEnabled;
        notifyPropertyChanged(BR.autoPlayEnabled);
    }

    public void setVideoLoopEnabled(boolean loopEnabled) {
        mVideoLoopEnabled = loopEnabled;
        notifyPropertyChanged(BR.videoLoopEnabled);
    }

    public void setExpandSpeedOptions(boolean expandSpeedOptions) {
        mExpandSpeedOptions = expandSpeedOptions;
        notifyPropertyChanged(BR.expandSpeedOptions);
    }

    /**
     * Stored even while live; getPlayBackSpeed still reports NORMAL until the stream is no longer
     * live.
     */
    public void setPlayBackSpeed(VideoPlaybackSpeed playBackSpeed) {
        mPlayBackSpeed = playBackSpeed;
        notifyPropertyChanged(BR.playBackSpeed);
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
        notifyPropertyChanged(BR.videoUrl);
    }


    public void setCurrentSubTitleUrl(String currentSubTitleUrl) {
        mCurrentSubTitleUrl = currentSubTitleUrl;
        notifyPropertyChanged(BR.currentSubTitleUrl);
    }

    public void setVideoTitle(String videoTitle) {
        mVideoTitle = videoTitle;
        notifyPropertyChanged(BR.videoTitle);
    }

    public void setVideoSubTitle(String videoSubTitle) {
        mVideoSubTitle = videoSubTitle;
        notifyPropertyChanged(BR.videoSubTitle);
    }

    /**
     * Notifies showControls, isMuted and showSubtitles, whose getters read this flag, plus
     * autoPlayEnabled.
     */
    public void setScreenReaderActive(boolean screenReaderActive) {
        mIsScreenReaderActive = screenReaderActive;
        notifyPropertyChanged(BR.isScreenReaderIsActive);
        notifyPropertyChanged(BR.showControls);
        notifyPropertyChanged(BR.autoPlayEnabled);
        notifyPropertyChanged(BR.isMuted);
        notifyPropertyChanged(BR.showSubtitles);
    }

    public void setVideoTransmissionType(String videoTransmissionType) {
        // Stores only; the transmission type is not bindable and sends no notification.
        mVideoTransmissionType = videoTransmissionType;
    }

    public void setCloseFullscreenWhenFinished(boolean closeFullscreenWhenFinished) {
        mCloseFullscreenWhenFinished = closeFullscreenWhenFinished;
    }

    /**
     * Uses notifyChange, which refreshes every bound property rather than only the aspect ratio.
     */
    public void setAspectRadio(float aspectRadio) {
        mAspectRatio = aspectRadio;
        notifyChange();
    }

    public void setInLinePlayer(boolean inLinePlayer) {
        // Stores only; no notification is sent.
        mIsInLinePlayer = inLinePlayer;
    }


    /**
     * Null or empty input clears the current subtitle URL; otherwise only the first entry's URL is
     * used, and bindings are notified in both cases.
     */
    public void applySubTitles(@Nullable List<? extends IMediaSubTitle> subTitles) {
        if (subTitles != null && !subTitles.isEmpty()) {
            // only the first subtitle is used
            IMediaSubTitle subTitle = subTitles.get(0);
            mCurrentSubTitleUrl = subTitle.getUrl();
        } else {
            mCurrentSubTitleUrl = null;
        }
        notifyPropertyChanged(BR.currentSubTitleUrl);
    }

    @Bindable
    public boolean getHasReachedEndPosition() {
        // Example: duration 5000 and position 5000 gives true; duration 0 gives false at any
        // position.
        return 0 < mDuration && mCurrentPosition >= mDuration;
    }

    public void onPlaybackEnd() {
        // Goes through setCurrentPosition so end-position bindings fire. With duration 5000 the
        // position becomes 5000 and the end flag true; with duration 0 the position becomes 0 and
        // the flag stays false.
        setCurrentPosition(mDuration);
    }


    public void setTrackingPixel(MediaTrackingPixelModel trackingPixel) {
        // Stores only; the tracking model is parceled and copied by apply but never bound.
        mMediaTrackingPixelModel = trackingPixel;
    }

    public MediaTrackingPixelModel getMediaTrackingPixelModel() {
        return mMediaTrackingPixelModel;
    }

    public boolean isFirstPlayback() {
        return mIsFirstPlayback;
    }

    public void setFirstPlayback(boolean firstPlayback) {
        // Stores only; no binding notification follows.
        mIsFirstPlayback = firstPlayback;
    }

    @Bindable
    public boolean getShowFullscreen() {
        return mShowFullscreen;
    }

    public void setShowFullscreen(boolean showFullscreen) {
        // Controls whether fullscreen is shown, separate from mShowFullscreenButton, which governs
        // the button's visibility.
        this.mShowFullscreen = showFullscreen;
        notifyPropertyChanged(BR.showFullscreen);

    }

    @Bindable
    public boolean isShowFullscreenButton() {
        return mShowFullscreenButton;
    }

    public void setShowFullscreenButton(boolean showFullscreenButton) {
        // Also set by the one-argument constructor; here bindings are notified of the change.
        mShowFullscreenButton = showFullscreenButton;
        notifyPropertyChanged(BR.showFullscreenButton);
    }


}
