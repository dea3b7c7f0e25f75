/*
 * Holds the observable state behind a channel view: the channel list, the active channel's
 * position, the content items of a channel and a few display flags, all bound through data
 * binding. populateChannels builds the channel presenters once from a stream list and then marks
 * the active one through findActiveChannel, which also publishes its index in mChannelPosition.
 * addContentPresenters appends content items and, when a resource flag allows, points
 * mScrollToPosition at the item after the one currently playing. All state except
 * mScrollToPosition is written to and rebuilt from a Parcel in one fixed field order.
 */
package de.cyvevia.framework.presenter.models;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.models.IStream;

import java.util.List;

public class ChannelPresenterHelper extends BaseObservable implements Parcelable {

    @MVPIncludeToState
    public final ObservableBoolean mHasTrackInfo = new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableBoolean mShowProgressbar = new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableInt mPlayerVariant = new ObservableInt();
    @MVPIncludeToState
    public final ObservableInt mChannelPosition = new ObservableInt();
    @MVPIncludeToState
    public final ObservableArrayList<ChannelContentPresenter> mChannelContentPresenters = new ObservableArrayList<>();
    @MVPIncludeToState
    public final ObservableArrayList<ChannelPresenter> mChannelPresenters = new ObservableArrayList<>();
    /**
     * Not annotated for state and not written to the parcel, so a restored instance starts again
     * at 0.
     */
    public final ObservableInt mScrollToPosition = new ObservableInt(0);
    private static final String TAG = ChannelPresenter.class.getSimpleName();

    public ChannelPresenterHelper() {

    }

    public void setPlayerVariant(int variant) {
        mPlayerVariant.set(variant);
    }

    /**
     * Reads in exactly the order writeToParcel writes, with the progress bar flag before the track
     * info flag; changing one side alone mixes up the values. Because the fields are final, the
     * read values are copied in with set and addAll.
     */
    protected ChannelPresenterHelper(Parcel in) {
        ObservableBoolean showProgressbar = in.readParcelable(ObservableBoolean.class.getClassLoader());
        ObservableBoolean hasTrackInfo = in.readParcelable(ObservableBoolean.class.getClassLoader());
        ObservableInt playerVariant = in.readParcelable(ObservableInt.class.getClassLoader());
        ObservableInt channelPosition = in.readParcelable(ObservableInt.class.getClassLoader());
        List<ChannelContentPresenter> channelContentPresenters = in.createTypedArrayList(ChannelContentPresenter.CREATOR);
        List<ChannelPresenter> channelPresenters = in.createTypedArrayList(ChannelPresenter.CREATOR);

        this.mHasTrackInfo.set(hasTrackInfo.get());
        this.mPlayerVariant.set(playerVariant.get());
        this.mChannelPosition.set(channelPosition.get());
        this.mShowProgressbar.set(showProgressbar.get());

        this.mChannelContentPresenters.addAll(channelContentPresenters);
        this.mChannelPresenters.addAll(channelPresenters);


    }

    public static final Parcelable.Creator<ChannelPresenterHelper> CREATOR = new Parcelable.Creator<ChannelPresenterHelper>() {
        @Override
        public ChannelPresenterHelper createFromParcel(Parcel in) {
            return new ChannelPresenterHelper(in);
        }

        @Override
        public ChannelPresenterHelper[] newArray(int size) {
            ChannelPresenterHelper[] array = new ChannelPresenterHelper[size];
            for (int i = 0; i < array.length; i++) {
                array[i] = null;
            }
            return array;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Empties only the content items; the channel list, position and flags stay as they are.
     */
    public void clear() {
        mChannelContentPresenters.clear();
    }

    public void populateChannels(@Nullable List<? extends IStream> streamList, @NonNull String defaultChannelSlug) {

        // The channel list is built only once: if it already holds presenters, or the stream list
        // is null, the existing list is kept and only the active channel is looked up again.
        if (mChannelPresenters.isEmpty() && streamList != null) {
            mChannelPresenters.clear();
            mChannelPresenters.addAll(ChannelPresenter.create(streamList));
        }

        findActiveChannel(defaultChannelSlug);
    }

    /**
     * Clears the active flag on every channel and sets it where the id equals the slug. With no
     * match, all channels end inactive and mChannelPosition keeps its old value; with several
     * matches, the last one's index stays.
     */
    public void findActiveChannel(@NonNull String channelSlug) {
        for (ChannelPresenter channelPresenter : mChannelPresenters) {
            channelPresenter.mIsActive.set(false);
            if (channelSlug.equals(channelPresenter.getId())) {
                channelPresenter.mIsActive.set(true);
                mChannelPosition.set(mChannelPresenters.indexOf(channelPresenter));
                // set only notifies when the value changes, so this makes listeners fire even when
                // the active channel sits at the same index as before.
                mChannelPosition.notifyChange();
            }
        }
    }

    public void addContentPresenters(@NonNull List<ChannelContentPresenter> contentPresenters, Context context) {
        mChannelContentPresenters.addAll(contentPresenters);

        if (context == null || !context.getResources().getBoolean(R.bool.show_title_in_maxi_player_in_livestream)) {
            return;
        }

        Log.d(TAG, "addContentPresenters: need to scroll to title after the currently playing...");

        // Picks the first currently playing item that is not the last and targets the next index:
        // with five items and item 2 playing, mScrollToPosition becomes 3. If only the last item
        // is playing, the previous target remains.
        for (int i = 0; i < mChannelContentPresenters.size(); i++) {
            ChannelContentPresenter c = mChannelContentPresenters.get(i);
            if (c.mIsCurrentPlaying.get()) {
                if (i < mChannelContentPresenters.size() - 1) {
                    int index = i + 1;
                    mScrollToPosition.set(index);
                    Log.d(TAG, "addContentPresenters: scrolling to " + mScrollToPosition.get());
                    break;
                }

            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mShowProgressbar, flags);
        dest.writeParcelable(mHasTrackInfo, flags);
        dest.writeParcelable(mPlayerVariant, flags);
        dest.writeParcelable(mChannelPosition, flags);
        dest.writeTypedList(mChannelContentPresenters);
        dest.writeTypedList(mChannelPresenters);
    }
}
