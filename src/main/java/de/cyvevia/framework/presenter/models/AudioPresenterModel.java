/*
 * Holds the observable state of an audio player screen for data binding: playback flag, titles,
 * image, progress, navigation flags, content mode, cast and broadcast texts, and whether the mini
 * player is shown. The observable fields and the mini-player flag are written to a Parcel and read
 * back in one fixed order, so writeToParcel and the Parcel constructor must change together.
 * Playback speed is kept as an index into a four-entry speed list. getPlaybackSpeed advances that
 * index cyclically, and setPlaybackSpeed stores it; both notify the two bindable speed properties.
 */
package de.cyvevia.framework.presenter.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Parcel;
import android.os.Parcelable;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;

import java.util.Arrays;
import java.util.List;

public class AudioPresenterModel extends BaseObservable implements Parcelable {
    public static final String PLAY_BACK_SPEED_SYMBOL = "x";

    /**
     * Four string resources, one per entry of PLAY_BACK_SPEED_STATES by position, looked up
     * through getPlayBackSpeedContentDescriptionsValue.
     */
    private static final int[] PLAY_BACK_SPEED_CONTENT_DESCRIPTIONS = {
        R.string.cd_player_playback_speed_normal,
        R.string.cd_player_playback_speed_fast,
        R.string.cd_player_playback_speed_veryfast,
        R.string.cd_player_playback_speed_slow
    };

    /**
     * Index into PLAY_BACK_SPEED_STATES; the initial 0 selects 1.0f. setPlaybackSpeed stores -1
     * for a speed not in the list, and getPlaybackSpeedText would then throw
     * IndexOutOfBoundsException, so only listed speeds may be passed.
     */
    @MVPIncludeToState
    public int mCurrentPlaybackSpeedIndex = 0;
    /**
     * The list order is the cycle getPlaybackSpeed walks: 1.0 → 1.5 → 2.0 → 0.5 → back to 1.0.
     */
    private static final List<Float> PLAY_BACK_SPEED_STATES = Arrays.asList(1.0f, 1.5f,
        2.0f, 0.5f);

    @MVPIncludeToState
    public final ObservableBoolean mIsPlaying;

    @MVPIncludeToState
    public final ObservableString mTitle;

    @MVPIncludeToState
    public final ObservableString mShortTitle;

    @MVPIncludeToState
    public final ObservableString mSubtitle;

    @MVPIncludeToState
    public final ObservableString mDetailText;

    @MVPIncludeToState
    public final ObservableString mImageUrl;

    @MVPIncludeToState
    public final ObservableInt mMaxProgress;

    @MVPIncludeToState
    public final ObservableInt mProgress;

    @MVPIncludeToState
    public final ObservableBoolean mHasPreviousAudio;

    @MVPIncludeToState
    public final ObservableBoolean mHasNextAudio;

    @MVPIncludeToState
    public final ObservableInt mContentMode;

    @MVPIncludeToState
    public final ObservableBoolean mIsTitleListLoading;

    @MVPIncludeToState
    public final ObservableString mCastStateString;

    @MVPIncludeToState
    public final ObservableString mAudioTopLine;

    @MVPIncludeToState
    public final ObservableString mAudioTitle;

    @MVPIncludeToState
    public final ObservableString mBroadcastChannel;

    @MVPIncludeToState
    public final ObservableString mBroadcastDate;

    @MVPIncludeToState
    public final ObservableString mBroadcastDuration;

    @MVPIncludeToState
    public boolean mIsMiniPlayer;

    /**
     * Every observable is created here, before anything can read it. mIsPlaying starts false,
     * mContentMode starts at 5, and the other numbers, flags and strings start at their type
     * defaults.
     */
    public AudioPresenterModel() {
        mIsPlaying = new ObservableBoolean(false);

        mTitle = new ObservableString();
        mShortTitle = new ObservableString();
        mSubtitle = new ObservableString();
        mDetailText = new ObservableString();
        mImageUrl = new ObservableString();
        mMaxProgress = new ObservableInt();
        mProgress = new ObservableInt();
        mHasPreviousAudio = new ObservableBoolean();
        mHasNextAudio = new ObservableBoolean();
        mContentMode = new ObservableInt(5);
        mIsTitleListLoading = new ObservableBoolean();
        mCastStateString = new ObservableString();
        mAudioTopLine = new ObservableString();
        mAudioTitle = new ObservableString();
        mBroadcastChannel = new ObservableString();
        mBroadcastDate = new ObservableString();
        mBroadcastDuration = new ObservableString();
    }

