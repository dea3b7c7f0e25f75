/*
 * Connects an audio player module to data-bound views for live, on-demand and podcast audio, and
 * also handles channel lists, track voting and sharing. A new item goes through setContentModel or
 * restorePlayerState into loadAudioData. There it either fetches the media model in the background
 * or uses the given one, and onSingleAudioLoaded then chooses a handler by content mode (4
 * podcast, 1 live, 0 on-demand). The module reports back through callbacks such as
 * populatePlayerView, setProgress and onTrackInfoChanged, which write into the AudioPresenterModel
 * and ChannelPresenterHelper observables. User actions like controls, channel clicks, votes and
 * share go the other way, into AudioPlayerModule or the data module. setAudioPlayerModule must be
 * called before onPresenterCreated, because setPlayerDimensions already uses the module.
 */
package de.cyvevia.framework.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.renvivex.mvplib.presenter.MVPPresenter;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.enums.PlayerControlType;
import de.cyvevia.framework.events.IVideoPlayerEvents;
import de.cyvevia.framework.logic.AudioPlayerState;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.PlayerProperties;
import de.cyvevia.framework.logic.interfaces.IScreenOnEvents;
import de.cyvevia.framework.logic.models.MediaModel;
import de.cyvevia.framework.models.IStream;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.models.media.IVoteResult;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.ISharingModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.presenter.events.IChannelItemEvents;
import de.cyvevia.framework.presenter.events.IPlayerEvents;
import de.cyvevia.framework.presenter.events.IPlayerOpenCloseEvents;
import de.cyvevia.framework.presenter.events.IPodCastItemEvents;
import de.cyvevia.framework.presenter.events.ITrackListChangedEvent;
import de.cyvevia.framework.presenter.models.AudioPresenterModel;
import de.cyvevia.framework.presenter.models.ChannelContentPresenter;
import de.cyvevia.framework.presenter.models.ChannelPresenter;
import de.cyvevia.framework.presenter.models.ChannelPresenterHelper;
import de.cyvevia.framework.presenter.models.PodCastItemPresenter;
import de.cyvevia.framework.receivers.HeadphonesIntendReceiver;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.fragments.ChartsFragment;
import de.cyvevia.framework.util.ConnectivityHelper;
import de.cyvevia.framework.utils.ChannelHelper;
import de.cyvevia.framework.utils.Constants;
import de.cyvevia.framework.utils.DialogHelper;
import de.cyvevia.framework.utils.ILiveStreamProgressCallback;
import de.cyvevia.framework.utils.ImageUtils;
import de.cyvevia.framework.utils.LiveStreamProgressHelper;
import de.cyvevia.framework.utils.PlayerVariantHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the callback target for player, podcast-item, channel-item, live-progress, screen-on,
 * track-list and video events, so one instance holds every player view state shared by those
 * callbacks.
 */
