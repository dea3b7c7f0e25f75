/*
 * Holds a video container view's playback and display state across saving and restoring.
 * savePresenterState copies the values from the presenter and its properties, writeToParcel writes
 * them in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. Any field added or moved must therefore change both methods at the same
 * position. Booleans travel as one byte each, 1 or 0, and the nullable card goes last behind a
 * presence byte.
 */
package de.cyvevia.framework.ui.views.states;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;

public class VideoContainerState extends View.BaseSavedState {
    private String mVideoUrl;
    private long mPlayerPosition;
    private long mDuration;
    private boolean mIsPlaying;
    private boolean mIsMuted;
    private boolean mIsShowControls;
    private boolean mIsLive;
    private boolean mIsShowSettings;
    private boolean mHasExpandSpeedOptions;
    private boolean mIsInLinePlayer;
    private boolean mIsFirstPlayback;
    private String mSubtitleUrl;
    private String mTransmissionType;
    private String mVideoTitle;
    private String mVideoSubTitle;
    private float mAspectRatio;
    private MediaTrackingPixelModel mTrackingPixel;
    private boolean mPlayerAlreadyStarted;
    private boolean mIsAutoPlay;
    /**
     * Nullable, unlike the primitive fields, so it is the only field written behind a presence
     * byte.
     */
    private Integer mCard;

    /**
     * Used when saving: every field keeps its Java default (null, 0, false) until
     * savePresenterState fills it, so writing the parcel before that call stores those defaults.
     */
    public VideoContainerState(Parcelable superState) {
        super(superState);
    }

    /**
     * Used on restore through CREATOR; super(parcel) first consumes the parent state, then the
     * fields are read in the same order writeToParcel wrote them, and any mismatch would shift
     * every later read.
     */
    protected VideoContainerState(Parcel parcel) {
        super(parcel);
        mVideoUrl = parcel.readString();
        mPlayerPosition = parcel.readLong();
        mDuration = parcel.readLong();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        mIsPlaying = parcel.readByte() != 0;
        mIsMuted = parcel.readByte() != 0;
        mIsShowControls = parcel.readByte() != 0;
        mIsLive = parcel.readByte() != 0;
        mIsShowSettings = parcel.readByte() != 0;
        mHasExpandSpeedOptions = parcel.readByte() != 0;
        mIsInLinePlayer = parcel.readByte() != 0;
        mIsFirstPlayback = parcel.readByte() != 0;
        mSubtitleUrl = parcel.readString();
        mTransmissionType = parcel.readString();
        mVideoTitle = parcel.readString();
        mVideoSubTitle = parcel.readString();
        mAspectRatio = parcel.readFloat();
        // The class loader of MediaTrackingPixelModel lets the parcel find that class when
        // recreating it; a null written on save comes back as null.
        mTrackingPixel = parcel.readParcelable(MediaTrackingPixelModel.class.getClassLoader());
        mPlayerAlreadyStarted = parcel.readByte() != 0;
        mIsAutoPlay = parcel.readByte() != 0;
        // the card value is only present if the marker byte is set
        mCard = parcel.readByte() != 0 ? parcel.readInt() : null;
    }

    public long getPlayerPosition() {
        return mPlayerPosition;
    }

