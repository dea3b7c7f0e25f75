/*
 * Connects a bottom-sheet audio player view to a bound background playback service. User actions
 * such as play/pause, seeking, next/previous, speed and item selection are forwarded to the
 * service, and the service's callbacks are passed back to the presenter as IPlayerEvents through
 * an event emitter. init or reuseInit must run first, because they inflate the sheet and create
 * mBottomSheetBehavior, which most methods use without a null check. Calls share state: the
 * current media scheme, the remembered sheet state, the playing flag and a flag that controls
 * whether the live stream starts on its own once the service connects. While a live stream is
 * current, a polling handler refreshes track info depending on the sheet state and the player
 * variant.
 */
package de.cyvevia.framework.modules;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.databinding.ObservableField;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.C;

import de.renvivex.mvplib.annotations.MVPIncludeToState;
import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.logic.AudioPlayerState;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.PlayerProperties;
import de.cyvevia.framework.logic.interfaces.IPlayerEventListener;
import de.cyvevia.framework.models.IStream;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.models.IAudioPlayerProperties;
import de.cyvevia.framework.observer.AudioEventObserver;
import de.cyvevia.framework.observer.BottomSheetCallbackHandler;
import de.cyvevia.framework.presenter.events.IPlayerEvents;
import de.cyvevia.framework.services.PlayerBackgroundService;
import de.cyvevia.framework.services.PlayerBackgroundServiceHelper;
import de.cyvevia.framework.ui.fragments.PlayerFragment;
import de.cyvevia.framework.utils.AudioTrackInfoHelper;
import de.cyvevia.framework.utils.ChannelHelper;
import de.cyvevia.framework.utils.Constants;
import de.cyvevia.framework.utils.MDRBottomSheetBehavior;
import de.cyvevia.framework.utils.PlayerInflaterHelper;
import de.cyvevia.framework.utils.PlayerVariantHelper;
import de.cyvevia.framework.utils.TrackInfoPollingHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.support.design.widget.BottomSheetBehavior.STATE_COLLAPSED;
import static android.support.design.widget.BottomSheetBehavior.STATE_EXPANDED;

public class AudioPlayerModule implements IPlayerEventListener, IAudioPlayerModule {

    private static final String TAG = "AudioPlayerModule";
    /**
     * Every view update in this class goes through getEvents() of this emitter.
     */
    private final MVPEventEmitter<IPlayerEvents> mPlayerEvents = MVPEventEmitter.create(IPlayerEvents.class);

    @MVPInject
    private IAudioPlayerProperties mAudioPlayerProperties;

    @MVPInject
    private ISettingsModule mSettingsModule;

    @MVPInject
    private AudioEventObserver mAudioEventObserver;

    @MVPInject
    private BottomSheetCallbackHandler mBottomSheetCallbackHandler;

    @MVPInject
    private IDataModule mDataModule;

    @MVPInject
    private PlayerVariantHelper mPlayerVariantHelper;

    /**
     * Only read and written through its getter and setter here; the annotation marks it for the
     * saved presenter state.
     */
    @MVPIncludeToState
    private String mCurrentLoadingId;

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected, so it is null until binding
     * completes; most calls to it are guarded.
     */
    protected PlayerBackgroundService mPlayerBackgroundService;

    /**
     * Non-null while a binding exists; createPlayerService checks it so it never binds twice, and
     * destroy uses it to choose between unbinding and only saving the sheet state.
     */
    private ServiceConnection mServiceConnection;
    public MDRBottomSheetBehavior mBottomSheetBehavior;
    /**
     * Remembered settled sheet state that changeVisibility(true) restores; destroy keeps it, so a
     * later init can reopen the sheet at the same position.
     */
    private int mBottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
    private AudioTrackInfoHelper mTrackInfoHelper;
    /**
     * Mirrors the last onPlayerStateChanged value; it is read before a toggle, so it reflects the
     * state the toggle is leaving.
     */
    private boolean mIsPlaying = false;
    /**
     * Controls the automatic live stream start. It is set true on destroy and on service
     * disconnect, recomputed in internalInit, and cleared once the stream has been started with
     * awaitCommand.
     */
    private boolean mIsLiveStreamStartDesired = true;
    private TrackInfoPollingHandler mPollingHandler;
    /**
     * Half of this pixel size is subtracted from the peek height whenever a slide offset is
     * reported.
     */
    private int mSeekBarThumbSize;
    private Context mContext;