public class PlayerPresenter extends MVPPresenter implements IPlayerEvents, IPodCastItemEvents, IChannelItemEvents,
        ILiveStreamProgressCallback, IScreenOnEvents, ITrackListChangedEvent, IVideoPlayerEvents {

    // Constants
    private static final String TAG = "PlayerPresenter";
    /**
     * Public, static and mutable, so every instance shares it; setPlayerDimensions overwrites it
     * from a dimension resource when that resource is nonzero, otherwise it keeps 9/16 = 0.5625.
     * It divides heights into widths in getLeftColumnWidth and sizes the image in
     * updateMaxToolBarHeight.
     */
    public static float HEIGHT_TO_WIDTH_ASPECT_RATIO_16_TO_9 = 9.0f / 16.0f;
    private static final String ERROR_INJECTING_TRACKING = "error injecting tracking module";
    private static final String ERROR_INJECTING_SHARING = "error injecting sharing module";
    /**
     * Task ids for doInBackground; loadAudioData cancels LOAD_AUDIO_TASK with destroyLoader before
     * it starts a new audio load.
     */
    private static final int LOAD_AUDIO_TASK = 0;
    private static final int LOAD_PLAY_LIST_TASK = 1;

    private static final int POST_VOTE_TASK = 2;
    /**
     * Tracking type is the content value followed directly by the player size value, so a podcast
     * loaded in the small player is tracked as "podcastmini".
     */
    private static final String TRACKING_TYPE_VALUE_LIVESTREAM = "livestream";
    private static final String TRACKING_TYPE_VALUE_PODCAST = "podcast";
    private static final String TRACKING_TYPE_VALUE_ONDEMAND = "ondemand";
    private static final String TRACKING_TYPE_PLAYER_MINI = "mini";
    private static final String TRACKING_TYPE_PLAYER_MAXI = "maxi";
    /**
     * Fixed channel id that onVoteClicked sends with every vote request.
     */
    private final String CHANNEL_ID = "3";
    // ViewModels
    @MVPIncludeToState
    public final ObservableField<AudioPresenterModel> mAudioPresenterModel = new ObservableField<>(
            new AudioPresenterModel());
    /**
     * Holds the channel strip and track list shown for live audio; it is cleared, filled and
     * searched for the active channel from many callbacks below.
     */
    @MVPIncludeToState
    public final ObservableField<ChannelPresenterHelper> mChannelPresenterHelper = new ObservableField<>(
            new ChannelPresenterHelper());
    // renders the top view according to visible state height:
    @MVPIncludeToState
    public final ObservableFloat mCollapsingToolbarHeight = new ObservableFloat(0f);
    // renders the maximum possible height in maxi state player:
    @MVPIncludeToState
    public final ObservableFloat mMaxCollapsingToolbarHeight = new ObservableFloat(0f);
    /**
     * Landscape column widths: left comes from getLeftColumnWidth, right is the screen width minus
     * left, both set in setPlayerDimensions.
     */
    public final ObservableFloat mLeftBarWidth = new ObservableFloat();
    public final ObservableFloat mRightBarWidth = new ObservableFloat();
    @MVPIncludeToState
    public final ObservableBoolean mIsAdditionalPodCastsButtonClicked = new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableBoolean mDemandPlayerVisible = new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableBoolean mIsAdditionalPodCastMediaModelsLoaded = new ObservableBoolean(false);
    @MVPIncludeToState
    public final ObservableBoolean mIsPlayerBuffering = new ObservableBoolean(false);
    /**
     * Podcast episode rows; onPodCastAudioLoaded replaces them with the single loaded episode, and
     * populatePodCastPlayList later swaps in the full container list.
     */
    @MVPIncludeToState
    public final ObservableArrayList<PodCastItemPresenter> mPodCastItems = new ObservableArrayList<>();
    @MVPIncludeToState
    public final ObservableFloat mPlayerControlAlpha = new ObservableFloat();
    /**
     * Last station track received in onTrackInfoChanged; used to detect a new title, to rebuild
     * the track list and as the vote target.
     */
    public final ObservableField<ITrackInfo> mCurrentTrack = new ObservableField<>();
    /**
     * True when the current track's title id equals the last title id the data module recorded as
     * voted up; the next field does the same for down votes.
     */
    public final ObservableBoolean mVotedUpCurrentTrack = new ObservableBoolean(false);
    public final ObservableBoolean mVotedDownCurrentTrack = new ObservableBoolean(false);
    /**
     * Set while a vote request is in flight so onVoteClicked rejects a second vote until
     * handleVoteResult or handleVoteError clears it.
     */
    public final ObservableBoolean mVoteInProgress = new ObservableBoolean(false);
    @MVPIncludeToState
    public ObservableString mAudioDownLoadURL = new ObservableString();
    @MVPIncludeToState
    public ObservableString mAudioChannel = new ObservableString();
    @MVPIncludeToState
    public ObservableBoolean mIsLiveStream = new ObservableBoolean(true);
    /**
     * True while the module holds a non-null live stream scheme, that is, a live stream is
     * available to return to.
     */
    @MVPIncludeToState
    public ObservableBoolean mIsLiveActive = new ObservableBoolean(false);
    public ObservableFloat mOffset = new ObservableFloat(0f);
    public ObservableInt mOnDemandInfoLayoutVariant = new ObservableInt();
    public FragmentManager mChildFragmentManager;
    // Module
    public AudioPlayerModule mAudioPlayerModule;
    // Injected Data
    @MVPInject
    private IDataModule mDataModule;
    @MVPInject
    private ITrackingModule mTrackingModule;
    @MVPInject
    private PlayerVariantHelper mPlayerVariantHelper;
    @Nullable
    private LiveStreamProgressHelper mLiveStreamProgressHelper;
    /**
     * Exactly one of these three flags is set by the audioContent* and audioLive methods after a
     * load; shareContent picks the share format from them.
     */
    @MVPIncludeToState
    private boolean mLive;
    @MVPIncludeToState
    private boolean mOnDemand;
    @MVPIncludeToState
    private boolean mPodCast;
    /**
     * Playlist web URL of the last loaded item, also copied into mPlayListUrlExternal;
     * sharePodCastInformation falls back to the model's HTML URL when it is empty.
     */
    @Nullable
    private String mPlayListUrl;
    private String mHighQuality;
    private String mPlayListChannel;
    @MVPIncludeToState
    private boolean mIsSeekBarInTouchMode;
    /**
     * Container id of the podcast list last requested; a different container on the next podcast
     * load resets the additional-list flags.
     */
    @MVPIncludeToState
    private String mCurrentSophoraContainerId;
    /**
     * Kept in saved state so the automatic expand in onResume happens at most once, even across
     * restores.
     */
    @MVPIncludeToState
    private boolean mModeInitialized = false;
    /**
     * Sharing and tracking are injected through separate delegates so a failed injection of either
     * leaves only that module null.
     */
    private ShareInjectDelegate mShareInjectDelegate = new ShareInjectDelegate();
    private TrackingInjectDelegate mTrackingInjectDelegate = new TrackingInjectDelegate();
    /**
     * Mirrors whether the module's current audio is live; onClose resets it to true.
     */
    @MVPIncludeToState
    private Boolean mLivePlayerFirst = true;
    @SuppressWarnings("squid:S1948")
    @Nullable
    public List<? extends IMediaModel> mAdditionalPodCastMediaModels = new ArrayList<>();
    @SuppressWarnings("squid:S1450")
    private MVPEventEmitter<IPlayerOpenCloseEvents> mPlayerOpenCloseEventsMVPEventEmitter = MVPEventEmitter.create(
            IPlayerOpenCloseEvents.class);
    /**
     * Half the difference between the live and normal peek heights; for example, 120px and 80px
     * give 20px.
     */
    public ObservableFloat mTranslationForDifferentMaxAndMiniPlayerSizes = new ObservableFloat();
    @NonNull
    private Activity mActivity;
    /**
     * Set by loadAudioData when the content mode changes, consumed and cleared by
     * populatePlayerView to recompute dimensions once.
     */
    private boolean mContentModeChanged = false;
    /**
     * Registered for ACTION_AUDIO_BECOMING_NOISY in onPresenterCreated and unregistered in
     * onDestroy.
     */
    private HeadphonesIntendReceiver mHeadphonesIntendReceiver = new HeadphonesIntendReceiver();
    /**
     * Drives the vote UI: set when a new votable track arrives, cleared by the timer shortly
     * before that track ends.
     */
    public ObservableBoolean mIsVotable = new ObservableBoolean();
    Context mContext;

    /**
     * Copy of the last loaded media model, kept in saved state; sharing reads its URL and tracking
     * data.
     */
    @MVPIncludeToState
    private MediaModel mMediaModel;
    private IMediaContent mIMediaContent;

    private IVotingEvents mVotingEvents;

    /**
     * The audio player module is not passed here; setAudioPlayerModule must supply it before the
     * presenter is created or started.
     */
    public PlayerPresenter(@NonNull Activity pActivity, IVotingEvents pVotingEvents) {
        mActivity = pActivity;
        mVotingEvents = pVotingEvents;
    }

    @Bindable
    public ObservableField<MediaScheme> getLiveStreamScheme() {
        return mAudioPlayerModule.getLiveStreamScheme();
    }

    @Override
    @SuppressWarnings({"squid:S2696"})
    protected void onPresenterCreated() {
        super.onPresenterCreated();

        mContext = getContext();

        if (mContext != null) {
            // Must run before setPlayerDimensions, which reads the injected mPlayerVariantHelper,
            // and before any load uses mDataModule.
            MVPInjector.inject(mContext, this);

            mLiveStreamProgressHelper = new LiveStreamProgressHelper(mContext);
            mShareInjectDelegate.inject(mContext);
            mTrackingInjectDelegate.inject(mContext);

            // Runs before setPlayerDimensions, so it uses whatever ratio the static field holds at
            // this point.
            updateMaxToolBarHeight();

            // Maps resource value 1 to layout variant 1; 0 and any other value give variant 0.
            switch (mContext.getResources().getInteger(R.integer.audio_player_on_demand_info_variant)) {
                case 0:
                    mOnDemandInfoLayoutVariant.set(0);
                    break;
                case 1:
                    mOnDemandInfoLayoutVariant.set(1);
                    break;
                default:
                    mOnDemandInfoLayoutVariant.set(0);
            }
            setPlayerDimensions();

            mVotingEvents.setPlayerPeakHeightExpanded();

            // Receives the system broadcast sent when audio output is about to become noisy, such
            // as headphones being unplugged.
            mContext.registerReceiver(mHeadphonesIntendReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        }
    }

    @Override
    public void onVideoOpen() {
        if (mAudioPlayerModule.getPlayerBackgroundService().getMediaSession() != null) {
            mAudioPlayerModule.getPlayerBackgroundService().getMediaSession().setActive(false);
        }
    }

    @Override
    public void onVideoClose() {
        if (mAudioPlayerModule.getPlayerBackgroundService().getMediaSession() != null) {
            mAudioPlayerModule.getPlayerBackgroundService().getMediaSession().setActive(true);
        }
    }

    /**
     * Computes the mini/maxi translation, the aspect ratio and the landscape column widths, then
     * syncs the player variant into the channel helper. It is also rerun from populatePlayerView
     * after a content mode change, because the peek height depends on the mode.
     */
    private void setPlayerDimensions() {

        Context context = getContext();

        if (context == null) {
            return;
        }

        float miniPlayerPeekHeight = context.getResources().getDimension(R.dimen.player_peek_height_expanded_live_stream) -
                context.getResources().getDimension(R.dimen.player_peek_height_expanded);
        miniPlayerPeekHeight /= 2f;
        mTranslationForDifferentMaxAndMiniPlayerSizes.set(miniPlayerPeekHeight);

        Resources resources = context.getResources();
        TypedValue typedValue = new TypedValue();
        resources.getValue(R.dimen.height_to_width_aspect_ratio_16_to_9, typedValue, true);

        // A zero float from the resource keeps the current ratio, which also prevents a division
        // by zero in getLeftColumnWidth.
        if (typedValue.getFloat() != 0) {
            HEIGHT_TO_WIDTH_ASPECT_RATIO_16_TO_9 = typedValue.getFloat();
        }

        mLeftBarWidth.set(getLeftColumnWidth(resources));
        mRightBarWidth.set(resources.getDisplayMetrics().widthPixels - mLeftBarWidth.get());

        // The open-on-start check is done only for a fresh presenter, not when state is being
        // restored.
        if (!isRestored()) {
            mAudioPlayerModule.checkOpenPlayerOnStart();
        }

        ChannelPresenterHelper channelPresenterHelper = this.mChannelPresenterHelper.get();
        if (channelPresenterHelper != null) {
            channelPresenterHelper.setPlayerVariant(mPlayerVariantHelper.getPlayerVariant());
        }
    }

    /**
     * Width of the landscape image column, fit to 16:9 within the height left under the recycler
     * and peek bar, capped so the right panel keeps its minimum width. For example, a 1920x1080
     * screen with a 100px recycler and 80px peek leaves 900px height and a 1600px width; with a
     * 400px panel minimum the cap is 1520, so 1520 is returned.
     */
    private float getLeftColumnWidth(@NonNull Resources pResources) {
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();
        if (audioPresenterModel == null) {
            return 0.0f;
        }

        int windowWidth = pResources.getDisplayMetrics().widthPixels;
        float peakHeight;
        // Content modes 1 and 5 use the taller live-stream peek height; all other modes use the
        // normal one.
        if (audioPresenterModel.mContentMode.get() != 1 && audioPresenterModel.mContentMode.get() != 5) {
            peakHeight = pResources.getDimension(R.dimen.player_peek_height_expanded);
        } else {
            peakHeight = pResources.getDimension(R.dimen.player_peek_height_expanded_live_stream);
        }
        float leftColumnHeight = pResources.getDisplayMetrics().heightPixels
                - pResources.getDimension(R.dimen.landscape_snapped_recycler)
                - peakHeight;

        float snapShotNewWidth = leftColumnHeight / HEIGHT_TO_WIDTH_ASPECT_RATIO_16_TO_9;

        if (snapShotNewWidth < (windowWidth - pResources.getDimension(R.dimen.landscape_audio_right_panel_min_width))) {
            return leftColumnHeight / HEIGHT_TO_WIDTH_ASPECT_RATIO_16_TO_9;
        } else {
            return windowWidth - pResources.getDimension(R.dimen.landscape_audio_right_panel_min_width);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Context context = getContext();
        if (context != null) {
            getContext().getResources().getBoolean(R.bool.live_stream_auto_start_on_app_start);
        }

        // Lets the module re-check for audio that is already playing each time the presenter
        // starts.
        mAudioPlayerModule.checkForPlayingAudio();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Buffering is read from the module's current state on each resume rather than relying
        // only on the onPlayerBuffering and onPlayerReady callbacks.
        mIsPlayerBuffering.set(mAudioPlayerModule.getAudioPlayerState() == AudioPlayerState.STATE_BUFFERING);

        if (!mModeInitialized) {
            if (getContext() != null) {
                boolean openPlayerAsMaxi = getContext().getResources().getBoolean(R.bool.open_player_as_maxi);
                // The expand happens only if the resource asks for it and the toolbar is still
                // collapsed; it is delayed by PLAYER_ANIMATION_DELAY.
                if (openPlayerAsMaxi && mCollapsingToolbarHeight.get() == 0.0f) {
                    mModeInitialized = true;
                    new Handler().postDelayed(this::expandPlayer, Constants.PLAYER_ANIMATION_DELAY);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopped and nulled so later onTrackInfoChanged and onTrackInfoFailure calls skip
        // progress updates.
        if (mLiveStreamProgressHelper != null) {
            mLiveStreamProgressHelper.stop();
            mLiveStreamProgressHelper = null;
        }

        mContext.unregisterReceiver(mHeadphonesIntendReceiver);
    }

    /**
     * Prepares the presenter for a new scheme and decides whether the model needs fetching. It
     * updates the live-active flag, resets the view when data is missing, records the mode change,
     * shows the title-list loading state and, for live, the stored channels. It then either
     * handles the given model directly or loads it by id in the background. A null model always
     * triggers a fetch.
     */
    private void loadAudioData(@NonNull MediaScheme pMediaScheme, @Nullable IMediaModel pMediaModel) {
        final AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();

        if (mAudioPlayerModule.getLiveStreamScheme() != null) {
            mIsLiveActive.set(mAudioPlayerModule.getLiveStreamScheme().get() != null);
        } else {
            mIsLiveActive.set(false);
        }

        // Clears channels, progress and all text and image fields before new content arrives.
        if (pMediaModel == null || audioPresenterModel == null) {
            resetAudio();
        }

        if (audioPresenterModel != null) {
            int contentMode = audioPresenterModel.mContentMode.get();

            // Mode 5 as the previous mode never counts as a change; for example, going from 0 to 1
            // sets the flag, while going from 5 to 1 does not.
            if (contentMode != 5 && contentMode != pMediaScheme.getContentMode()) {
                mContentModeChanged = true;
            }
        }

        if (audioPresenterModel != null) {
            audioPresenterModel.mIsTitleListLoading.set(true);
            audioPresenterModel.mContentMode.set(pMediaScheme.getContentMode());
        }

        String currentId = pMediaScheme.getContentId();

        // When a model is given and the module has already started, nothing is reloaded and only
        // the progress bar visibility is updated.
        if (pMediaModel == null || !mAudioPlayerModule.isWasAlreadyStarted()) {
            // Cancels any earlier audio load so its result cannot arrive after the new loading id
            // is set.
            destroyLoader(LOAD_AUDIO_TASK);
            mAudioPlayerModule.setCurrentLoadingId(currentId);

            if (1 == pMediaScheme.getContentMode()) {
                List<? extends IStream> streams = loadStoredChannels();
                ChannelPresenterHelper channelPresenterHelper = this.mChannelPresenterHelper.get();
                // Channels are populated only when ChannelHelper decides the stored streams should
                // be shown for this id.
                if (channelPresenterHelper != null && ChannelHelper.showChannels(streams, currentId)) {
                    channelPresenterHelper.populateChannels(streams, currentId);
                }
            }

            // This reduces to "not live and a model is given": such a model is used as is, without
            // tracking or module notification. Live content is always fetched again, as is any
            // request without a model.
            if (1 != pMediaScheme.getContentMode()
                    && (1 == pMediaScheme.getContentMode() || pMediaModel != null)) {
                onSingleAudioLoaded(pMediaScheme, pMediaModel, false);
            } else {
                // Fetches by the module's current loading id rather than the scheme, then calls
                // onSingleAudioLoaded with tracking and notification enabled.
                doInBackground(LOAD_AUDIO_TASK, () -> mDataModule.getMediaLogic()
                        .getAudioModel(mAudioPlayerModule.getCurrentLoadingId()))
                        .addOnSuccess(pIMediaModel -> onSingleAudioLoaded(pMediaScheme, pIMediaModel, true)).addOnError(pThrowable -> {
                    Log.e(TAG, "loadAudioData: Failed because of " + pThrowable.getMessage() + ": " + Log.getStackTraceString(pThrowable));
                    // A failed fetch clears the loading id and shows a retry/close dialog.
                    handleError(pMediaScheme);
                }).execute();
            }
        }

        setLiveStreamProgressVisibility();
    }

    private List<? extends IStream> loadStoredChannels() {
        return mDataModule.getConfigLogic().getConfig(getContext(), false).getStreams();
    }

    /**
     * Rebuilds the view from persisted player properties; nothing happens when no scheme was
     * saved.
     */
    @Override
    public void restorePlayerState(@NonNull PlayerProperties pPlayerProperties, @NonNull IMediaModel pMediaModel, @Nullable MediaScheme
            pMediaScheme) {
        if (pMediaScheme != null) {
            loadAudioData(pMediaScheme, pMediaModel);
            mAudioPlayerModule.onAudioModelChanged(pMediaModel);

            // propagate only onDemand data...
            if (!mAudioPlayerModule.isLiveStreamAudio()) {
                populatePlayerView(pMediaModel);
            }

            mIsLiveActive.set(mAudioPlayerModule.getLiveStreamScheme() != null && mAudioPlayerModule.getLiveStreamScheme().get() != null);
            mIsLiveStream.set(mAudioPlayerModule.isLiveStreamAudio());
            mLivePlayerFirst = mAudioPlayerModule.isLiveStreamAudio();

            // Deferred to a later message on this thread's looper, after the synchronous work
            // above has finished.
            new Handler().post(() -> {
                ChannelPresenterHelper channelPresenterHelper = this.mChannelPresenterHelper.get();
                if (channelPresenterHelper != null) {
                    channelPresenterHelper.findActiveChannel(pMediaModel.getSophoraId());
                }
            });

            AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();
            if (audioPresenterModel != null) {
                audioPresenterModel.setPlaybackSpeed(pPlayerProperties.getPlaySpeed());
                audioPresenterModel.mIsPlaying.set(pPlayerProperties.isPlaying());
            }
        }
    }

    @Override
    public void setPause(PlayerProperties pPlayerProperties) {
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mIsPlaying.set(!pPlayerProperties.isPlaying());
        }
    }

    /**
     * Clears channel presenters, stops live progress and nulls every displayed text, image and
     * broadcast field; progress goes to 0 of 0.
     */
    private void resetAudio() {
        ChannelPresenterHelper channelPresenterHelper = this.mChannelPresenterHelper.get();
        if (channelPresenterHelper != null) {
            channelPresenterHelper.clear();
        }

        if (mLiveStreamProgressHelper != null) {
            mLiveStreamProgressHelper.stop();
        }
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mMaxProgress.set(0);
            audioPresenterModel.mProgress.set(0);
            audioPresenterModel.mAudioTopLine.set(null);
            audioPresenterModel.mAudioTitle.set(null);
            audioPresenterModel.mDetailText.set(null);
            audioPresenterModel.mImageUrl.set(null);
            audioPresenterModel.mBroadcastChannel.set(null);
            audioPresenterModel.mBroadcastDate.set(null);
            audioPresenterModel.mBroadcastDuration.set(null);
        }
    }

    /**
     * Chooses a handler by content mode: 4 podcast, 1 live, 0 on-demand. Any other mode sets no
     * mode flag and tracks an empty content type, so the tracked type becomes only "mini" or
     * "maxi". Tracking and module notification happen only for background-loaded models.
     */
    private void onSingleAudioLoaded(@NonNull MediaScheme pMediaScheme, @NonNull IMediaModel pMediaModel, boolean doTrackingAndNotify) {
        String contentType = "";

        if (4 == pMediaScheme.getContentMode()) {
            onPodCastAudioLoaded(pMediaScheme, pMediaModel);
            audioContentPodCast(pMediaModel);
            contentType = TRACKING_TYPE_VALUE_PODCAST;
        } else if (1 == pMediaScheme.getContentMode()) {
            // Throws a NullPointerException if the channel helper observable is empty.
            Objects.requireNonNull(mChannelPresenterHelper.get()).findActiveChannel(pMediaModel.getSophoraId());
            audioLive(pMediaModel);
            contentType = TRACKING_TYPE_VALUE_LIVESTREAM;
        } else if (pMediaScheme.getContentMode() == 0) {
            audioContentOnDemand(pMediaModel);
            contentType = TRACKING_TYPE_VALUE_ONDEMAND;
        }

        if (doTrackingAndNotify) {
            trackAudioLoaded(pMediaModel, contentType);
            mAudioPlayerModule.onAudioLoaded(pMediaModel);
        }
    }

    /**
     * Makes podcast the only active mode, then copies the playlist URL, short title and
     * high-quality stream URL into the observable fields that sharing and download use. The
     * MediaModel copy is kept for sharing and share tracking.
     */
    private void audioContentPodCast(IMediaModel pMediaModel) {
        mPodCast = true;
        mLive = false;
        mOnDemand = false;
        mPlayListUrl = pMediaModel.getMediaContent().getPlayListHtmlUrl();
        Objects.requireNonNull(mAudioPresenterModel.get()).mPlayListUrlExternal.set(mPlayListUrl);
        mPlayListChannel = pMediaModel.getMediaContent().getShortTitle();
        mMediaModel = new MediaModel(pMediaModel);
        mIMediaContent = mMediaModel.getMediaContent();
        mHighQuality = mIMediaContent.getMediaStreams().getHighQualityUrl();
        mAudioDownLoadURL.set(mHighQuality);
        mAudioChannel.set(mPlayListChannel);
    }

    /**
     * Same copying as audioContentPodCast, with live as the only active mode.
     */
    private void audioLive(IMediaModel pMediaModel) {
        mPodCast = false;
        mLive = true;
        mOnDemand = false;
        mPlayListUrl = pMediaModel.getMediaContent().getPlayListHtmlUrl();
        Objects.requireNonNull(mAudioPresenterModel.get()).mPlayListUrlExternal.set(mPlayListUrl);
        mPlayListChannel = pMediaModel.getMediaContent().getShortTitle();
        mMediaModel = new MediaModel(pMediaModel);
        mIMediaContent = mMediaModel.getMediaContent();
        mHighQuality = mIMediaContent.getMediaStreams().getHighQualityUrl();
        mAudioDownLoadURL.set(mHighQuality);
        mAudioChannel.set(mPlayListChannel);
    }

    /**
     * Same copying as audioContentPodCast, with on-demand as the only active mode.
     */
    private void audioContentOnDemand(IMediaModel pMediaModel) {
        mPodCast = false;
        mLive = false;
        mOnDemand = true;
        mPlayListUrl = pMediaModel.getMediaContent().getPlayListHtmlUrl();
        Objects.requireNonNull(mAudioPresenterModel.get()).mPlayListUrlExternal.set(mPlayListUrl);
        mPlayListChannel = pMediaModel.getMediaContent().getShortTitle();
        mMediaModel = new MediaModel(pMediaModel);
        mIMediaContent = mMediaModel.getMediaContent();
        mHighQuality = mIMediaContent.getMediaStreams().getHighQualityUrl();
        mAudioDownLoadURL.set(mHighQuality);
        mAudioChannel.set(mPlayListChannel);
    }

    /**
     * Shows the loaded episode alone, marked as playing, right away, then requests the full
     * container list when the scheme carries a container id. The additional-list flags are reset
     * when the cached list is null or the container differs from the previous one.
     */
    private void onPodCastAudioLoaded(@NonNull MediaScheme pMediaScheme, @NonNull IMediaModel pMediaModel) {

        mPodCastItems.clear();

        PodCastItemPresenter podCastItemPresenter = new PodCastItemPresenter(pMediaModel);
        mPodCastItems.add(podCastItemPresenter);
        podCastItemPresenter.mIsCurrentlyPlaying.set(true);

        if (mAdditionalPodCastMediaModels == null ||
                (!TextUtils.isEmpty(mCurrentSophoraContainerId) &&
                        !mCurrentSophoraContainerId.equals(pMediaScheme.getContentContainerId()))) {
            mIsAdditionalPodCastsButtonClicked.set(false);
            mIsAdditionalPodCastMediaModelsLoaded.set(false);
        }

        String containerId = pMediaScheme.getContentContainerId();
        if (!TextUtils.isEmpty(containerId)) {
            mCurrentSophoraContainerId = containerId;
            loadPodCastList();
        }
    }

    /**
     * Sends one AUDIO_PLAYER_LOAD tracking event with the media's tracking data plus a ".type"
     * entry; nothing is sent if the presenter model is missing.
     */
    private void trackAudioLoaded(@NonNull IMediaModel pMediaModelToTrack, @NonNull String pContentType) {
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();

        if (audioPresenterModel != null) {
            Map<String, String> trackingDataMap = new HashMap<>();

            String trackingType = pContentType + (audioPresenterModel.mIsMiniPlayer ? TRACKING_TYPE_PLAYER_MINI : TRACKING_TYPE_PLAYER_MAXI);
            trackingDataMap.put(".type", trackingType);

            mTrackingModule.trackAction(new TrackingInfo(pMediaModelToTrack.getMediaContent().getMediaTracking(), trackingDataMap),
                    TrackingEventType.AUDIO_PLAYER_LOAD);
        }
    }

    /**
     * The clicked flag is set before the check, so a successful load always shows the list and
     * tells the module, unless the result is null.
     */
    private void onPodCastLoaded(List<? extends IMediaModel> pIMediaModels) {
        mAdditionalPodCastMediaModels = pIMediaModels;
        mIsAdditionalPodCastMediaModelsLoaded.set(true);
        mIsAdditionalPodCastsButtonClicked.set(true);
        if (mIsAdditionalPodCastsButtonClicked.get() && mAdditionalPodCastMediaModels != null) {
            populatePodCastPlayList(mAdditionalPodCastMediaModels);
            mAudioPlayerModule.onPodcastListLoaded();
        }
    }

    /**
     * On failure both flags are reset so the next onAdditionalPodCastContentClick tries the load
     * again, and an error toast is shown.
     */
    private void loadPodCastList() {
        doInBackground(LOAD_PLAY_LIST_TASK, () -> mDataModule.getMediaLogic().getAudioModels(mCurrentSophoraContainerId))
                .addOnSuccess(this::onPodCastLoaded).addOnError(pThrowable -> {
            mIsAdditionalPodCastsButtonClicked.set(false);
            mIsAdditionalPodCastMediaModelsLoaded.set(false);
            Toast.makeText(getContext(), R.string.error_load_pod_cast_list, Toast.LENGTH_LONG).show();
        }).execute();
    }

    /**
     * The positive button retries with a null model, which forces a fetch; the negative button
     * closes the player.
     */
    private void handleError(MediaScheme pMediaScheme) {
        mAudioPlayerModule.setCurrentLoadingId(null);
        DialogHelper.createSimpleDialog(getContext(), R.string.error_load_audio_title, R.string.error_load_audio_message, R.string
                        .dialog_positive,
                R.string.dialog_negative, (pDialogInterface, pI) -> {
                    loadAudioData(pMediaScheme, null);
                },
                (pDialogInterface, pI) -> {
                    onClose();
                });
    }

    /**
     * An empty list leaves the current rows and the module's playlist unchanged, but selection and
     * previous/next state are still recomputed.
     */
    private void populatePodCastPlayList(@NonNull List<? extends IMediaModel> pIMediaModels) {

        if (!pIMediaModels.isEmpty()) {
            mAudioPlayerModule.onAudioPlaylistLoaded(pIMediaModels);

            mPodCastItems.clear();
            mPodCastItems.addAll(createPodCastPresenterList(pIMediaModels));
        }

        prepareCurrentPodCastAudioItem(mPodCastItems);
    }

    /**
     * Each presenter receives its list index as its position.
     */
    private List<PodCastItemPresenter> createPodCastPresenterList(@NonNull List<? extends IMediaModel> pIMediaModels) {
        List<PodCastItemPresenter> playListPresenterList = new ArrayList<>();
        for (int i = 0; i < pIMediaModels.size(); i++) {
            playListPresenterList.add(new PodCastItemPresenter(pIMediaModels.get(i), i));
        }
        return playListPresenterList;
    }

    /**
     * Marks the row whose id equals the module's loading id and derives previous/next availability
     * from its position. For example, with 3 rows and a match at index 2, previous is enabled and
     * next is disabled. With no match, or with an empty list, both stay enabled.
     */
    private void prepareCurrentPodCastAudioItem(@NonNull ObservableArrayList<PodCastItemPresenter> pPodCastItemPresenters) {
        boolean firstSelected = false;
        boolean lastSelected = false;
        for (PodCastItemPresenter podCastItemPresenter : pPodCastItemPresenters) {
            podCastItemPresenter.mIsCurrentlyPlaying.set(false);

            if (TextUtils.equals(mAudioPlayerModule.getCurrentLoadingId(), podCastItemPresenter.getSophoraId())) {
                podCastItemPresenter.mIsCurrentlyPlaying.set(true);

                // indexOf returns the first equal element, which matches the iterated one as long
                // as rows are distinct.
                int position = pPodCastItemPresenters.indexOf(podCastItemPresenter);
                firstSelected = position == 0;
                lastSelected = position == pPodCastItemPresenters.size() - 1;
            }
        }

        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mHasPreviousAudio.set(!firstSelected);
            audioPresenterModel.mHasNextAudio.set(!lastSelected);
        }
    }

    /**
     * The live progress bar shows only in live mode (1): always in player variant 0, and in other
     * variants only in the large player while playing. For example, variant 1 in the mini player
     * hides it.
     */
    private void setLiveStreamProgressVisibility() {
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();

        if (audioPresenterModel == null) {
            return;
        }

        int contentMode = audioPresenterModel.mContentMode.get();
        boolean isLiveStream = 1 == contentMode;
        int playerVariant = mPlayerVariantHelper.getPlayerVariant();
        boolean progressBarVisible = isLiveStream && (playerVariant == 0 || (!audioPresenterModel.mIsMiniPlayer && audioPresenterModel.mIsPlaying.get
                ()));

        ChannelPresenterHelper channelPresenterHelper = this.mChannelPresenterHelper.get();
        if (channelPresenterHelper != null) {
            channelPresenterHelper.mShowProgressbar.set(progressBarVisible);
        }
    }

    /**
     * Ignored while buffering; when offline it shows the error toast and sets the player idle
     * instead of toggling.
     */
    private void handlePlayPauseClick() {
        if (!mIsPlayerBuffering.get()) {
            if (!ConnectivityHelper.isOnline(getContext())) {
                onError();
                return;
            }
            mAudioPlayerModule.onPlayPauseClick();
        }
    }

    /**
     * In portrait, the toolbar maximum is the image height derived from the 16:9 ratio; in any
     * other orientation it is the full display height.
     */
    public void updateMaxToolBarHeight() {

        if (getContext() != null) {
            int orientation = getContext().getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mMaxCollapsingToolbarHeight.set(ImageUtils.calculateMaxImageHeight(getContext(), HEIGHT_TO_WIDTH_ASPECT_RATIO_16_TO_9));
            } else {
                WindowManager wm = (WindowManager) ((getContext().getSystemService(Context.WINDOW_SERVICE)));
                if (wm != null) {
                    DisplayMetrics outMetrics = new DisplayMetrics ();
                    wm.getDefaultDisplay().getMetrics(outMetrics);
                    int height = outMetrics.heightPixels;
                    mMaxCollapsingToolbarHeight.set(height);
                }
            }
        }
    }

    /**
     * Must be set before onPresenterCreated, onStart or any load; most methods use the module
     * without a null check.
     */
    public void setAudioPlayerModule(@NonNull AudioPlayerModule audioPlayerModule) {
        mAudioPlayerModule = audioPlayerModule;
    }

    /**
     * While true, setProgress leaves the progress fields untouched so the position from the user's
     * drag stands.
     */
    public void setSeekBarInTouchMode(boolean pIsSeekBarInTouchMode) {
        mIsSeekBarInTouchMode = pIsSeekBarInTouchMode;
    }

    public void notifyAudioManagerOnProgressChanged(int pProgress, boolean pIsUser) {
        mAudioPlayerModule.onChangeProgress(pProgress, pIsUser);
    }

    /**
     * Forwards each control to the module; SPEED passes the current playback speed, and PLAY_PAUSE
     * goes through the buffering and connectivity checks.
     */
    public void onControlClicked(PlayerControlType playerControlType) {
        switch (playerControlType) {

            case FORWARD:
                mAudioPlayerModule.seekForward();
                break;

            case PLAY_PAUSE:
                handlePlayPauseClick();
                break;

            case REWIND:
                mAudioPlayerModule.seekBackward();
                break;

            case NEXT:
                mAudioPlayerModule.onNextAudioItem();
                break;

            case PREVIOUS:
                mAudioPlayerModule.onPreviousAudioItem();
                break;

            case SPEED:
                AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
                if (audioPresenterModel != null) {
                    mAudioPlayerModule.onChangePlaybackSpeedClick(audioPresenterModel.getPlaybackSpeed());
                }
                break;
            default:
                // DO NOTHING
        }
    }

    /**
     * Lowercases the string and requires the whole string to match Android's WEB_URL pattern; a
     * null argument throws on toLowerCase.
     */
    public boolean isValidUrl(String urlString) {
        Pattern p = Patterns.WEB_URL;
        Matcher m = p.matcher(urlString.toLowerCase());
        return m.matches();
    }

    /**
     * Opens the external playlist URL with ACTION_VIEW only when it is non-empty and matches the
     * URL pattern, then notifies the module.
     */
    public void onGoToTrackListClicked(Context context) {
        final AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();

        if (audioPresenterModel != null) {
            final String urlString = audioPresenterModel.mPlayListUrlExternal.get();

            if (!TextUtils.isEmpty(urlString) && isValidUrl(urlString)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                context.startActivity(intent);
                mAudioPlayerModule.onGoToTrackiListClicked();
            }
        }
    }

    /**
     * Stops the player through the module, clears the loading id, emits onPlayerClose, then drops
     * the live scheme and notifies the binding so live-dependent views update.
     */
    public void onClose() {
        Log.d(TAG, "Send close event");
        mAudioPlayerModule.onCloseClick();
        mAudioPlayerModule.setCurrentLoadingId(null);
        this.mLivePlayerFirst = true;
        mPlayerOpenCloseEventsMVPEventEmitter.getEvents().onPlayerClose();
        mIsLiveActive.set(false);
        mAudioPlayerModule.setLiveStreamScheme(null);
        notifyPropertyChanged(BR.liveStreamScheme);
    }

    public void onShare(@NonNull Context pContext) {
        shareContent(pContext);
    }

    /**
     * Shares in the format of the active mode and labels the tracking event with it; when no mode
     * flag is set nothing is shared, but the event is still tracked with an empty map if a model
     * exists. No sharing module means no sharing and no tracking.
     */
    private void shareContent(@NonNull Context pContext) {

        ISharingModule sharingModule = getSharingModule();
        Map<String, String> trackingDataMap = new HashMap<>();

        if (sharingModule != null) {

            if (mPodCast) {
                trackingDataMap.put(".info.1", "Podcast");
                sharePodCastInformation(pContext, sharingModule);
            } else if (mLive) {
                trackingDataMap.put(".info.1", "live");
                shareLiveStreamInformation(pContext, sharingModule);
            } else if (mOnDemand) {
                trackingDataMap.put(".info.1", "onDemand");
                shareOnDemandInformation(sharingModule);
            }

            if (mMediaModel != null) {
                mTrackingInjectDelegate.mTrackingModule.trackAction(new TrackingInfo(mMediaModel.getMediaContent().getMediaTracking(), trackingDataMap),
                        TrackingEventType.SHARING_AUDIO);
            }

        }
    }

    /**
     * Shares the channel name with the playlist URL, or with the model's HTML URL when the
     * playlist URL is empty.
     */
    private void sharePodCastInformation(Context context, ISharingModule sharingModule) {
        if (mMediaModel != null) {
            String url = TextUtils.isEmpty(mPlayListUrl) ? mMediaModel.getHtmlUrl() : mPlayListUrl;

            sharingModule.shareSimpleText(mAudioChannel.get(), url);
        }
    }

    /**
     * Builds a text from the "currently listening" string plus either "<subtitle>\n<with> <title>
     * <on channel> <channel>" or "<title>\n<channel>", each ending with a newline and the playlist
     * URL. A null playlist URL appears as "null".
     */
    private void shareLiveStreamInformation(Context context, ISharingModule pModule) {
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            String playListUrl = "\n" + audioPresenterModel.mPlayListUrlExternal.get();
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.sharing_current_listen));
            if (audioPresenterModel.mSubtitle.get() != null) {
                builder.append(" ")
                        .append(audioPresenterModel.mSubtitle.get())
                        .append("\n")
                        .append(context.getString(R.string.sharing_with))
                        .append("  ")
                        .append(audioPresenterModel.mTitle.get())
                        .append(" ")
                        .append(context.getString(R.string.sharing_on_channel))
                        .append(" ")
                        .append(mAudioChannel.get())
                        .append(playListUrl);
            } else {
                builder.append(" ")
                        .append(audioPresenterModel.mTitle.get())
                        .append("\n")
                        .append(mAudioChannel.get())
                        .append(playListUrl);
            }
            pModule.shareSimpleText(audioPresenterModel.mShortTitle.get(), builder.toString());
        }
    }

    /**
     * Shares an empty URL when no model has been loaded.
     */
    private void shareOnDemandInformation(ISharingModule pModule) {
        String url = "";
        if (mMediaModel != null) {
            url = mMediaModel.getHtmlUrl();
        }

        pModule.shareSimpleText(mAudioChannel.get(), url);
    }

    @Nullable
    private ISharingModule getSharingModule() {
        return mShareInjectDelegate.mSharingModule;
    }

    public void onExpandToggle() {
        if (mAudioPlayerModule != null) {
            mAudioPlayerModule.togglePlayerExpandState();
        }
    }

    private void expandPlayer() {
        if (mAudioPlayerModule != null) {
            mAudioPlayerModule.expandPlayer();
        }
    }

    /**
     * The first click starts the list load. Later clicks reuse the cached list once it has loaded,
     * and the module is notified on every click.
     */
    public void onAdditionalPodCastContentClick() {
        if (!mIsAdditionalPodCastsButtonClicked.get()) {
            loadPodCastList();
        }

        if (mIsAdditionalPodCastMediaModelsLoaded.get() && mAdditionalPodCastMediaModels != null) {
            populatePodCastPlayList(mAdditionalPodCastMediaModels);
        }

        this.mIsAdditionalPodCastsButtonClicked.set(true);
        mAudioPlayerModule.onAdditionalPodCastContentClick();
    }

    /**
     * Switches live channels by index only in live mode, with an in-range position and an active
     * loading id; otherwise the tap is ignored.
     */
    public void setChannelPosition(int position) {

        ChannelPresenterHelper channelPresenterHelper = this.mChannelPresenterHelper.get();
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();

        if (audioPresenterModel != null &&
                channelPresenterHelper != null &&
                1 == audioPresenterModel.mContentMode.get() &&
                position < channelPresenterHelper.mChannelPresenters.size() &&
                mAudioPlayerModule.getCurrentLoadingId() != null) {
            mAudioPlayerModule.play(new MediaScheme(1, channelPresenterHelper.mChannelPresenters.get(position).getId
                    ()), false, null);
        }
    }

    /**
     * Returns "" when there is no context or the position falls outside the description table.
     */
    public String getSpeedLabelContentDescription(int pPosition) {
        if (getContext() == null
                || pPosition < 0
                || pPosition >= AudioPresenterModel.getPlayBackSpeedContentDescriptionsLength()) {
            return "";
        }

        return getContext().getString(AudioPresenterModel.getPlayBackSpeedContentDescriptionsValue(pPosition));
    }

    /**
     * Fills the presenter model from the module's current item. It re-lays out once after a mode
     * change, sets the loading id so podcast selection can match it, and for non-live content sets
     * titles, image and active channel. It always emits onPlayerOpen.
     */
    @Override
    public void populatePlayerView(@NonNull IMediaModel pIMediaModel) {
        IMediaContent mediaContent = pIMediaModel.getMediaContent();

        if (mContentModeChanged) {
            setPlayerDimensions();
            mVotingEvents.setPlayerPeakHeightExpanded();
            mContentModeChanged = false;
        }

        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();

        if (audioPresenterModel != null) {
            audioPresenterModel.mAudioTopLine.set(mediaContent.getTopLine());
            audioPresenterModel.mAudioTitle.set(mediaContent.getTitle());
            audioPresenterModel.mDetailText.set(mediaContent.getText());
            audioPresenterModel.mBroadcastChannel.set((mediaContent.getMediaBroadcast() != null) ? mediaContent.getMediaBroadcast().getChannel()
                    : null);
            audioPresenterModel.mBroadcastDate.set((mediaContent.getMediaBroadcast() != null) ?
                    getFormatDate(mediaContent.getMediaBroadcast().getAVBroadcastingTime())
                    : null);
            audioPresenterModel.mBroadcastDuration.set(convertDuration(mediaContent.getDuration()));
            audioPresenterModel.mIsPlaying.set(mAudioPlayerModule.isPlaying());
        }

        // Must happen before prepareCurrentPodCastAudioItem, which marks the row by this id.
        mAudioPlayerModule.setCurrentLoadingId(pIMediaModel.getSophoraId());

        if (audioPresenterModel != null && 4 == audioPresenterModel.mContentMode.get()) {
            prepareCurrentPodCastAudioItem(mPodCastItems);
        }

        // Live mode is skipped because titles and image come from onTrackInfoChanged; for other
        // modes a missing channel helper throws.
        if (audioPresenterModel != null && 1 != audioPresenterModel.mContentMode.get()) {
            mPlayerVariantHelper.setPlayerTitles(audioPresenterModel, pIMediaModel.getMediaContent(), null);
            audioPresenterModel.mImageUrl.set((mediaContent.getMediaImage()) != null ? mediaContent.getMediaImage().get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH) :
                    null);
            ChannelPresenterHelper channelPresenterHelper = this.mChannelPresenterHelper.get();
            Objects.requireNonNull(channelPresenterHelper).findActiveChannel(pIMediaModel.getSophoraId());
        }
        mPlayerOpenCloseEventsMVPEventEmitter.getEvents().onPlayerOpen();
    }

    /**
     * Converts seconds to text, for example 125 to "2min 5s"; null gives null.
     */
    private String convertDuration(Integer pDuration) {
        if (pDuration == null) {
            return null;
        }
        Integer minutes = pDuration / 60;
        Integer seconds = pDuration % 60;
        return minutes + "min " + seconds + "s";
    }

    /**
     * Parses a German-locale "yyyy-MM-dd'T'HH:mm:ss" string into "<weekday>, dd.MM.yyyy, HH:mm
     * <clock text>". The short-date resource drops the weekday. Null, empty or unparsable input
     * gives "".
     */
    private String getFormatDate(String pDateToFormat) {

        if (pDateToFormat != null && !pDateToFormat.isEmpty()) {

            SimpleDateFormat oldDayTimeformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.GERMANY);
            SimpleDateFormat newTimeformat = new SimpleDateFormat("HH:mm", Locale.GERMANY);
            SimpleDateFormat newDayformat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);

            Date oldDate = null;
            try {
                oldDate = oldDayTimeformat.parse(pDateToFormat);
            } catch (ParseException pE) {
                pE.printStackTrace();
                return "";
            }
            String newTime = newTimeformat.format(oldDate);
            String newDay = newDayformat.format(oldDate);

            String dayOfWeek = getDayOfWeek(oldDate);

            String date = dayOfWeek + ", " + newDay + ", " + newTime + " " + getContext()
                    .getText(R.string.clock);

            Context context = getContext();

            if (context != null) {
                Resources resources = getContext().getResources();
                boolean shortDateFormat = resources.getBoolean(R.bool.short_date_format);
                if (shortDateFormat) {
                    date = newDay + ", " + newTime + " " + context.getText(R.string.clock);
                }
            }

            return date;
        }

        return "";
    }

    private String getDayOfWeek(Date pDate) {
        String[] strDays = new String[]{"So", "Mo", "Di", "Mi", "Do", "Fr", "Sa"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(pDate);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // table; Monday (2) gives "Mo".
        return strDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    @Override
    public void setPlayState(boolean pIsPlaying) {
        AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mIsPlaying.set(pIsPlaying);
        }
    }

    /**
     * Converts milliseconds to whole seconds, for example 90500 to 90. Updates are skipped while
     * the seek bar is touched and in live mode, where onLiveStreamProgressChanged drives progress.
     * A duration of 0 or less keeps the previous maximum.
     */
    @Override
    public void setProgress(long pCurrentPosition, long pAudioDuration) {

        final AudioPresenterModel audioPresenterModel = mAudioPresenterModel.get();

        if (audioPresenterModel != null && !mIsSeekBarInTouchMode && 1 != audioPresenterModel.mContentMode.get()) {

            if (pAudioDuration > 0) {
                audioPresenterModel.mMaxProgress.set((int) (pAudioDuration / 1000L));
            }

            audioPresenterModel.mProgress.set((int) (pCurrentPosition / 1000L));
        }
    }

    /**
     * Converts milliseconds to whole seconds for both values; it is registered with the progress
     * helper in onTrackInfoChanged.
     */
    @Override
    public void onLiveStreamProgressChanged(long pCurrent, long pDuration) {
        final AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mMaxProgress.set((int) (pDuration / 1000L));
            audioPresenterModel.mProgress.set((int) (pCurrent / 1000L));
        }
    }

    /**
     * Clears titles and loads the scheme without a model, which always fetches. For live audio the
     * scheme is stored in the module and the binding is notified.
     */
    @Override
    public void setContentModel(@NonNull MediaScheme pMediaScheme) {
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mShortTitle.set("");
            audioPresenterModel.mTitle.set("");
        }
        loadAudioData(pMediaScheme, null);

        mIsLiveStream.set(mAudioPlayerModule.isLiveStreamAudio());
        mLivePlayerFirst = mAudioPlayerModule.isLiveStreamAudio();

        if (mAudioPlayerModule.isLiveStreamAudio()) {
            mAudioPlayerModule.setLiveStreamScheme(new ObservableField<>(pMediaScheme));
            notifyPropertyChanged(BR.liveStreamScheme);
            notifyChange();
        }
    }

    @Override
    public void setPlaybackSpeed(float pPlaybackSpeed) {
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.setPlaybackSpeed(pPlaybackSpeed);
        }
    }

    @Override
    public void onPlayerReady() {
        mIsPlayerBuffering.set(false);
    }

    @Override
    public void onPlayerBuffering() {
        mIsPlayerBuffering.set(true);
    }

    /**
     * Shows a no-connection message when offline, otherwise a generic playback error, then puts
     * the view into idle.
     */
    @Override
    public void onError() {
        int errorText;
        if (!ConnectivityHelper.isOnline(getContext())) {
            errorText = R.string.error_no_internet_connection;
        } else {
            errorText = R.string.error_playing;
        }

        Toast.makeText(getContext(), errorText, Toast.LENGTH_LONG).show();
        onPlayerIdle();
    }

    @Override
    public void onGeoBlockedMediaError() {
        Toast.makeText(getContext(), R.string.error_geo_blocking, Toast.LENGTH_LONG).show();
        onPlayerIdle();
    }

    @Override
    public void onPlayerIdle() {
        mIsPlayerBuffering.set(false);
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mIsPlaying.set(false);
        }
    }

    /**
     * Connecting and connected only show toasts (connected includes the device name); every other
     * cast state clears the cast state text. Nothing happens without a context or presenter model.
     */
    @Override
    public void onCastStateChanged(@NonNull CastState pCastState, @Nullable String pDeviceName) {
        Context context = getContext();
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();

        if (audioPresenterModel != null && context != null) {
            switch (pCastState) {
                case CONNECTING:
                    Toast.makeText(mContext, mContext.getString(R.string.cast_connection), Toast.LENGTH_LONG).show();
                    break;
                case CONNECTED:
                    String message = context.getString(R.string.cast_connected_to, pDeviceName);
                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                    break;
                default:
                    audioPresenterModel.mCastStateString.set(null);
                    break;
            }
        }
    }

    /**
     * Mini/maxi state affects progress bar visibility, so it is recomputed right away.
     */
    @Override
    public void setInMiniPlayer(boolean pIsMiniPlayer) {
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();
        if (audioPresenterModel != null) {
            audioPresenterModel.mIsMiniPlayer = pIsMiniPlayer;
        }
        setLiveStreamProgressVisibility();
    }

    @Override
    public void onDismiss() {
        onClose();
    }

    /**
     * Updates titles and, for a station track, the vote state, the track fields and live progress.
     * When pIsTrackList is set, it also rebuilds the channel track list and scrolls to the
     * station.
     */
    @Override
    public void onTrackInfoChanged(boolean pIsTrackList, @Nullable List<? extends ITrackInfo> pTrackList, @Nullable IMediaContent pIMediaContent,
                                   @Nullable ITrackInfo pIStation) {
        ChannelPresenterHelper channelPresenterHelper = this.mChannelPresenterHelper.get();
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();

        if (audioPresenterModel != null) {
            mPlayerVariantHelper.setPlayerTitles(audioPresenterModel, pIMediaContent, pIStation);
        }

        if (pIStation != null && audioPresenterModel != null) {
            ITrackInfo iTrackInfo = mCurrentTrack.get();
            // A track counts as new when there is no previous track, the previous title is null,
            // or the titles differ.
            if (iTrackInfo == null || iTrackInfo.getTitle() == null || !iTrackInfo.getTitle().equals(pIStation.getTitle())) {

                if (pIStation.isVotable()) {

                    mVotingEvents.startLottie();
                    mIsVotable.set(true);

                    // voting closes five seconds before the track ends
                    Calendar endTime = Calendar.getInstance();
                    endTime.setTime(pIStation.getEndTime());
                    endTime.set(Calendar.SECOND, endTime.get(Calendar.SECOND) - 5);
                    new Timer().schedule(new TimerTask() {
                        @SuppressWarnings("squid:S1149")
                        @Override
                        public void run() {
                            mVotingEvents.finnishLottie();
                            mIsVotable.set(false);
                        }
                    }, endTime.getTime());
                } else {
                    mIsVotable.set(false);
                }
            } else {
                // When the same title repeats, voting is only switched off if it became
                // non-votable; an active vote window is left alone.
                if (!pIStation.isVotable()) {
                    mIsVotable.set(false);
                }
            }

            mCurrentTrack.set(pIStation);

            audioPresenterModel.mTitle.set(pIStation.getTitle());
            audioPresenterModel.mSubtitle.set(pIStation.getInterpreter());
            // The voted flags come from the data module's last successful vote ids, so they stay
            // correct when the same title arrives again.
            mVotedUpCurrentTrack.set(!TextUtils.isEmpty(pIStation.getTitleId()) && pIStation.getTitleId().equals(mDataModule.getMediaLogic().getLastSuccessfullyVotedUpTitleId
                    ()));
            mVotedDownCurrentTrack.set(!TextUtils.isEmpty(pIStation.getTitleId()) && pIStation.getTitleId().equals(mDataModule.getMediaLogic().getLastSuccessfullyVotedDownTitleId
                    ()));

            // Progress tracking runs only in the large player.
            if (mLiveStreamProgressHelper != null && !audioPresenterModel.mIsMiniPlayer) {
                mLiveStreamProgressHelper.startProgressUpdate(pIStation);
                mLiveStreamProgressHelper.registerLiveStreamProgressCallback(this);
            }
            audioPresenterModel.mImageUrl.set(mPlayerVariantHelper.getHeaderImageUrl(audioPresenterModel, pIMediaContent, pIStation));
        }

        if (pIsTrackList && pTrackList != null && audioPresenterModel != null && channelPresenterHelper != null) {
            channelPresenterHelper.mHasTrackInfo.set(true);
            audioPresenterModel.mIsTitleListLoading.set(false);
            List<ChannelContentPresenter> channelContentPresenter;

            // A non-empty list replaces the current entries; an empty one keeps them and appends
            // whatever create returns.
            if (!pTrackList.isEmpty()) {
                channelPresenterHelper.clear();
            }

            channelContentPresenter = ChannelContentPresenter.create(getContext(), pIStation, pTrackList);
            channelPresenterHelper.addContentPresenters(channelContentPresenter, getContext());
            // indexOf gives -1 when the station is not in the list.
            int currentPosition = pTrackList.indexOf(pIStation);
            mVotingEvents.scrollToCurrentPosition(currentPosition);
        }
    }

    @Override
    public void updateTrackInfoTitles(@Nullable IMediaContent pIMediaContent, @Nullable ITrackInfo pITrackInfo) {
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();
        // Only player variant 1 updates titles, image and progress visibility from this call.
        if (1 == mPlayerVariantHelper.getPlayerVariant() && pITrackInfo != null && audioPresenterModel !=
                null) {
            mPlayerVariantHelper.setPlayerTitles(audioPresenterModel, pIMediaContent, pITrackInfo);
            setLiveStreamProgressVisibility();
            audioPresenterModel.mImageUrl.set(mPlayerVariantHelper.getHeaderImageUrl(audioPresenterModel, pIMediaContent, pITrackInfo));
        }
    }

    /**
     * Unless the list is kept, track info is dropped and live progress stops. Titles then fall
     * back to the content, and the content's 16:9 image replaces the header when content is given.
     */
    @Override
    public void onTrackInfoFailure(@Nullable IMediaContent pIMediaContent, boolean pKeepTrackList) {
        ChannelPresenterHelper channelPresenterHelper = this.mChannelPresenterHelper.get();
        AudioPresenterModel audioPresenterModel = this.mAudioPresenterModel.get();

        if (audioPresenterModel == null || channelPresenterHelper == null) {
            return;
        }

        if (!pKeepTrackList) {
            channelPresenterHelper.clear();
            channelPresenterHelper.mHasTrackInfo.set(false);
        }
        audioPresenterModel.mIsTitleListLoading.set(false);

        if (!pKeepTrackList && mLiveStreamProgressHelper != null) {
            mLiveStreamProgressHelper.stop();
        }

        mPlayerVariantHelper.setPlayerTitles(audioPresenterModel, pIMediaContent, null);

        if (pIMediaContent != null) {
            audioPresenterModel.mImageUrl.set((pIMediaContent.getMediaImage() != null) ? pIMediaContent.getMediaImage().get16x9BigImageUrl(Constants.DEFAULT_IMAGE_WIDTH) :
                    null);
        }
    }

    /**
     * Re-selecting the current episode does nothing; otherwise the id is switched, rows are
     * re-marked and the module plays it.
     */
    @Override
    public void onPodCastItemPlay(@NonNull PodCastItemPresenter pPodCastItemPresenter) {

        String id = pPodCastItemPresenter.getSophoraId();

        if (!id.equals(mAudioPlayerModule.getCurrentLoadingId())) {
            mAudioPlayerModule.setCurrentLoadingId(id);
            prepareCurrentPodCastAudioItem(mPodCastItems);
            mAudioPlayerModule.onAudioSelected(mAudioPlayerModule.getCurrentLoadingId());
        }
    }

    @Override
    public void onChannelClicked(@NonNull ChannelPresenter pChannelPresenter) {
        mAudioPlayerModule.play(new MediaScheme(1, pChannelPresenter.getId()), false, null);
    }

    /**
     * Adds or clears the window's keep-screen-on flag on the activity given in the constructor.
     */
    @Override
    public void keepScreenOn(boolean pKeepScreenOn) {
        if (pKeepScreenOn) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Only user-initiated seek bar changes reach the module.
     */
    public void setProgressFromSeekBar(int pProgress, boolean pIsUser) {
        if (pIsUser) {
            notifyAudioManagerOnProgressChanged(pProgress, true);
        }
    }

    /**
     * A vote is accepted only with the bottom sheet expanded, no vote in flight, a votable current
     * track and no vote already recorded for it. The voting listener is notified right after the
     * request starts, before any result.
     */
    public void onVoteClicked(boolean pIsVotedUp) {
        if (mAudioPlayerModule.mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            ITrackInfo currentTrack = mCurrentTrack.get();
            if (!mVoteInProgress.get() &&
                    currentTrack != null && currentTrack.isVotable() &&
                    !mVotedDownCurrentTrack.get() && !mVotedUpCurrentTrack.get()) {

                mVoteInProgress.set(true);

                // The track is captured now, so the result is checked against the title id that
                // was voted on.
                doInBackground(POST_VOTE_TASK, () -> mDataModule.getMediaLogic().postVote(CHANNEL_ID, currentTrack, pIsVotedUp))
                        .addOnSuccess(pResult -> {
                            if (pResult != null) {
                                handleVoteResult(pResult, currentTrack.getTitleId(), pIsVotedUp);
                            } else {
                                handleVoteError();
                            }
                        }).addOnError(pThrowable -> handleVoteError()).execute();
                if (pIsVotedUp) {
                    mVotingEvents.onVoteUp();
                } else {
                    mVotingEvents.onVoteDown();
                }
            }
        }
    }

    /**
     * Clears the in-flight flag and shows a general error dialog.
     */
    private void handleVoteError() {
        mVoteInProgress.set(false);
        DialogHelper.createSimpleDialog(getContext(), R.string.dialog_hint,
                R.string.error_general, R.string.dialog_ok);
    }

    /**
     * The voted flags are set only if the current track is still the one voted on. Charts are
     * shown only when a child fragment manager has been assigned.
     */
    private void handleVoteResult(IVoteResult pResult, String pTitleId, boolean pIsVotedUp) {
        mVoteInProgress.set(false);
        Log.d(TAG, "handleVoteResult: " + pTitleId + ": " + pResult.isSuccess() + ", " + pResult.getResultDescription());

        if (!pResult.isSuccess()) {
            handleVoteError();
        } else {
            ITrackInfo currentTrack = mCurrentTrack.get();
            if (currentTrack != null && pTitleId.equals(currentTrack.getTitleId())) {
                mVotedUpCurrentTrack.set(pIsVotedUp);
                mVotedDownCurrentTrack.set(!pIsVotedUp);
            }

            if (mChildFragmentManager != null) {
                ChartsFragment.newInstance(pResult.getCharts()).show(mChildFragmentManager, ChartsFragment.class.getSimpleName());
            }
        }
    }

    /**
     * When a live scheme exists, plays it again and keeps mDemandPlayerVisible true; otherwise
     * closes the whole player.
     */
    public void closeOnDemandPlayer() {
        if (this.mAudioPlayerModule.getLiveStreamScheme() != null && this.mAudioPlayerModule.getLiveStreamScheme().get() != null) {
            this.mDemandPlayerVisible.set(true);
            this.mAudioPlayerModule.play(this.mAudioPlayerModule.getLiveStreamScheme().get(), false, null);
        } else {
            this.mDemandPlayerVisible.set(false);
            onClose();
        }
    }

    /**
     * Starts a batch: clears the list, then onTrackListChanged collects items until
     * onListChangedFinnish rebuilds the presenters from them.
     */
    @Override
    public void cleanTrackList() {
        mChannelPresenterHelper.get().clear();
        mTrackInfos.clear();
    }

    @SuppressWarnings("squid:S2384")
    private List<ITrackInfo> mTrackInfos = new ArrayList<>();

    @Override
    public void onTrackListChanged(ITrackInfo pITrackInfo) {
        mTrackInfos.add(pITrackInfo);
    }

    /**
     * Rebuilds the channel track list from the collected tracks, with mCurrentTrack as the
     * station; both observables must be non-null here.
     */
    @Override
    public void onListChangedFinnish() {
        ChannelPresenterHelper channelPresenterHelper = mChannelPresenterHelper.get();
        channelPresenterHelper.mHasTrackInfo.set(true);
        mAudioPresenterModel.get().mIsTitleListLoading.set(false);
        channelPresenterHelper.clear();
        List<ChannelContentPresenter> channelContentPresenter = ChannelContentPresenter.create(getContext(),
                mCurrentTrack.get(),
                mTrackInfos);
        channelPresenterHelper.addContentPresenters(channelContentPresenter, getContext());
    }

    /**
     * Callbacks the host gives in the constructor for vote animations, list scrolling and peek
     * height updates.
     */
    public interface IVotingEvents {

        void onVoteUp();

        void onVoteDown();

        void scrollToCurrentPosition(int position);

        void startLottie();

        void finnishLottie();

        void setPlayerPeakHeightExpanded();
    }

    /**
     * Injects only the tracking module; a RuntimeException is logged and leaves the field null
     * instead of failing presenter creation.
     */
    private static class TrackingInjectDelegate {

        @SuppressWarnings("MVPInspection")
        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(Context pContext) {
            try {
                MVPInjector.inject(pContext, this);
            } catch (RuntimeException pOtherRuntimeException) {
                Log.e(TAG, ERROR_INJECTING_TRACKING, pOtherRuntimeException);
                mTrackingModule = null;
            }
        }
    }

    /**
     * Injects only the sharing module; on failure it logs and leaves the field null, which makes
     * shareContent skip sharing.
     */
    private static class ShareInjectDelegate {

        @SuppressWarnings("MVPInspection")
        @MVPInject
        private ISharingModule mSharingModule;

        private void inject(Context pContext) {
            try {
                MVPInjector.inject(pContext, this);
            } catch (RuntimeException pOtherRuntimeException) {
                Log.e(TAG, ERROR_INJECTING_SHARING, pOtherRuntimeException);
                mSharingModule = null;
            }
        }
    }

}
