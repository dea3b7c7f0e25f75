/*
 * Turns a media model into the display data of one podcast list row: episode line, formatted
 * broadcast date, title, detail text and a small image URL, plus an alternating row background.
 * Row state, meaning whether detail text is shown and whether the item is playing, lives in
 * observable booleans. A play click goes to the attached IPodCastItemEvents listener, while the
 * detail toggle is handled here. All fields are written to and read back from a Parcel in one
 * fixed order.
 */
package de.cyvevia.framework.presenter.models;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;

import de.renvivex.mvplib.presenter.MVPEventRecyclerItem;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.presenter.events.IPodCastItemEvents;
import de.cyvevia.framework.utils.Constants;
import de.cyvevia.framework.utils.DateTimeHelper;

public class PodCastItemPresenter extends MVPEventRecyclerItem<IPodCastItemEvents> implements Parcelable {
    /**
     * Text values are fixed at construction; each content-derived one may be null when the media
     * model has no content.
     */
    private final String mSophoraId;
    private final String mEpisodeOrder;
    private final String mBroadcastDate;
    private final String mTitle;
    private final String mDetailContent;
    private final String mImageUrl;
    public final ObservableBoolean mDetailContentVisible = new ObservableBoolean(false);
    public final ObservableBoolean mIsCurrentlyPlaying = new ObservableBoolean(false);
    @ColorRes
    private int mBackgroundColorRes;

    /**
     * Reads in the order writeToParcel writes: both flags as bytes, then the color resource, then
     * the six strings. The color is assigned directly, so no property change is raised here.
     */
    protected PodCastItemPresenter(Parcel in) {
        mDetailContentVisible.set(in.readByte() != 0);
        mIsCurrentlyPlaying.set(in.readByte() != 0);
        mBackgroundColorRes = in.readInt();
        mSophoraId = in.readString();
        mEpisodeOrder = in.readString();
        mBroadcastDate = in.readString();
        mTitle = in.readString();
        mDetailContent = in.readString();
        mImageUrl = in.readString();
    }

    public static final Creator<PodCastItemPresenter> CREATOR = new Creator<PodCastItemPresenter>() {
        @Override
        public PodCastItemPresenter createFromParcel(Parcel in) {
            return new PodCastItemPresenter(in);
        }

        @Override
        public PodCastItemPresenter[] newArray(int size) {
            return new PodCastItemPresenter[size];
        }
    };

    public PodCastItemPresenter(@NonNull IMediaModel mediaModel) {
        // Uses position 0, so the row gets the grey background.
        this(mediaModel, 0);
    }

    public PodCastItemPresenter(@NonNull IMediaModel mediaModel, int position) {
        mSophoraId = mediaModel.getSophoraId();
        // Each content-derived value checks getMediaContent for null and falls back to null, so a
        // model without content still yields a presenter with only the id set.
        mEpisodeOrder = mediaModel.getMediaContent() != null ? mediaModel.getMediaContent().getTopLine() : null;
        String displayFormat = "dd.MM.yyyy";
        String originalDateFormat = "yyyy-MM-dd'T'HH:mm:ss";
        // Reformats the start date from a date-time pattern with a literal T into day.month.year
        // for display.
        mBroadcastDate = mediaModel.getMediaContent() != null ? DateTimeHelper.buildDisplayDateString(mediaModel.getMediaContent().getMediaBroadcast().getStartDate(), originalDateFormat, displayFormat) : null;
        mTitle = mediaModel.getMediaContent() != null ? mediaModel.getMediaContent().getTitle() : null;
        mDetailContent = mediaModel.getMediaContent() != null ? mediaModel.getMediaContent().getText() : null;
        // The image URL needs both content and an image object; it is requested at the shared
        // default width.
        mImageUrl = mediaModel.getMediaContent() != null && mediaModel.getMediaContent().getMediaImage() != null ? mediaModel.getMediaContent().getMediaImage().get16x9SmallImageUrl(Constants.DEFAULT_IMAGE_WIDTH) : null;

        setBackgroundColorRes(position);
    }

    public String getSophoraId() {
        return mSophoraId;
    }

    public String getEpisodeOrder() {
        return mEpisodeOrder;
    }

    public String getBroadcastDate() {
        return mBroadcastDate;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDetailContent() {
        return mDetailContent;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    @Bindable
    public int getBackgroundColorRes() {
        return mBackgroundColorRes;
    }

    private void setBackgroundColorRes(int position) {
        // Even positions give grey and odd positions white, so adjacent rows alternate; position 3
        // gives white. A negative odd position leaves a remainder of -1 and also gives white.
        if (position % 2 == 0) {
            mBackgroundColorRes = R.color.pod_cast_background_color_grey;
        } else {
            mBackgroundColorRes = R.color.pod_cast_background_color_white;
        }
        // Tells the binding that the @Bindable background getter changed.
        notifyPropertyChanged(BR.backgroundColorRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pod_cast;
    }

    @Override
    public int getItemId() {
        return BR.itemPresenter;
    }

    public void onPlayClick() {
        // Hands this item to the events listener; no state is changed here.
        getEvents().onPodCastItemPlay(this);
    }

    public void onToggleDetailContentClick() {
        // Flips the flag that controls whether the detail text is shown.
        mDetailContentVisible.set(!mDetailContentVisible.get());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mDetailContentVisible.get() ? 1 : 0));
        dest.writeByte((byte) (mIsCurrentlyPlaying.get() ? 1 : 0));
        dest.writeInt(mBackgroundColorRes);
        dest.writeString(mSophoraId);
        dest.writeString(mEpisodeOrder);
        dest.writeString(mBroadcastDate);
        dest.writeString(mTitle);
        dest.writeString(mDetailContent);
        dest.writeString(mImageUrl);
    }
}