    private ObservableField<MediaScheme> mLiveStreamScheme = new ObservableField<>();


    /**
     * Scheme last applied by prepareAudioPlayback; null means nothing is loaded. It drives the
     * duplicate check and live-stream detection, and destroy (when bound), stopPlayer and
     * onDismiss clear it.
     */
    private @Nullable MediaScheme mCurrentMediaScheme;
    private AudioPlayerState mAudioPlayerState;

    /**
     * True after reuseInit; it suppresses the open-on-start logic in internalInit and
     * checkOpenPlayerOnStart.
     */
    private boolean isReused = false;
    /**
     * False until the first load or selection; after that, new loads may call onPlay. stopPlayer
     * and onDismiss reset it.
     */
    private boolean mWasAlreadyStarted = false;

    public AudioPlayerModule() {
    }
    /**
     * Without a context, the branches that read resource flags fall back: startLiveStreamIfNeeded
     * turns autoplay on, and the user-started expand and start-on-new-load cases are skipped.
     */
    public AudioPlayerModule(Context mContext) {
        this.mContext = mContext;
    }

    public AudioPlayerState getAudioPlayerState() {
        return mAudioPlayerState;
    }

    @Override
    public void init(@NonNull Activity activity, @NonNull CoordinatorLayout coordinatorLayout) {
        isReused = false;
        internalInit(activity, coordinatorLayout);
        startLiveStreamIfNeeded(activity.getResources().getBoolean(R.bool.live_stream_auto_start_on_app_start), getDefaultChannel(activity));
    }

    @Override
    public void reuseInit(@NonNull Activity activity, @NonNull CoordinatorLayout coordinatorLayout) {
        isReused = true;
        internalInit(activity, coordinatorLayout);
    }
    public String getCurrentLoadingId() {
        return mCurrentLoadingId;
    }

    public void setCurrentLoadingId(String mCurrentLoadingId) {
        this.mCurrentLoadingId = mCurrentLoadingId;
    }

    public boolean isReused() {
        return isReused;
    }
    public PlayerBackgroundService getPlayerBackgroundService() {
        return mPlayerBackgroundService;
    }

    @Override
    public void destroy(@NonNull Context context) {
        if (mServiceConnection != null) {
            PlayerBackgroundServiceHelper.unbindAudioPlayerService(context, mServiceConnection);
            mPollingHandler.stopPolling();
            mServiceConnection = null;
            mCurrentMediaScheme = null;
        } else {
            mBottomSheetState = mBottomSheetBehavior.getState();
        }
        mIsLiveStreamStartDesired = true;
    }

    @Override
    public void play(@NonNull MediaScheme mediaScheme, boolean intentStarted, Map<String, String> extraTrackingParams) {
        Log.d(TAG, "play: " + mediaScheme);
        prepareAudioPlayback(mediaScheme, true, intentStarted, extraTrackingParams);
    }

    /**
     * Applies a scheme to the view and service. It sets autoplay, pushes tracking parameters,
     * skips exact repeats, chooses the sheet state, shows the sheet and publishes the content
     * model.
     */
    private void prepareAudioPlayback(@NonNull MediaScheme mediaScheme, boolean awaitCommand, boolean intentStarted, Map<String, String> extraTrackingParams) {
        // Autoplay is only forced when nothing is loaded or the mode differs; for example, current
        // mode 1 and new mode 2 turns it on, while two items of the same mode leave it as it is.
        if (awaitCommand && mPlayerBackgroundService != null && (mCurrentMediaScheme == null || mCurrentMediaScheme.getContentMode() != mediaScheme.getContentMode())) {
            mPlayerBackgroundService.setShouldAutoPlay(true);
        }
        if (extraTrackingParams == null) {
            extraTrackingParams = new HashMap<>();
        }
        // A caller's map is changed in place; the tracking parameters are sent even when the
        // duplicate check below returns early.
        extraTrackingParams.put("audio.type", String.valueOf(mediaScheme.getContentMode()));
        extraTrackingParams.put("audio.player.expanded", String.valueOf(mBottomSheetState == STATE_EXPANDED));
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.setExtraTrackingParams(extraTrackingParams);
        }