    /**
     * Although declared after the constructor, this initializer runs before any constructor body,
     * so the field is non-null when the Parcel constructor sets it.
     */
    @MVPIncludeToState
    public final ObservableString mPlayListUrlExternal = new ObservableString();

    /**
     * this() first creates the final observables. The values are then read into temporaries and
     * copied in with set(), so bindings keep the same instances. The reads must follow
     * writeToParcel exactly, including the raw byte for mIsMiniPlayer between contentMode and
     * playListUrlExternal; any drift shifts every later field.
     */
    protected AudioPresenterModel(Parcel in) {
        this();

        // read in the order written by writeToParcel
        final ObservableBoolean isPlaying = in.readParcelable(ObservableBoolean.class.getClassLoader());

        final ObservableString title = in.readParcelable(ObservableString.class.getClassLoader());
        final ObservableString shortTitle = in.readParcelable(ObservableString.class.getClassLoader());
        final ObservableString subtitle = in.readParcelable(ObservableString.class.getClassLoader());
        final ObservableString detailText = in.readParcelable(ObservableString.class.getClassLoader());
        final ObservableString imageUrl = in.readParcelable(ObservableString.class.getClassLoader());
        final ObservableString castStateString = in.readParcelable(ObservableString.class.getClassLoader());
        final ObservableString audioTopLine = in.readParcelable(ObservableString.class.getClassLoader());
        final ObservableString audioTitle = in.readParcelable(ObservableString.class.getClassLoader());
        final ObservableInt maxProgress = in.readParcelable(ObservableInt.class.getClassLoader());
        final ObservableInt progress = in.readParcelable(ObservableInt.class.getClassLoader());
        final ObservableBoolean hasPreviousAudio = in.readParcelable(ObservableBoolean.class.getClassLoader());
        final ObservableBoolean hasNextAudio = in.readParcelable(ObservableBoolean.class.getClassLoader());
        final ObservableBoolean isTitleListLoading = in.readParcelable(ObservableBoolean.class.getClassLoader());
        final ObservableInt contentMode = in.readParcelable(ObservableInt.class.getClassLoader());
        // Mirrors writeByte: 1 becomes true, and any nonzero byte counts as true.
        final boolean isMiniPlayer = in.readByte() != 0;
        final ObservableString playListUrlExternal = in.readParcelable(ObservableString.class.getClassLoader());
        final ObservableString broadcastChannel = in.readParcelable(ObservableString.class.getClassLoader());
        final ObservableString broadcastDate = in.readParcelable(ObservableString.class.getClassLoader());
        final ObservableString broadcastDuration = in.readParcelable(ObservableString.class.getClassLoader());

        // Assignment order here does not matter; only the read order above must match the writer.
        mIsPlaying.set(isPlaying.get());

        mTitle.set(title.get());
        mShortTitle.set(shortTitle.get());
        mSubtitle.set(subtitle.get());
        mDetailText.set(detailText.get());
        mImageUrl.set(imageUrl.get());
        mMaxProgress.set(maxProgress.get());
        mProgress.set(progress.get());
        mHasPreviousAudio.set(hasPreviousAudio.get());
        mHasNextAudio.set(hasNextAudio.get());
        mContentMode.set(contentMode.get());
        mCastStateString.set(castStateString.get());
        mIsTitleListLoading.set(isTitleListLoading.get());
        mAudioTitle.set(audioTitle.get());
        mAudioTopLine.set(audioTopLine.get());
        mIsMiniPlayer = isMiniPlayer;
        mPlayListUrlExternal.set(playListUrlExternal.get());
        mBroadcastChannel.set(broadcastChannel.get());
        mBroadcastDate.set(broadcastDate.get());
        mBroadcastDuration.set(broadcastDuration.get());
    }

