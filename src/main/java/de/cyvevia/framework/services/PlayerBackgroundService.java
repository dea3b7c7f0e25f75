/*
 * Runs audio playback as an Android service that a UI binds to through ServiceBinder and that also
 * receives actions from start intents, which PlayerBackgroundServiceHelper dispatches. It keeps
 * one playlist of media models and a current index. Play, pause, seek, speed and track changes go
 * to one of two delegates: a local player, and a Cast player that exists only when Play Services
 * are available. The delegate is chosen by the ordinal of the current PlaybackLocation. Delegates
 * report back through the callback methods, which update PlayerProperties, the foreground
 * notification, the progress polling loop and the registered IPlayerEventListener. Audio focus is
 * requested before playback and drives pausing, ducking and resuming, while next, previous and
 * speed changes read the current model, so a playlist must be loaded first.
 */
package de.cyvevia.framework.services;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.exoplayer2.C;
import com.google.android.gms.cast.MediaInfo;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.logic.AudioPlayerState;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.PlayerProperties;
import de.cyvevia.framework.logic.delegate.CastAudioPlayerDelegate;
import de.cyvevia.framework.logic.delegate.LocalAudioPlayerDelegate;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerCallback;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerDelegate;
import de.cyvevia.framework.logic.interfaces.IPlayerEventListener;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.observer.AudioEventObserver;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.util.AudioFocusHelper;
import de.cyvevia.framework.util.PlayServicesHelper;
import de.cyvevia.framework.utils.Constants;
import de.cyvevia.framework.utils.MediaInfoCreator;
import de.cyvevia.framework.utils.MediaSourceHelper;
import de.cyvevia.framework.utils.NotificationBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One object takes audio focus changes, delegate state callbacks, Cast events and notification or
 * intent actions, so all of them act on the same playlist, index and location state.
 */