        // For modes other than 0 and 4, requesting the current content id again returns here,
        // leaving track info, the sheet and the observer untouched; modes 0 and 4 always reload.
        if (mediaScheme.getContentMode() != 0 && mediaScheme.getContentMode() != 4) {
            if (mCurrentMediaScheme != null && mCurrentMediaScheme.getContentId() != null && mCurrentMediaScheme.getContentId().equals(mediaScheme.getContentId())) {
                return;
            }
        }

        if (mTrackInfoHelper != null) {
            mTrackInfoHelper.clear();
        }

        // The sheet expands only for a user-started play with the resource flag set; any other
        // non-expanded sheet falls back to collapsed, and an already expanded one keeps
        // mBottomSheetState as it is.
        if (intentStarted && mContext != null && mContext.getResources().getBoolean(R.bool.open_player_as_maxi_if_explicitly_started_by_user) && STATE_EXPANDED != mBottomSheetBehavior.getState()) {
            mBottomSheetState = STATE_EXPANDED;
        } else if (STATE_EXPANDED != mBottomSheetBehavior.getState()) {
            mBottomSheetState = STATE_COLLAPSED;
        }

        // Shows the sheet in the state just chosen, so the state decision must come before this
        // call.
        changeVisibility(true);

        setContentModel(mediaScheme);
        mCurrentMediaScheme = mediaScheme;
        mediaScheme.getContextUrl();
        mAudioEventObserver.onAudioPlayEvent();
    }

    public void onPodcastListLoaded() {
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.refreshNotification();
        }
    }

    /**
     * Does nothing until the service is bound; a non-empty service list is handed to the service
     * to check.
     */
    public void checkForPlayingAudio() {
        if (mPlayerBackgroundService != null) {
            // With no audio models in the service, only the current scheme, if any, is published
            // again.
            if (mPlayerBackgroundService.getAudioModels().isEmpty()) {
                if (mCurrentMediaScheme != null) {
                    mPlayerEvents.getEvents().setContentModel(mCurrentMediaScheme);
                }
            } else {
                mPlayerBackgroundService.checkForPlayingAudio();
            }
        }
    }

    /**
     * Starts the default live stream once, only when the setting allows it, the desire flag is
     * set, the stream has a non-empty id and nothing is loaded yet.
     */
    public void startLiveStreamIfNeeded(boolean awaitCommand, @Nullable IStream stream) {
        if (mPlayerBackgroundService == null) {
            return;
        }

        boolean shouldAutoStartOnLaunch = mSettingsModule.showMiniAudioPlayerOnStart();
        boolean streamExists = stream != null && !TextUtils.isEmpty(stream.getId());

        if (shouldAutoStartOnLaunch && mIsLiveStreamStartDesired && streamExists && mCurrentMediaScheme == null) {
            // Uses mode 1, the same mode isLiveStreamAudio treats as a live stream.
            MediaScheme mediaScheme = new MediaScheme(1, stream.getId());
            if (awaitCommand) {
                // play can turn autoplay on because the mode changed, so the resource flag below
                // is applied after it to have the last word.
                play(mediaScheme, false, null);

                if (mContext != null) {
                    boolean startAudioOnStart = mContext.getResources().getBoolean(R.bool.start_audio_stream_on_app_start_if_set_in_settings);

                    mPlayerBackgroundService.setShouldAutoPlay(startAudioOnStart);
                } else {
                    mPlayerBackgroundService.setShouldAutoPlay(true);
                }

                // Cleared only on this path, so until destroy or a disconnect no further automatic
                // start happens.
                mIsLiveStreamStartDesired = false;
            } else {
                // Autoplay is turned off first, and awaitCommand false keeps prepareAudioPlayback
                // from turning it back on, so the stream is loaded but does not start. Because
                // mCurrentMediaScheme is now set, later calls here do nothing until it is cleared.
                mPlayerBackgroundService.setShouldAutoPlay(false);
                prepareAudioPlayback(mediaScheme, false, false, null);
            }
        }
    }

    /**
     * Adds the model and starts playback with C.TIME_UNSET, the ExoPlayer value for an unset time.
     * The first load never calls onPlay; later loads do so only if the resource flag is set and
     * the sheet is not expanded.
     */
    public void onAudioLoaded(@NonNull IMediaModel audioModel) {
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.addSingleAudioModel(audioModel);
            mPlayerBackgroundService.startPlayback(C.TIME_UNSET);

            if (mWasAlreadyStarted && mContext != null && mContext.getResources().getBoolean(R.bool.start_audio_on_new_load) && mBottomSheetBehavior.getState() != STATE_EXPANDED) {
                mPlayerBackgroundService.onPlay();
            }
            mWasAlreadyStarted = true;
        }
    }

    /**
     * Appends the list to the service's models; it is ignored while unbound.
     */
    public void onAudioPlaylistLoaded(@NonNull List<? extends IMediaModel> audioModels) {
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.addAudioModels(audioModels);
        }
    }

    /**
     * Any state other than collapsed, including hidden or dragging, goes to collapsed.
     */
    public void togglePlayerExpandState() {
        togglePlayerViewState();
    }

    /**
     * Only a collapsed sheet is expanded; hidden or settling sheets are left alone.
     */
    public void expandPlayer() {
        if (mBottomSheetBehavior.getState() == STATE_COLLAPSED) {
            setBottomSheetSate(STATE_EXPANDED);
        }
    }

    public void onChangePlaybackSpeedClick(float playbackSpeed) {
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.changePlaybackSpeed(playbackSpeed);
        }
    }

    /**
     * The observer event describes the action being taken (playing means pause), because
     * mIsPlaying only changes later through onPlayerStateChanged.
     */
    public void onPlayPauseClick() {
        if (mPlayerBackgroundService == null) {
            return;
        }
        if (mIsPlaying) {
            mAudioEventObserver.onAudioPauseEvent();
        } else {
            mAudioEventObserver.onAudioPlayEvent();
        }
        // Autoplay is enabled before the toggle so the service can resume.
        mPlayerBackgroundService.setShouldAutoPlay(true);

        // Resuming a live stream restarts polling if no polling runnable is pending.
        if (!mIsPlaying && isLiveStreamAudio() && !mPollingHandler.hasPollingRunnable()) {
            mPollingHandler.startPolling();
        }

        mPlayerBackgroundService.onPlayPause();
    }

    public void onNextAudioItem() {
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.next(true);
        }
    }

    /**
     * Progress arrives in seconds and is converted to milliseconds with long arithmetic; for
     * example, 90 becomes 90000L.
     */
    public void onChangeProgress(int newProgress, boolean fromUser) {
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.setSeekPosition(newProgress * 1000L, false, fromUser);
        }
    }

    public void onPreviousAudioItem() {
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.previous(true);
        }
    }

    /**
     * Moves forward by the fixed offset; seekBackward passes the negated constant.
     */
    public void seekForward() {
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.setSeekPosition(Constants.SEEK_MILLISECONDS, true, true);
        }
    }

    public void seekBackward() {
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.setSeekPosition(-Constants.SEEK_MILLISECONDS, true, true);
        }
    }

    /**
     * Works like onAudioLoaded but without the resource flag: from the second selection on, a
     * sheet that is not expanded triggers onPlay.
     */
    public void onAudioSelected(@NonNull String contentId) {
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.onAudioSelected(contentId);

            if (mWasAlreadyStarted && mBottomSheetBehavior.getState() != STATE_EXPANDED) {
                mPlayerBackgroundService.onPlay();
            }
            mWasAlreadyStarted = true;
        }
    }

    public void onCloseClick() {
        stopPlayer();
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    /**
     * Inflates the sheet, binds the service and creates or rewires the helpers. The helpers
     * outlive a single activity: the track info helper gets the emitter again, and the polling
     * handler is only created on the first init.
     */
    private void internalInit(@NonNull Activity activity, @NonNull CoordinatorLayout coordinatorLayout) {
        mSeekBarThumbSize = coordinatorLayout.getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_size);
        // on a fresh start the player is opened by default for the live stream
        boolean isPlayerOpen = (!isReused && mSettingsModule.showMiniAudioPlayerOnStart()) || (mPlayerBackgroundService != null && mPlayerBackgroundService.isPlayerActive());
        mIsLiveStreamStartDesired = isPlayerOpen && mCurrentMediaScheme == null;
        // The offset is -1 for hidden, 0 for collapsed and 1 for expanded; for example, a reused
        // init with an active service and a remembered expanded state gives 1F.
        float slideOffset = isPlayerOpen ? (mBottomSheetState == STATE_COLLAPSED ? 0F : 1F) : -1;
        mBottomSheetBehavior = PlayerInflaterHelper.inflatePlayerView(this, activity, coordinatorLayout, new BottomSheetCallback(), slideOffset);
        changeVisibility(isPlayerOpen);

        // The application context is used, so the binding is not tied to this activity instance.
        createPlayerService(activity.getApplicationContext());

        if (mTrackInfoHelper == null) {
            mTrackInfoHelper = new AudioTrackInfoHelper(mPlayerEvents);
        } else {
            mTrackInfoHelper.setPlayerEvents(mPlayerEvents);
        }

        if (mPollingHandler == null) {
            mPollingHandler = new TrackInfoPollingHandler(activity, mTrackInfoHelper);
        }
    }

    /**
     * Uses the same fresh-start condition as internalInit and treats any remembered state other
     * than expanded as collapsed before showing the sheet.
     */
    public void checkOpenPlayerOnStart() {
        if (!isReused && mSettingsModule.showMiniAudioPlayerOnStart()){
            if (mBottomSheetState != STATE_EXPANDED){
                mBottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
            }
            changeVisibility(true);
        }
    }

    /**
     * The captured context is reused on every connection to repeat the live stream start attempt.
     */
    private void createPlayerService(@NonNull final Context context) {
        if (mServiceConnection == null) {
            mServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    mPlayerBackgroundService = ((PlayerBackgroundService.ServiceBinder) service).getService();
                    mPlayerBackgroundService.setPlayerEventListener(AudioPlayerModule.this);
                    // Each connection tries the automatic live stream start with the same resource
                    // flag that init uses.
                    startLiveStreamIfNeeded(context.getResources().getBoolean(R.bool.live_stream_auto_start_on_app_start), getDefaultChannel(context));
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Detaches the listener before dropping the reference, so a stale service
                    // cannot call back into this module.
                    mPlayerBackgroundService.setPlayerEventListener(null);
                    mPlayerBackgroundService = null;
                    // start live stream on reconnect
                    mIsLiveStreamStartDesired = true;
                }
            };

            PlayerBackgroundServiceHelper.bindAudioPlayerService(context, mServiceConnection);
        }
    }
    /**
     * Reads the streams from the config (second argument false) and picks the default; the result
     * may be null, which startLiveStreamIfNeeded handles.
     */
    private IStream getDefaultChannel(Context context) {
        return ChannelHelper.getChannelDefault(mDataModule.getConfigLogic().getConfig(context, false).getStreams());
    }

    /**
     * The sheet is only hideable while hiding, so a visible sheet cannot be swiped away; showing
     * it restores the remembered state.
     */
    private void changeVisibility(boolean isVisible) {
        mBottomSheetBehavior.setHideable(!isVisible);
        setBottomSheetSate(isVisible ? mBottomSheetState : BottomSheetBehavior.STATE_HIDDEN);
    }

    private void togglePlayerViewState() {
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            setBottomSheetSate(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            setBottomSheetSate(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Clears the scheme and the started flag so the duplicate check no longer matches and the next
     * item does not call onPlay, then collapses the sheet before hiding it.
     */
    private void stopPlayer() {
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.dismissPlayer();
        }
        mPollingHandler.stopPolling();
        mWasAlreadyStarted = false;
        mCurrentMediaScheme = null;
        setBottomSheetSate(BottomSheetBehavior.STATE_COLLAPSED);
        changeVisibility(false);
    }

    /**
     * The view is updated first; the service only receives the model once bound.
     */
    private void setContentModel(@NonNull MediaScheme mediaScheme) {
        mPlayerEvents.getEvents().setContentModel(mediaScheme);
        if (mPlayerBackgroundService != null) {
            mPlayerBackgroundService.setContentModel(mediaScheme);
        }
    }

    public void setAudioContent(@NonNull IMediaModel audioModel) {
        mPlayerEvents.getEvents().populatePlayerView(audioModel);
    }

    public boolean isLiveStreamAudio() {
        return mCurrentMediaScheme != null
                && mCurrentMediaScheme.getContentMode() == 1;
    }

    /**
     * Acts only for live streams. Polling stops only when the sheet is collapsed, so dragging,
     * settling or hidden states leave polling as it is.
     */
    private void startStopPollingIfNeeded() {
        if (isLiveStreamAudio()) {
            // poll while the player is expanded or uses the default variant
            if (BottomSheetBehavior.STATE_EXPANDED != mBottomSheetBehavior.getState() &&
                    mPlayerVariantHelper.getPlayerVariant() != 0) {
                if (BottomSheetBehavior.STATE_COLLAPSED == mBottomSheetBehavior.getState()) {
                    mPollingHandler.stopPolling();
                }
            } else {
                mPollingHandler.startPolling();
            }
        }
    }

    /**
     * Reports the matching offset before changing the state, and does nothing before inflation.
     * For example, expanded reports 1F, hidden -1F, and a peek of 200 px with a 24 px thumb
     * reports 188.
     */
    private void setBottomSheetSate(int newState) {
        if (mBottomSheetBehavior != null) {
            if (mBottomSheetCallbackHandler != null) {
                float offset;
                switch (newState) {
                    case STATE_COLLAPSED:
                        offset = 0F;
                        break;
                    case STATE_EXPANDED:
                        offset = 1F;
                        break;
                    default:
                        offset = -1F;
                }
                // Integer thumb size divided by 2F keeps the half pixel; for example, 25 px gives
                // 12.5.
                mBottomSheetCallbackHandler.onBottomSheetSlideOffsetChanged(offset, mBottomSheetBehavior.getPeekHeight() - mSeekBarThumbSize / 2F);
            }
            mBottomSheetBehavior.setState(newState);
        }
    }

    /**
     * Old polling is cleared on every model change. For live streams it is prepared with the new
     * content and started or stopped by sheet state, and track info is refreshed right away when
     * the remembered state is collapsed.
     */
    @Override
    public void onAudioModelChanged(@NonNull IMediaModel audioModel) {
        mTrackInfoHelper.setCurrentMediaContent(audioModel.getMediaContent());
        setAudioContent(audioModel);
        mPollingHandler.clearPolling();

        if (isLiveStreamAudio()) {
            mPollingHandler.preparePolling(audioModel.getMediaContent());
            startStopPollingIfNeeded();

            if (BottomSheetBehavior.STATE_COLLAPSED == mBottomSheetState && mTrackInfoHelper != null) {
                mTrackInfoHelper.updateTrackInfo();
            }
        }
    }

    /**
     * Only acts while playing and bound, using the service's internal pause and sending a pause
     * event.
     */
    @Override
    public void pause() {
        if (mIsPlaying && mPlayerBackgroundService != null) {
            mPlayerBackgroundService.onInternalPause();
            mAudioEventObserver.onAudioPauseEvent();
        }
    }

    /**
     * Stores the playing flag and state, then maps the state to one presenter event; idle and
     * ended share the same event, and other values send none.
     */
    @Override
    public void onPlayerStateChanged(boolean isPlaying, AudioPlayerState playbackState) {
        mIsPlaying = isPlaying;
        mPlayerEvents.getEvents().setPlayState(isPlaying);
        if (mTrackInfoHelper != null && isLiveStreamAudio()) {
            mTrackInfoHelper.updateTrackInfoTitles();
        }


        Log.d(TAG, "Player state: " + playbackState);
        mAudioPlayerState = playbackState;
        switch (playbackState) {
            case STATE_BUFFERING:
                mPlayerEvents.getEvents().onPlayerBuffering();
                break;
            case STATE_READY:
                mPlayerEvents.getEvents().onPlayerReady();
                break;
            case STATE_IDLE:
            case STATE_ENDED:
                mPlayerEvents.getEvents().onPlayerIdle();
                break;
        }
    }

    @Override
    public void onProgressChanged(long currentTime, long durationTime) {
        mPlayerEvents.getEvents().setProgress(currentTime, durationTime);
    }

    @Override
    public void onPlaybackSpeedChange(float currentPlaybackSpeed) {
        mPlayerEvents.getEvents().setPlaybackSpeed(currentPlaybackSpeed);
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        mPlayerEvents.getEvents().onError();
    }

    @Override
    public void onGeoBlockedError() {
        mPlayerEvents.getEvents().onGeoBlockedMediaError();
    }

    @Override
    public void onPlayerIdle() {
        mPlayerEvents.getEvents().onPlayerIdle();
    }

    @Override
    public void onCastStateChanged(@NonNull CastState castState, @Nullable String deviceName) {
        mPlayerEvents.getEvents().onCastStateChanged(castState, deviceName);
    }

    /**
     * The service dismissed itself: the same scheme and started-flag reset as stopPlayer, but the
     * sheet is left for the presenter to handle.
     */
    @Override
    public void onDismiss() {
        mCurrentMediaScheme = null;
        mWasAlreadyStarted = false;
        mAudioEventObserver.onAudioPauseEvent();
        mPlayerEvents.getEvents().onDismiss();
    }

    /**
     * Treated the same as destroy, so the binding is released when the task goes away.
     */
    @Override
    public void onTaskRemoved(Context context) {
        destroy(context);
    }

    /**
     * Passes the current scheme along so the view can tell a live stream apart, and forces a track
     * info refresh for live streams.
     */
    @Override
    public void restorePlayerState(@NonNull PlayerProperties properties, @NonNull IMediaModel currentAudio) {
        mPlayerEvents.getEvents().restorePlayerState(properties, currentAudio, mCurrentMediaScheme);
        if (mTrackInfoHelper != null && isLiveStreamAudio()) {
            mTrackInfoHelper.updateTrackInfo(true);
        }
    }

    public void onGoToTrackiListClicked() {
        mPlayerBackgroundService.onGoToTrackListClicked();
    }

    public void onAdditionalPodCastContentClick() {
        mPlayerBackgroundService.onAdditionalPodCastContentClick();
    }

    public ObservableField<MediaScheme> getLiveStreamScheme() {
        return mLiveStreamScheme;
    }

    public void setLiveStreamScheme(ObservableField<MediaScheme> liveStreamScheme) {
        this.mLiveStreamScheme = liveStreamScheme;
    }

    public boolean isWasAlreadyStarted() {
        return mWasAlreadyStarted;
    }

    public void setWasAlreadyStarted(boolean mWasAlreadyStarted) {
        this.mWasAlreadyStarted = mWasAlreadyStarted;
    }

    public PlayerFragment createPlayerFragment(float offset) {
        return PlayerFragment.getInstance(offset);
    }

    /**
     * Keeps the module's remembered state, polling, tracking and mini-player flag in step with the
     * sheet.
     */
    private class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A sheet that is not expandable snaps back to collapsed as soon as dragging starts.
            if (!mAudioPlayerProperties.isPlayerExpandable() && newState == BottomSheetBehavior.STATE_DRAGGING) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            mPlayerEvents.getEvents().setInMiniPlayer(STATE_COLLAPSED == newState);
            if (mTrackInfoHelper != null) {
                mTrackInfoHelper.updateTrackInfo();
            }

            // Only settled states are recorded. Polling is decided from the sheet's live state
            // before mBottomSheetState changes; for example, collapsed to expanded on a live
            // stream starts polling and sets the tracking value to true.
            if (STATE_EXPANDED == newState || STATE_COLLAPSED == newState) {
                if (mBottomSheetState != newState) {
                    startStopPollingIfNeeded();
                    mBottomSheetState = newState;
                    if (mPlayerBackgroundService != null) {
                        mPlayerBackgroundService.updateTrackingParams("audio.player.expanded", String.valueOf(mBottomSheetState == STATE_EXPANDED));
                    }

                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (mBottomSheetBehavior != null && mBottomSheetCallbackHandler != null) {
                mBottomSheetCallbackHandler.onBottomSheetSlideOffsetChanged(slideOffset, mBottomSheetBehavior.getPeekHeight() - mSeekBarThumbSize / 2F);
            }
        }
    }


}