    public long getDuration() {
        return mDuration;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public boolean isMuted() {
        return mIsMuted;
    }

    public boolean isShowControls() {
        return mIsShowControls;
    }

    public boolean isLive() {
        return mIsLive;
    }

    public boolean isShowSettings() {
        return mIsShowSettings;
    }

    public boolean isHasExpandSpeedOptions() {
        return mHasExpandSpeedOptions;
    }

    public boolean isInLinePlayer() {
        return mIsInLinePlayer;
    }

    public String getSubtitleUrl() {
        return mSubtitleUrl;
    }

    public String getTransmissionType () { return mTransmissionType; }

    public String getVideoTitle() {
        return mVideoTitle;
    }

    public String getVideoSubTitle() {
        return mVideoSubTitle;
    }

    public float getAspectRatio() {
        return mAspectRatio;
    }

    /**
     * The only setter; it changes the playing flag alone and leaves every other value as it was.
     */
    public void setIsPlaying (boolean isPlaying) {
        mIsPlaying = isPlaying;
    }

    public MediaTrackingPixelModel getTrackingPixel() {
        return mTrackingPixel;
    }

    public boolean isFirstPlayback() {
        return mIsFirstPlayback;
    }

    public boolean isAutoPlay() {
        return mIsAutoPlay;
    }

    public boolean isPlayerAlreadyStarted() {
        return mPlayerAlreadyStarted;
    }

    public Integer getCard() {
        return mCard;
    }

    /**
     * Snapshots the presenter: all fields except the card come from its properties object, and the
     * card comes from the presenter itself. Call it before the state is written, or defaults or an
     * older snapshot are saved.
     */
    public void savePresenterState(VideoContainerViewPresenter presenter) {
        VideoPresenterProperties properties = presenter.getProperties();
        mVideoUrl = properties.getVideoUrl();
        mPlayerPosition = properties.getCurrentPosition();
        mDuration = properties.getDuration();
        mIsPlaying = properties.getIsPlaying();
        mIsMuted = properties.getIsMuted();
        mIsShowControls = properties.getShowControls();
        mIsLive = properties.getIsLive();
        mIsShowSettings = properties.getShowSettings();
        mSubtitleUrl = properties.getCurrentSubTitleUrl();
        mHasExpandSpeedOptions = properties.getExpandSpeedOptions();
        mIsInLinePlayer = properties.isInLinePlayer();
        mIsFirstPlayback = properties.isFirstPlayback();
        mTransmissionType = properties.getVideoTransmissionType();
        mVideoTitle = properties.getVideoTitle();
        mVideoSubTitle = properties.getVideoSubTitle();
        mAspectRatio = properties.getAspectRatio();
        mTrackingPixel = properties.getMediaTrackingPixelModel();
        mPlayerAlreadyStarted = properties.isPlayerAlreadyStarted();
        mIsAutoPlay = properties.getAutoPlayEnabled();
        mCard = presenter.getCard();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent state must be written first because the Parcel constructor's super(parcel)
        // reads it before any field.
        super.writeToParcel(out, flags);
        out.writeString(mVideoUrl);
        out.writeLong(mPlayerPosition);
        out.writeLong(mDuration);
        out.writeByte((byte) (mIsPlaying ? 1 : 0));
        out.writeByte((byte) (mIsMuted ? 1 : 0));
        out.writeByte((byte) (mIsShowControls ? 1 : 0));
        out.writeByte((byte) (mIsLive ? 1 : 0));
        out.writeByte((byte) (mIsShowSettings ? 1 : 0));
        out.writeByte((byte) (mHasExpandSpeedOptions ? 1 : 0));
        out.writeByte((byte) (mIsInLinePlayer ? 1 : 0));
        out.writeByte((byte) (mIsFirstPlayback ? 1 : 0));
        out.writeString(mSubtitleUrl);
        out.writeString(mTransmissionType);
        out.writeString(mVideoTitle);
        out.writeString(mVideoSubTitle);
        out.writeFloat(mAspectRatio);
        // flags is passed on so the tracking pixel is written with the same options as this state.
        out.writeParcelable(mTrackingPixel, flags);
        out.writeByte((byte) (mPlayerAlreadyStarted ? 1 : 0));
        out.writeByte((byte) (mIsAutoPlay ? 1 : 0));
        // Example: a card of 3 writes byte 1 then int 3; a null card writes only byte 0, which the
        // Parcel constructor reads as null without reading an int.
        out.writeByte((byte) (mCard != null ? 1 : 0));
        if (mCard != null) {
            out.writeInt(mCard);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors among the contents.
        return 0;
    }

    /**
     * Android looks up this static field named CREATOR to rebuild the state; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<VideoContainerState> CREATOR = new Creator<VideoContainerState>() {
        @Override
        public VideoContainerState createFromParcel(Parcel in) {
            return new VideoContainerState(in);
        }

        @Override
        public VideoContainerState[] newArray(int size) {
            return new VideoContainerState[size];
        }
    };
}