public class PlayerBackgroundService extends Service
        implements
        AudioManager.OnAudioFocusChangeListener,
        IAudioPlayerCallback,
        CastAudioPlayerDelegate.ICastAudioListener,
        IPlayerServiceActionCallback {

    // The volume we set the media player to when we lose audio focus, but are allowed to reduce
    // the volume instead of stopping playback.
    private static final float VOLUME_LOSS_TRANSIENT = 0.5f;
    /**
     * Compared with the model type in startPlayback; models of this type always start at speed 1,
     * whatever speed the user chose.
     */
    public static final String TYPE_AUDIO_LIVE = "audioLivestream";

    /**
     * Every seek and play call to a delegate targets this window index.
     */
    public static final int EXO_PLAYER_WINDOW_INDEX = 0;

    /**
     * onBind returns this same instance to every client.
     */
    private final IBinder mBinder = new ServiceBinder();
    /**
     * The playlist that setPlaylistPosition hands to the delegates; getAudioModels returns this
     * list itself.
     */
    private final List<IMediaModel> mAudioModels = new ArrayList<>();
    private static final String TAG = PlayerBackgroundService.class.getSimpleName();
    /**
     * Injected fields are set by MVPInjector.inject in onCreate and stay null before it runs.
     */
    @MVPInject
    private AudioFocusHelper mAudioFocusHelper;
    @MVPInject
    private ISettingsModule mSettingsModule;
    @MVPInject
    private AudioEventObserver mAudioEventObserver;
    /**
     * Created in onCreate with speed 1 and not playing; it mirrors the play flag and speed
     * reported by the delegates and is handed to the listener in checkForPlayingAudio.
     */
    @Nullable
    private PlayerProperties mPlayerProperties;
    /**
     * Fetched lazily by getAudioManager and cleared in dismissPlayer, which makes the next focus
     * request fetch it again.
     */
    private AudioManager mAudioManager;
    /**
     * Set when a playlist is loaded or a track ends; onPlayPause consumes it to skip the "play"
     * interaction label once on the first start.
     */
    private boolean mShouldTrackUserStart;
    @MVPInject
    private ITrackingModule mTrackingModule;

    /**
     * setPlaylistPosition only stores in-range values, but dismissPlayer clears the list without
     * resetting this, so several readers compare it with the list size first.
     */
    private int mCurrentPlaylistIndex = 0;
    /**
     * Keys are PlaybackLocation ordinals. LOCAL is always present, while CAST is present only if
     * the Play Services check in onCreate passed, so a lookup for CAST can return null.
     */
    private SparseArray<IAudioPlayerDelegate> mAudioPlayerDelegates = new SparseArray<>();

    @Nullable
    private IPlayerEventListener mPlayerEventListener;
    /**
     * Non-null only while playing. Setting it to null ends the polling loop: a pending runnable
     * still runs once, then updatePlayerProgress finds no handler and posts nothing.
     */
    @Nullable
    private Handler mProgressHandler;
    /**
     * Passed to the delegates and the notification builder with each position change or
     * notification refresh.
     */
    @Nullable
    private MediaScheme mContentModel;
    @Nullable
    private MediaSessionCompat mMediaSession;
    /**
     * Selects the current delegate; only onPlaybackLocationChanged changes it.
     */
    private PlaybackLocation mPlaybackLocation = PlaybackLocation.LOCAL;
    private boolean mHasPlaybackLocationChanged = false;
    /**
     * True only when a transient focus loss paused playback that was playing. While true,
     * onInternalPause keeps audio focus and AUDIOFOCUS_GAIN resumes play.
     */
    private boolean mIsTempAudioLoss;
    private boolean mIsShouldAutoPlay = true; // specifies if playback should start after components initialize OR if momentary pause should occur
    /**
     * Id of the item added by addSingleAudioModel; the next addAudioModels uses it once to find
     * the same item in the new list, then clears it.
     */
    @Nullable
    private String mCurrentSingleAudioItemId;
    /**
     * Set by onPlayerError. The next private onPlay then restarts through startPlayback at the
     * delegate's position instead of resuming, and clears it.
     */
    private boolean mIsPlayerError = false;
    /**
     * The user's chosen speed. startPlayback applies it again for non-live items, and
     * dismissPlayer leaves it unchanged.
     */
    private float mPlaybackSpeed = 1f;
    /**
     * Null until setExtraTrackingParams runs; updateTrackingParams writes into this map, so the
     * setter must come first.
     */
    private Map<String, String> mExtraTrackingParams;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        // Injection must come first because the lines below and initPlayer use the injected
        // helpers and modules.
        MVPInjector.inject(this, this);

        mPlayerProperties = new PlayerProperties(1f, false);
        mMediaSession = PlayerBackgroundServiceHelper.createMediaSession(this);
        mMediaSession.setActive(true);

        // Without Play Services no CAST delegate is registered, so the SparseArray holds only the
        // LOCAL entry.
        if (PlayServicesHelper.checkPlayServices(this)) {
            mAudioPlayerDelegates.put(PlaybackLocation.CAST.ordinal(),
                    new CastAudioPlayerDelegate(getApplicationContext(), this, this));
        }

        mAudioPlayerDelegates.put(PlaybackLocation.LOCAL.ordinal(),
                new LocalAudioPlayerDelegate(getApplicationContext(), this));

        // Runs after both puts so that every registered delegate gets its init call.
        initPlayer();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service; then no action is
        // dispatched.
        if (intent != null) {
            PlayerBackgroundServiceHelper.determineAction(intent, this);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "stop player");
        // The session is released here, before dismissPlayer tears down the delegates,
        // notification and Wi-Fi lock.
        if (mMediaSession != null) {
            mMediaSession.release();
        }
        dismissPlayer();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        onDismiss();
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onTaskRemoved(getApplicationContext());
        }
    }

    /**
     * Seeks the current delegate, pushes the new progress to the listener, then tracks the offset
     * in whole seconds. seekPosition is in milliseconds: -15000 gives "-15s", 30000 gives "+30s",
     * and 1500 gives "+1s" because integer division truncates.
     */
    public void setSeekPosition(long seekPosition, boolean forward, boolean resume) {
        mAudioPlayerDelegates.get(mPlaybackLocation.ordinal()).setSeekPosition(
                EXO_PLAYER_WINDOW_INDEX, seekPosition, forward, resume);
        mAudioPlayerDelegates.get(mPlaybackLocation.ordinal()).updateProgressChange(mPlayerEventListener);

        IMediaTrackingPixel trackingPixel = !mAudioModels.isEmpty() ? mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking() : null;

        // no tracking for a zero seek offset
        if (seekPosition != 0) {
            // Negative values already carry their minus sign from String.valueOf, so only positive
            // offsets need a prefix.
            String prefix = seekPosition < 0 ? "" : "+";
            trackPlayerInteraction(trackingPixel,
                    prefix + String.valueOf(seekPosition / 1000) + "s");
        }
    }

    /**
     * Pauses the current location, then clears the temporary-loss flag so a later AUDIOFOCUS_GAIN
     * does not resume play. The private overload reads the flag before it is cleared, so focus is
     * kept for this one pause if a transient loss was pending.
     */
    public void onInternalPause() {
        onInternalPause(mPlaybackLocation);
        mIsTempAudioLoss = false;
    }

    /**
     * Gives bound clients the service object itself, so they call its public methods directly.
     */
    public class ServiceBinder extends Binder {
        public PlayerBackgroundService getService() {
            return PlayerBackgroundService.this;
        }
    }

    /**
     * Replaces the playlist with one item at index 0 and reinitialises every delegate, but does
     * not start playback. The item's id is kept so a following addAudioModels can point at it
     * again.
     */
    public void addSingleAudioModel(@NonNull IMediaModel mediaModel) {
        mShouldTrackUserStart = true;
        initPlayer();

        mCurrentPlaylistIndex = 0;
        mCurrentSingleAudioItemId = mediaModel.getSophoraId();
        mAudioModels.clear();
        mAudioModels.add(mediaModel);
    }

    /**
     * Example: after a single item with id "a", loading [x, a, y] sets the index to 1. Without
     * that remembered id, an old index of 5 with a three-item list falls back to 0.
     */
    public void addAudioModels(@NonNull List<? extends IMediaModel> mediaModelList) {
        mShouldTrackUserStart = true;
        mAudioModels.clear();
        mAudioModels.addAll(mediaModelList);
        // If the remembered id is not in the new list, mCurrentPlaylistIndex keeps its old value,
        // or goes back to 0 if that value is past the new size. A null id never matches.
        for (IMediaModel mediaModel : mAudioModels) {
            if (mediaModel.getSophoraId().equals(mCurrentSingleAudioItemId)) {
                mCurrentPlaylistIndex = mAudioModels.indexOf(mediaModel);
                break;
            }
        }
        if (mCurrentPlaylistIndex >= mAudioModels.size()) {
            mCurrentPlaylistIndex = 0;
        }
        mCurrentSingleAudioItemId = null;
    }

    /**
     * On granted focus, prepares and moves to the current index starting at currentPosition, where
     * C.TIME_UNSET means the default position. The speed is applied afterwards whether or not
     * focus was granted.
     */
    public void startPlayback(long currentPosition) {
        int result = mAudioFocusHelper.requestAudioFocus(this, getAudioManager(), this);

        // start playback
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            setPlaylistPosition(mCurrentPlaylistIndex, true, currentPosition);
            if (mMediaSession != null) {
                mMediaSession.setActive(true); // just in case it was deactivated in somewhere else
            }
        } else {
            // release audio focus when not granted
            mAudioFocusHelper.abandonAudioFocus(this, getAudioManager(), this);
        }
        // A live item gets speed 1 without changing mPlaybackSpeed, so the next non-live start
        // restores the user's speed.
        if (TYPE_AUDIO_LIVE.equals(mAudioModels.get(mCurrentPlaylistIndex).getType())) {
            getCurrentAudioPlayerDelegate().changePlaybackSpeed(1);
        } else {
            getCurrentAudioPlayerDelegate().changePlaybackSpeed(mPlaybackSpeed);
        }
    }

    /**
     * Plays the item with the given id from its default position. If no id matches,
     * getPlaylistPositionForSophoraId returns the current index, so the current item restarts.
     */
    public void onAudioSelected(@NonNull String sophoraId) {
        setShouldAutoPlay(true);
        setPlaylistPosition(
                getPlaylistPositionForSophoraId(sophoraId),
                true,
                C.TIME_UNSET);
        if (mPlayerEventListener != null) {
            getCurrentAudioPlayerDelegate().updateProgressChange(mPlayerEventListener);
        }
    }

    public void setShouldAutoPlay(boolean shouldAutoPlay) {
        mIsShouldAutoPlay = shouldAutoPlay;
    }

    public boolean isShouldAutoPlay() {
        return mIsShouldAutoPlay;
    }

    /**
     * Stores the speed, applies it to the current delegate and tracks a label such as "x1.5" for
     * 1.5. The current model is read first, so the list must not be empty.
     */
    public void changePlaybackSpeed(float speed) {
        IMediaTrackingPixel trackingPixel = this.mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
        mPlaybackSpeed = speed;
        getCurrentAudioPlayerDelegate().changePlaybackSpeed(speed);
        trackPlayerInteraction(trackingPixel, "x" + speed);
    }

    /**
     * Tears down playback but keeps the service alive: the notification goes, the playlist is
     * emptied and every delegate is dismissed. The speed shown is reset to 1, while mPlaybackSpeed
     * is kept for the next startPlayback.
     */
    public void dismissPlayer() {
        // Important to kill the foreground NotificationCompat here
        stopForeground(true);

        // clear all loaded audio in order to clean the cached items.
        mAudioModels.clear();

        for (int i = 0; i < mAudioPlayerDelegates.size(); i++) {
            // stop local player
            IAudioPlayerDelegate audioPlayerDelegate = mAudioPlayerDelegates.valueAt(i);

            // Only the local delegate gets the stop and remove tracking events, in that order,
            // before it is dismissed; the Cast delegate is only dismissed.
            if (audioPlayerDelegate instanceof LocalAudioPlayerDelegate) {
                ((LocalAudioPlayerDelegate) audioPlayerDelegate).trackRichMediaEvent(TrackingEventType.AV_PLAYER_STOP);
                ((LocalAudioPlayerDelegate) audioPlayerDelegate).trackRichMediaEvent(TrackingEventType.AV_PLAYER_REMOVE);
            }

            audioPlayerDelegate.dismissPlayer();
        }

        if (mPlayerEventListener != null) {
            mPlayerEventListener.onPlaybackSpeedChange(1);
        }

        if (mPlayerProperties != null) {
            mPlayerProperties.setPlaySpeed(1);
            mPlayerProperties.setIsPlaying(false);
        }

        if (mMediaSession != null) {
            mMediaSession.setActive(false);
        }

        // Dropped so that getAudioManager fetches the system service again on the next focus
        // request.
        mAudioManager = null;

        // release the wifi lock acquired on play.
        PlayerBackgroundServiceHelper.releaseWifiLock();
    }

    /**
     * Answers for the delegate at the current location only.
     */
    public boolean isPlayerActive() {
        return getCurrentAudioPlayerDelegate().isPlayerActive();
    }

    public void setPlayerEventListener(@Nullable IPlayerEventListener playerEventListener) {
        mPlayerEventListener = playerEventListener;
    }

    public void setContentModel(@NonNull MediaScheme contentModel) {
        mContentModel = contentModel;
    }

    /**
     * Lets a UI that attaches later restore its state from PlayerProperties and the current model.
     * It does nothing without a listener or when the index is past the list, for example after
     * dismissPlayer has emptied it.
     */
    public void checkForPlayingAudio() {
        if (mPlayerEventListener != null && mCurrentPlaylistIndex < mAudioModels.size()) {
            IMediaModel audioModel = mAudioModels.get(mCurrentPlaylistIndex);
            if (audioModel != null && mPlayerProperties != null) {
                mPlayerEventListener.restorePlayerState(mPlayerProperties, audioModel);
            }
        }
    }

    /**
     * Calls init on each registered delegate; it runs from onCreate and from each
     * addSingleAudioModel.
     */
    private void initPlayer() {
        for (int i = 0; i < mAudioPlayerDelegates.size(); i++) {
            IAudioPlayerDelegate audioPlayerDelegate = mAudioPlayerDelegates.valueAt(i);
            audioPlayerDelegate.init();
        }
    }

    /**
     * Lazily caches the AudioManager from the application context.
     */
    private AudioManager getAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    @Nullable
    public MediaSessionCompat getMediaSession() {
        return mMediaSession;
    }

    /**
     * Out-of-range positions are ignored, which makes next past the last item and previous before
     * the first do nothing. Example: with three items at index 2, next asks for 3 and nothing
     * changes. The local delegate is always prepared with the list, even while casting, before the
     * current delegate moves to the position.
     */
    private void setPlaylistPosition(int position, boolean playWhenReady, long seekPosition) {
        if (position >= 0 && position < mAudioModels.size()) {
            mCurrentPlaylistIndex = position;
            mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal()).prepare(mSettingsModule, mAudioModels, mCurrentPlaylistIndex);
            if (mPlayerEventListener != null) {
                mPlayerEventListener.onAudioModelChanged(mAudioModels.get(mCurrentPlaylistIndex));
            }
            getCurrentAudioPlayerDelegate().setPlaylistPosition(
                    this,
                    mAudioModels,
                    mContentModel,
                    mCurrentPlaylistIndex,
                    mIsShouldAutoPlay,
                    playWhenReady,
                    seekPosition);
        }
    }

    /**
     * Returns true when the current item is the last one, or the list is empty. Example: size 3
     * and index 2 give 3 >= 3. In that case it seeks to the default position, tells the delegate
     * the playlist ended, pushes progress and leaves foreground while keeping the notification.
     */
    private boolean restartPlayerIfNeeded() {
        // check if current playlist position is last position to end or recreate the playlist.
        boolean endPlaylist = mCurrentPlaylistIndex + 1 >= mAudioModels.size();
        if (endPlaylist) {
            IAudioPlayerDelegate playerDelegate = getCurrentAudioPlayerDelegate();
            playerDelegate.setSeekPosition(EXO_PLAYER_WINDOW_INDEX, C.TIME_UNSET, false, false);
            playerDelegate.playListEnded();
            if (mPlayerEventListener != null) {
                playerDelegate.updateProgressChange(mPlayerEventListener);
            }
            stopForeground(false);
        }
        return endPlaylist;
    }

    /**
     * Uses the auto-play flag as the notification's playing state, and enters foreground only when
     * the builder returns a notification.
     */
    public void refreshNotification() {
        Notification notification =
                NotificationBuilder.createPlayerNotification(mIsShouldAutoPlay, mAudioModels, mContentModel, mCurrentPlaylistIndex, this);
        if (notification != null) {
            startForeground(Constants.PLAYER_NOTIFICATION_ID, notification);
        }
    }

    /**
     * isPlaying is the delegate's playWhenReady value. End-of-track handling sits inside the
     * listener check, so it runs only while a listener is registered.
     */
    private void handlePlayStateChange(boolean isPlaying, AudioPlayerState state) {

        if (mPlayerProperties != null) {
            mPlayerProperties.setIsPlaying(isPlaying);
        }
        // Information to UI
        if (mPlayerEventListener != null) {
            Log.d(TAG, "Player state: " + state.name());
            mPlayerEventListener.onPlayerStateChanged(isPlaying, state);

            if (state == AudioPlayerState.STATE_ENDED) {
                // At the last item the playlist ends; otherwise next(false) advances
                // automatically. Either way, the finished item then gets the local stop event and
                // the user-start flag is armed again.
                if (!restartPlayerIfNeeded()) {
                    next(false);
                }
                // send tracking for finished audio
                LocalAudioPlayerDelegate localAudioPlayerDelegate = (LocalAudioPlayerDelegate) mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal());
                localAudioPlayerDelegate.trackRichMediaEvent(TrackingEventType.AV_PLAYER_STOP);
                mShouldTrackUserStart = true;
            }
        }

        // re-show notification when paused/ started after dismiss.
        if (state != AudioPlayerState.STATE_IDLE) {
            Notification notification =
                    NotificationBuilder.createPlayerNotification(isPlaying, mAudioModels, mContentModel, mCurrentPlaylistIndex, this);
            if (notification != null) {
                startForeground(Constants.PLAYER_NOTIFICATION_ID, notification);
            }
        }

        // Update UI and start progress handler to show the seek state
        if (isPlaying) {

            // A fresh main-looper handler starts the progress polling loop each time playing is
            // reported.
            mProgressHandler = new Handler(Looper.getMainLooper());
            updatePlayerProgress();

            // clear progress handler
        } else {
            mProgressHandler = null;
            if (state != AudioPlayerState.STATE_IDLE) {
                // Leaving foreground with false keeps the notification visible but lets the system
                // stop the service; idle states skip this.
                stopForeground(false);
            }
        }
    }

    /**
     * Return the list of all AudioModels
     */
    public List<IMediaModel> getAudioModels() {
        // The live list is returned, not a copy, so a change by a caller changes the playlist the
        // delegates were prepared with.
        return mAudioModels;
    }

    /**
     * Posts progress updates to the listener every 100 ms while a progress handler is set.
     */
    private void updatePlayerProgress() {
        if (mProgressHandler != null) {
            // Each tick posts the next one only while a listener exists, so removing the listener
            // also stops the loop.
            mProgressHandler.postDelayed(() -> {
                if (mPlayerEventListener != null) {
                    getCurrentAudioPlayerDelegate().updateProgressChange(mPlayerEventListener);
                    updatePlayerProgress();
                }
            }, Constants.PROGRESS_UPDATE_INTERVAL);
        }
    }

    /**
     * After an error, playback restarts through startPlayback, which requests focus again and
     * prepares again, at this location's position. Otherwise play resumes on the given location's
     * delegate, taking the position from the current delegate. During a location switch
     * mPlaybackLocation is still the old one, so the new player starts where the old one was.
     */
    private void onPlay(@NonNull PlaybackLocation playbackLocation) {
        if (mIsPlayerError) {
            startPlayback(mAudioPlayerDelegates.get(playbackLocation.ordinal()).getCurrentPosition());
            mIsPlayerError = false;
        } else {
            // Enable network Wifi lock to avoid sudden streaming break.
            PlayerBackgroundServiceHelper.acquireWifiLock(getApplicationContext());
            mAudioPlayerDelegates.get(playbackLocation.ordinal()).onPlay(
                    EXO_PLAYER_WINDOW_INDEX,
                    true,
                    getCurrentAudioPlayerDelegate().getCurrentPosition());

            // for cast player initialize the tracking for playback start
            if (mAudioPlayerDelegates.get(playbackLocation.ordinal()) instanceof CastAudioPlayerDelegate) {
                IMediaTrackingPixel trackingPixel = this.mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
                mTrackingModule.trackAction(new TrackingInfo(trackingPixel, new HashMap<>()), TrackingEventType.STREAMING_START);
            }
            if (mMediaSession != null) {
                mMediaSession.setActive(true); // just in case it was deactivated in somewhere else
            }
        }
    }

    /**
     * Pauses only the given location's delegate and turns auto play off. Focus is kept when a
     * transient loss caused the pause, so AUDIOFOCUS_GAIN can arrive and resume play.
     */
    private void onInternalPause(@NonNull PlaybackLocation playbackLocation) {
        mIsShouldAutoPlay = false;
        mAudioPlayerDelegates.get(playbackLocation.ordinal()).onPause();
        if (!mIsTempAudioLoss) {
            mAudioFocusHelper.abandonAudioFocus(this, getAudioManager(), this);
        }
        // remove wifi lock after pause to clean resources.
        PlayerBackgroundServiceHelper.releaseWifiLock();
        // leave foreground mode on pause, keeping the notification
        stopForeground(false);
    }

    /**
     * The ordinals are the keys of mAudioPlayerDelegates.
     */
    public enum PlaybackLocation {
        LOCAL,
        CAST
    }

    /**
     * Returns the index of the first model with a matching id, so duplicates resolve to the first
     * one, or the current index when none matches.
     */
    private int getPlaylistPositionForSophoraId(@NonNull String sophoraId) {
        int position = mCurrentPlaylistIndex;
        for (IMediaModel model : mAudioModels) {
            if (model.getSophoraId().equals(sophoraId)) {
                position = mAudioModels.indexOf(model);
                break;
            }
        }
        return position;
    }

    /**
     * Looks up the delegate registered for mPlaybackLocation.
     */
    @NonNull
    final IAudioPlayerDelegate getCurrentAudioPlayerDelegate() {
        return mAudioPlayerDelegates.get(mPlaybackLocation.ordinal());
    }

    /**
     * Unlike onPlayPause, this always tracks "play" and does nothing more when focus is denied.
     * The early return covers PlayerProperties not yet created in onCreate.
     */
    public void onPlay() {
        IMediaTrackingPixel audioModel = preparePlayPause();
        if (mPlayerProperties == null) {
            return;
        }
        if (mAudioFocusHelper.requestAudioFocus(this, getAudioManager(), this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            onPlay(mPlaybackLocation);
            trackPlayerInteraction(audioModel, "play");
        }
    }

    /**
     * Toggles on the last reported play state, and null properties count as playing, so the call
     * pauses. The first play after a new playlist or an ended track clears mShouldTrackUserStart
     * instead of tracking "play".
     */
    @Override
    public void onPlayPause() {
        IMediaTrackingPixel audioModel = preparePlayPause();
        if (mPlayerProperties == null || mPlayerProperties.isPlaying()) {
            // pause
            trackPlayerInteraction(audioModel, "pause");
            onInternalPause(mPlaybackLocation);
        } else {
            // play
            if (mAudioFocusHelper.requestAudioFocus(this, getAudioManager(), this) ==
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                onPlay(mPlaybackLocation);
                if (mShouldTrackUserStart) {
                    mShouldTrackUserStart = false;
                } else {
                    trackPlayerInteraction(audioModel, "play");
                }
            } else {
                // release audio focus when not granted
                mAudioFocusHelper.abandonAudioFocus(this, getAudioManager(), this);
            }
        }
    }

    @Override
    public void next(boolean fromUser) {
        // The tracking pixel is read before the index moves, so the "next" label belongs to the
        // item being left.
        IMediaTrackingPixel audioModel = mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
        // fromUser becomes playWhenReady. An automatic advance passes false but sets auto play on
        // the local delegate, also while casting.
        setPlaylistPosition(mCurrentPlaylistIndex + 1, fromUser, C.TIME_UNSET);
        trackPlayerInteraction(audioModel, "next");
        if (!fromUser) {
            ((LocalAudioPlayerDelegate) mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal())).setAutoPlay(true);
        } else {
            ((LocalAudioPlayerDelegate) mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal())).setAutoPlay(false);
        }
    }

    @Override
    public void previous(boolean fromUser) {
        // Always asks for play when ready. At index 0 the move to -1 is ignored, but "previous" is
        // still tracked and auto play is still set on the local delegate.
        IMediaTrackingPixel audioModel = mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
        setPlaylistPosition(mCurrentPlaylistIndex - 1, true, C.TIME_UNSET);
        trackPlayerInteraction(audioModel, "previous");
        if (!fromUser) {
            ((LocalAudioPlayerDelegate) mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal())).setAutoPlay(true);
        } else {
            ((LocalAudioPlayerDelegate) mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal())).setAutoPlay(false);
        }
    }

    @Override
    public void onDismiss() {
        dismissPlayer();
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onDismiss();
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // we don't have permission to play audio, stop
        // other means (audio focus lost permanent)
        // duck because notification e.g.(audio focus lost transient can duck)
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Volume is reset to full on every gain, also after ducking without a pause.
                if (mIsTempAudioLoss) {
                    // If we were playing when we lost focus, we need to resume playing.
                    if ((mPlayerProperties != null && !mPlayerProperties.isPlaying())) {
                        onPlay(mPlaybackLocation);
                    }
                }
                getCurrentAudioPlayerDelegate().setVolume(1.0f); // reset volume
                mIsTempAudioLoss = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS: // temp loss is kept for notification, ...
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Only a transient loss while playing sets the flag; a permanent loss leaves it
                // false, so onInternalPause gives focus up. Both losses pause the LOCAL delegate,
                // even while casting.
                mIsTempAudioLoss = (mPlayerProperties.isPlaying() && focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
                onInternalPause(PlaybackLocation.LOCAL);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking halves the current delegate's volume instead of pausing it.
                getCurrentAudioPlayerDelegate().setVolume(VOLUME_LOSS_TRANSIENT);
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public MediaInfo getMediaInfo() {
        // Builds the Cast media description for the current item, with stream quality taken from
        // settings. It returns null when the index is past the list, for example after
        // dismissPlayer.
        if (mCurrentPlaylistIndex < mAudioModels.size()) {
            Context context = getApplicationContext();
            return MediaInfoCreator.createMediaInfo(
                    mAudioModels.get(mCurrentPlaylistIndex),
                    MediaSourceHelper.getUseHighQualityStream(context, mSettingsModule)
            );
        }
        return null;
    }

    @Override
    public void onPlaybackLocationChanged(@NonNull PlaybackLocation location) {
        // Nothing happens, and the location is not even stored, when it is unchanged or the
        // playlist is empty.
        mHasPlaybackLocationChanged = mPlaybackLocation != location && !mAudioModels.isEmpty();
        if (mHasPlaybackLocationChanged) {
            // The old location is paused and the new one started before mPlaybackLocation is
            // updated, which lets the private onPlay read the position from the old player.
            if (PlaybackLocation.LOCAL == location) {
                onInternalPause(PlaybackLocation.CAST);
                onPlay(PlaybackLocation.LOCAL);
                // Returning to local also reports a disconnected Cast state to the listener and
                // tracks the end of the Cast stream for the current item.
                onCastStateChanged(CastState.DISCONNECTED, null);

                // tracking for chromecast playback finished
                IMediaTrackingPixel audioModel = this.mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
                mTrackingModule.trackAction(new TrackingInfo(audioModel, new HashMap<>()), TrackingEventType.STREAMING_STOP);
            } else {
                onInternalPause(PlaybackLocation.LOCAL);
                onPlay(PlaybackLocation.CAST);
            }
            mPlaybackLocation = location;
        }
    }

    @Override
    public void onCastStateChanged(@NonNull CastState state, @Nullable String deviceName) {
        if (mPlayerEventListener != null) {
            // Forwards the Cast state and device name to the listener when one is set.
            mPlayerEventListener.onCastStateChanged(state, deviceName);
        }
    }

    @Override
    public void onPlayerStateEventChanged(boolean playWhenReady, @NonNull AudioPlayerState playbackState) {
        // The delegate's playWhenReady value is used as the playing flag.
        handlePlayStateChange(playWhenReady, playbackState);
    }

    @Override
    public void onPlayerError(@NonNull Throwable error) {
        if (mPlayerEventListener != null) {
            // Whether the error counts as geo-blocking depends on the current item's transmission
            // type. Either way, the player is paused and flagged so that the next play restarts
            // it.
            if (PlayerBackgroundServiceHelper.isGeoBlockedError(error, mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getTransmissionType())) {
                mPlayerEventListener.onGeoBlockedError();
            } else {
                mPlayerEventListener.onError(error);
            }
        }
        onInternalPause(mPlaybackLocation);
        mIsPlayerError = true;
    }

    @Override
    public void onPlaybackParametersChanged(float speed) {
        // The player's reported speed updates PlayerProperties only while a listener is
        // registered.
        if (mPlayerEventListener != null) {
            if (mPlayerProperties != null) {
                mPlayerProperties.setPlaySpeed(speed);
            }
            mPlayerEventListener.onPlaybackSpeedChange(speed);
        }
    }

    /**
     * Forces auto play on and returns the current item's tracking pixel, or null when the list is
     * empty or the index is past it.
     */
    private IMediaTrackingPixel preparePlayPause() {
        this.setShouldAutoPlay(true);
        IMediaTrackingPixel audioModel = null;
        if (!mAudioModels.isEmpty() && mCurrentPlaylistIndex < mAudioModels.size()) {
            audioModel = mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
        }
        return audioModel;
    }

    private void trackPlayerInteraction(@Nullable IMediaTrackingPixel trackingPixel, String label) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put(".type", label);
    }

    private void track(TrackingEventType trackingEventType, @Nullable IMediaTrackingPixel
            mediaTrackingPixel, Map<String, String> parameters) {
        if (mAudioModels.size() > mCurrentPlaylistIndex) {
            Map<String, String> trackParameters = new HashMap<>();

            String label = ".type";
            trackParameters.put(label, mAudioModels.get(mCurrentPlaylistIndex).getType());

            if (parameters != null) {
                trackParameters.putAll(parameters);
            }

            mTrackingModule.trackAction(new TrackingInfo(mediaTrackingPixel, trackParameters), trackingEventType);
        }
    }

    public void onGoToTrackListClicked() {
        // Needs a non-empty playlist, because the current item is read without a size check; the
        // same holds for the episode list click.
        IMediaTrackingPixel mediaTrackingPixel = mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
        trackPlayerInteraction(mediaTrackingPixel, "tracklist");
    }

    public void onAdditionalPodCastContentClick() {
        IMediaTrackingPixel mediaTrackingPixel = mAudioModels.get(mCurrentPlaylistIndex).getMediaContent().getMediaTracking();
        trackPlayerInteraction(mediaTrackingPixel, "episodelist");
    }

    public Map<String, String> getExtraTrackingParams() {
        // Returns the stored map itself, which is null until setExtraTrackingParams runs.
        return mExtraTrackingParams;
    }

    @Nullable
    public PlayerProperties getPlayerProperties() {
        return mPlayerProperties;
    }

    public void setExtraTrackingParams(Map<String, String> extraTrackingParams) {
        // The same map instance is stored here and given to the local delegate, and the null check
        // covers a missing local entry.
        this.mExtraTrackingParams = extraTrackingParams;
        LocalAudioPlayerDelegate localAudioPlayerDelegate = (LocalAudioPlayerDelegate) mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal());
        if (localAudioPlayerDelegate != null) {
            localAudioPlayerDelegate.setExtraTrackingParams(mExtraTrackingParams);
        }
    }

    public void updateTrackingParams(String tracking, String episodeName) {
        // Writes into the stored map, which must already be set, then hands it to the local
        // delegate again.
        mExtraTrackingParams.put(tracking, episodeName);
        LocalAudioPlayerDelegate localAudioPlayerDelegate = (LocalAudioPlayerDelegate) mAudioPlayerDelegates.get(PlaybackLocation.LOCAL.ordinal());
        if (localAudioPlayerDelegate != null) {
            localAudioPlayerDelegate.setExtraTrackingParams(mExtraTrackingParams);
        }
    }
}
