/*
 * Turns a channel's track list into recycler items, one per track. Each item holds a formatted
 * start time, an image URL, a playing flag and up to six styled text lines: title, label,
 * interpreter, composer, record medium and duration. create walks the tracks and marks a track as
 * playing when it equals the given current track and has not yet ended. With a Context, the
 * private constructor builds the texts, using boolean resources to decide which lines exist and
 * whether each gets a bold label prefix. A Parcel round trip restores the built texts directly,
 * without needing a Context.
 */
package de.cyvevia.framework.presenter.models;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.utils.ObservableSpannableString;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChannelContentPresenter extends MVPRecyclerItem implements Parcelable {
    private static final String TAG = "ChannelContentPresenter";

    /**
     * Placed between the bold label and the value, giving "<label>: <info>".
     */
    private static final String SEPARATOR = ": ";
    private static final String SPACE = " ";
    private static final String TIME_FORMAT = "HH:mm";

    public final ObservableString mTrackTime = new ObservableString();
    public final ObservableString mImageUrl = new ObservableString();

    public final ObservableBoolean mIsCurrentPlaying;

    public final ObservableSpannableString mTitleStringBuilder;

    public final ObservableSpannableString mLabelStringBuilder;

    public final ObservableSpannableString mInterpretStringBuilder;

    public final ObservableSpannableString mComposerStringBuilder;

    public final ObservableSpannableString mRecordMediumStringBuilder;

    public final ObservableSpannableString mDurationStringBuilder;

    /**
     * Without a Context no resources can be read, so the texts become empty strings and every line
     * builder stays null; only the playing flag is set in both branches.
     */
    private ChannelContentPresenter(@Nullable Context context, @NonNull ITrackInfo track,
        boolean playing) {
        mIsCurrentPlaying = new ObservableBoolean(playing);

        if (context != null) {
            // Start time as 24-hour HH:mm in the default locale, then a space and the
            // R.string.clock text, e.g. "14:05 " followed by that string.
            mTrackTime.set(new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format
                (track.getStartTime()).concat(SPACE).concat(context.getString(R.string.clock)));
            mImageUrl.set(track.getImage1x1Small());

            // One switch for label prefixes across all six lines; each line also has its own
            // switch that decides whether it exists at all.
            final boolean shouldDisplayLabels = context.getResources().getBoolean
                (R.bool.should_display_track_labels);

            // Title
            mTitleStringBuilder = new ObservableSpannableString(buildTrackInfo(
                context.getString(R.string.track_info_title),
                track.getTitle(),
                shouldDisplayLabels,
                context.getResources().getBoolean(R.bool.should_display_track_title)
            ));

            // Label
            mLabelStringBuilder = new ObservableSpannableString(buildTrackInfo(
                context.getString(R.string.track_info_label),
                track.getLabel(),
                shouldDisplayLabels,
                context.getResources().getBoolean(R.bool.should_display_track_label)));

            // Interpreter
            mInterpretStringBuilder = new ObservableSpannableString(buildTrackInfo(
                context.getString(R.string.track_info_interpret),
                track.getInterpreter(),
                shouldDisplayLabels,
                context.getResources().getBoolean(R.bool.should_display_track_interpret)));

            // Composer
            mComposerStringBuilder = new ObservableSpannableString(buildTrackInfo(
                context.getString(R.string.track_info_composer),
                track.getComposer(),
                shouldDisplayLabels,
                context.getResources().getBoolean(R.bool.should_display_track_composer)));

            // Record Media
            mRecordMediumStringBuilder = new ObservableSpannableString(buildTrackInfo(
                context.getString(R.string.track_info_record_medium),
                track.getRecordMedia(),
                shouldDisplayLabels,
                context.getResources().getBoolean(R.bool.should_display_track_record_medium)));

            // Duration
            final long duration = track.getDurationInSeconds();
            // Splits the duration into whole minutes and leftover seconds. Example: 125 s gives
            // minutes 2 and seconds 125 − 120 = 5.
            final long minutes = TimeUnit.SECONDS.toMinutes(duration);
            // SECONDS.toSeconds returns the duration unchanged, so this is duration minus the
            // seconds in the whole minutes.
            final long seconds = TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES
                .toSeconds(minutes);
            final String durationInfoText;

            // The lower-than-10-seconds format is used only when there is at least one minute and
            // 1–9 leftover seconds. 125 s (2, 5) takes it; 120 s (2, 0) and 45 s (0, 45) use the
            // normal format.
            if ((minutes > 0) && (seconds < 10) && (seconds > 0)) {
                durationInfoText = context.getString(R.string
                    .track_info_duration_format_lower_then_10_s, minutes, seconds);
            } else {
                durationInfoText = context.getString(R.string.track_info_duration_format,
                    minutes, seconds);
            }
            mDurationStringBuilder = new ObservableSpannableString(buildTrackInfo(
                context.getString(R.string.track_info_duration),
                durationInfoText,
                shouldDisplayLabels, context.getResources().getBoolean(R.bool
                .should_display_track_duration)));

        } else {
            // Null builders mean the lines are absent; writeParcelable and readParcelable carry
            // those nulls through a Parcel.
            mTrackTime.set("");
            mImageUrl.set("");
            mTitleStringBuilder = null;
            mLabelStringBuilder = null;
            mInterpretStringBuilder = null;
            mComposerStringBuilder = null;
            mDurationStringBuilder = null;
            mRecordMediumStringBuilder = null;
        }
    }

    /**
     * Reads in the order writeToParcel writes: the two strings first, and the playing flag fifth,
     * between composer and record medium. Any line may come back null.
     */
    protected ChannelContentPresenter(Parcel in) {
        mTrackTime.set(in.readString());
        mImageUrl.set(in.readString());

        mTitleStringBuilder = in.readParcelable(ObservableSpannableString.class.getClassLoader());
        mLabelStringBuilder = in.readParcelable(ObservableSpannableString.class.getClassLoader());
        mInterpretStringBuilder = in.readParcelable(ObservableSpannableString.class
            .getClassLoader());
        mComposerStringBuilder = in.readParcelable(ObservableSpannableString.class
            .getClassLoader());
        mIsCurrentPlaying = in.readParcelable(ObservableBoolean.class.getClassLoader());
        mRecordMediumStringBuilder = in.readParcelable(ObservableSpannableString.class.getClassLoader());
        mDurationStringBuilder = in.readParcelable(ObservableSpannableString.class.getClassLoader());
    }

    /**
     * Returns null when the line is switched off or info is null or empty, so callers can treat
     * null as "hide". The bold span is set after the separator is appended and ends at
     * label.length(), so only the label is bold, never ": " or the value.
     */
    @Nullable
    private static CharSequence buildTrackInfo(@NonNull String label,
        @Nullable String info, boolean hasLabel, boolean shouldDisplay) {
        if (!shouldDisplay || TextUtils.isEmpty(info)) {
            return null;
        }

        if (hasLabel) {
            final SpannableStringBuilder stringBuilder = new SpannableStringBuilder(label);
            stringBuilder.append(SEPARATOR);
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            stringBuilder.append(info);
            return stringBuilder;
        } else {
            return new SpannableStringBuilder(info);
        }
    }

    /**
     * Keeps the input order, one item per track. The current time is sampled per item. Because &&
     * short-circuits, getEndTime is read only for a track equal to currentTrackInfo. A null
     * currentTrackInfo marks nothing, since equals(null) is false under the equals contract.
     */
    @NonNull
    public static List<ChannelContentPresenter> create(@Nullable Context context,
            @Nullable ITrackInfo currentTrackInfo, @NonNull List<? extends ITrackInfo> trackInfo) {
        final List<ChannelContentPresenter> result = new ArrayList<>(trackInfo.size
            ());
        for (ITrackInfo trackItem : trackInfo) {
            final long currentTime = System.currentTimeMillis();
            final boolean isCurrentTime =
                    trackItem.equals(currentTrackInfo) && (trackItem.getEndTime().getTime() >
                            currentTime);
            if(isCurrentTime) {
                Log.d(TAG, "create: Currently active track: " + trackItem.getTitle());
            }
            result.add(new ChannelContentPresenter(context, trackItem, isCurrentTime));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_channel_content;
    }

    @Override
    public int getItemId() {
        // The binding variable id under which this item is bound into
        // R.layout.item_channel_content.
        return BR.itemPresenter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write in the order the Parcel constructor reads; the playing flag sits between composer
     * and record medium.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTrackTime.get());
        dest.writeString(mImageUrl.get());
        dest.writeParcelable(mTitleStringBuilder, flags);
        dest.writeParcelable(mLabelStringBuilder, flags);
        dest.writeParcelable(mInterpretStringBuilder, flags);
        dest.writeParcelable(mComposerStringBuilder, flags);
        dest.writeParcelable(mIsCurrentPlaying, flags);
        dest.writeParcelable(mRecordMediumStringBuilder, flags);
        dest.writeParcelable(mDurationStringBuilder, flags);
    }

    public static final Creator<ChannelContentPresenter> CREATOR = new Creator<ChannelContentPresenter>() {
        @Override
        public ChannelContentPresenter createFromParcel(Parcel in) {
            return new ChannelContentPresenter(in);
        }

        @Override
        public ChannelContentPresenter[] newArray(int size) {
            ChannelContentPresenter[] channelContentPresenters = new ChannelContentPresenter[size];
            for (int i = 0; i < channelContentPresenters.length; i++) {
                channelContentPresenters[i] = null;
            }
            return channelContentPresenters;
        }
    };
}
