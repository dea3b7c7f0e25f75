/*
 * Represents one selectable channel in a list, with an observable active flag, an observable
 * display name and a stream id. create builds items from streams, skipping any stream that lacks
 * an id or a title. onChannelClicked hands the item itself to the event listener supplied by the
 * base class. Instances round-trip through a Parcel.
 */
package de.cyvevia.framework.presenter.models;

import android.databinding.ObservableBoolean;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import de.renvivex.mvplib.presenter.MVPEventRecyclerItem;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.models.IStream;
import de.cyvevia.framework.presenter.events.IChannelItemEvents;

import java.util.ArrayList;
import java.util.List;

public class ChannelPresenter extends MVPEventRecyclerItem<IChannelItemEvents> implements Parcelable {
    public final ObservableBoolean mIsActive;

    public final ObservableString mDisplayName;

    private final String mId;

    /**
     * Every new item starts inactive; the active flag is changed elsewhere through mIsActive.
     */
    private ChannelPresenter(@NonNull String id, @NonNull String displayName) {
        mIsActive = new ObservableBoolean(false);
        mDisplayName = new ObservableString(displayName);
        mId = id;
    }

    /**
     * Reads in the order writeToParcel writes: active flag, display name, then id.
     */
    protected ChannelPresenter(Parcel in) {
        mIsActive = in.readParcelable(ObservableBoolean.class.getClassLoader());
        mDisplayName = in.readParcelable(ObservableString.class.getClassLoader());
        mId = in.readString();
    }

    /**
     * Keeps input order and drops streams whose id or title is null, so each item has both values.
     */
    @NonNull
    public static List<ChannelPresenter> create(@NonNull List<? extends IStream> streams) {
        final List<ChannelPresenter> result = new ArrayList<>();
        for (IStream stream : streams) {
            if(stream.getId() != null && stream.getTitle() != null) {
                result.add(new ChannelPresenter(stream.getId(), stream.getTitle()));
            }
        }
        return result;
    }

    public String getId() {
        return mId;
    }

    public void onChannelClicked() {
        // Passes this item, so the listener can read getId() and toggle mIsActive.
        getEvents().onChannelClicked(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_channel;
    }

    @Override
    public int getItemId() {
        // The binding variable id under which this item is bound into R.layout.item_channel.
        return BR.itemPresenter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor: active flag, display name, id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mIsActive, flags);
        dest.writeParcelable(mDisplayName, flags);
        dest.writeString(mId);
    }

    public static final Creator<ChannelPresenter> CREATOR = new Creator<ChannelPresenter>() {
        @Override
        public ChannelPresenter createFromParcel(Parcel in) {
            return new ChannelPresenter(in);
        }

        @Override
        public ChannelPresenter[] newArray(int size) {
            ChannelPresenter[] channelPresenters = new ChannelPresenter[size];
            for (int i = 0; i < channelPresenters.length; i++) {
                channelPresenters[i] = null;
            }
            return channelPresenters;
        }
    };
}