    @Bindable
    public String getPlaybackSpeedText() { return String.valueOf(PLAY_BACK_SPEED_STATES.get(mCurrentPlaybackSpeedIndex)); }

    @Bindable
    public int getPlaybackSpeedIndex() { return mCurrentPlaybackSpeedIndex; }

    /**
     * indexOf compares with Float.equals, so the value must match a list entry exactly; 1.25f
     * would give -1. Both bindable speed properties are notified so bound views refresh together.
     */
    public void setPlaybackSpeed(float playbackSpeed) {
        mCurrentPlaybackSpeedIndex = PLAY_BACK_SPEED_STATES.indexOf(playbackSpeed);
        notifyPropertyChanged(BR.playbackSpeedIndex);
        notifyPropertyChanged(BR.playbackSpeedText);
    }

    /**
     * Advances to the next speed rather than only reading it, then stores it through
     * setPlaybackSpeed, which fires the notifications. Example: at index 3 (0.5), 3 < 3 is false,
     * so the index wraps to 0 and 1.0 is returned. At index 1, it moves to 2 and returns 2.0.
     */
    public float getPlaybackSpeed() {
        final Float newSpeed;

        final int newPlaybackSpeedIndex = mCurrentPlaybackSpeedIndex < PLAY_BACK_SPEED_STATES.size() -1 ?
            mCurrentPlaybackSpeedIndex + 1 : 0;
        newSpeed = PLAY_BACK_SPEED_STATES.get(newPlaybackSpeedIndex);
        // Passing the Float back through indexOf finds the same index, because the list holds no
        // duplicates.
        setPlaybackSpeed(newSpeed);
        return newSpeed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write in exactly the order the Parcel constructor reads. The mini-player flag goes as a
     * single byte, not as a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mIsPlaying, flags);

        dest.writeParcelable(mTitle, flags);
        dest.writeParcelable(mShortTitle, flags);
        dest.writeParcelable(mSubtitle, flags);
        dest.writeParcelable(mDetailText, flags);
        dest.writeParcelable(mImageUrl, flags);
        dest.writeParcelable(mCastStateString, flags);
        dest.writeParcelable(mAudioTopLine, flags);
        dest.writeParcelable(mAudioTitle,flags);
        dest.writeParcelable(mMaxProgress, flags);
        dest.writeParcelable(mProgress, flags);
        dest.writeParcelable(mHasPreviousAudio, flags);
        dest.writeParcelable(mHasNextAudio, flags);
        dest.writeParcelable(mIsTitleListLoading, flags);
        dest.writeParcelable(mContentMode, flags);
        dest.writeByte(mIsMiniPlayer ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mPlayListUrlExternal, flags);
        dest.writeParcelable(mBroadcastChannel, flags);
        dest.writeParcelable(mBroadcastDate, flags);
        dest.writeParcelable(mBroadcastDuration, flags);
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<AudioPresenterModel> CREATOR = new Creator<AudioPresenterModel>() {
        @Override
        public AudioPresenterModel createFromParcel(Parcel in) {
            return new AudioPresenterModel(in);
        }

        @Override
        public AudioPresenterModel[] newArray(int size) {
            AudioPresenterModel[] audioPresenterModels = new AudioPresenterModel[size];
            for (int i = 0; i < audioPresenterModels.length; i++) {
                audioPresenterModels[i] = null;
            }
            return audioPresenterModels;
        }
    };

    /**
     * Four, the number of speed descriptions.
     */
    public static int getPlayBackSpeedContentDescriptionsLength() {
        return PLAY_BACK_SPEED_CONTENT_DESCRIPTIONS.length;
    }

    /**
     * Returns the resource id at that position, or 0 for any position outside 0..3, such as -1 or
     * 4, instead of throwing.
     */
    public static int getPlayBackSpeedContentDescriptionsValue(int position) {
        if (position >= 0 && position < getPlayBackSpeedContentDescriptionsLength()) {
            return PLAY_BACK_SPEED_CONTENT_DESCRIPTIONS[position];
        }
        return 0;
    }
}
