/*
 * Drives audio playback on a Google Cast receiver behind the generic audio player delegate
 * interface. A session manager listener tracks the current CastSession, and every playback call
 * reaches the receiver through that session's RemoteMediaClient, doing nothing when there is no
 * session. The media to load comes from the ICastAudioListener, which is also told when playback
 * moves between cast and local and when the connection state changes. Receiver status updates are
 * mapped to AudioPlayerState values for the player callback. Session events arrive only after init
 * registers the listener; init also picks up a session that is already running.
 */
package de.cyvevia.framework.logic.delegate;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import de.cyvevia.framework.listener.ASimpleRemoteMediaClientListener;
import de.cyvevia.framework.listener.ASimpleSessionManagerListener;
import de.cyvevia.framework.logic.AudioPlayerState;
import de.cyvevia.framework.logic.CastState;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerCallback;
import de.cyvevia.framework.logic.interfaces.IAudioPlayerDelegate;
import de.cyvevia.framework.logic.interfaces.IPlayerEventListener;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.services.PlayerBackgroundService;

import java.util.List;

public class CastAudioPlayerDelegate implements IAudioPlayerDelegate {
    private static final String TAG = "CastAudioPlayerDelegate";

    @Nullable
    private SessionManager mSessionManager;
    @Nullable
    private CastSession mCurrentCastSession;

    @Nullable
    private IAudioPlayerCallback mPlayerStateCallback;

    @Nullable
    private ICastAudioListener mCastAudioListener;

    /**
     * Last stream position in milliseconds seen by updateProgressChange and returned by
     * getCurrentPosition; reset to 0 whenever media is loaded, the playlist ends or casting stops.
     */
    private long lastCastAudioTime = 0;
    /**
     * Last receiver player state handled; starting at -1 lets the first status update count as a
     * change.
     */
    private int lastRemoteMediaState = -1;

    /**
     * Bound to the main looper so stopCasting can end the session on the main thread, whichever
     * thread calls it.
     */
    private final Handler mHandler;

    private IMediaTrackingPixel mIMediaTrackingPixel;

    /**
     * Supplies the MediaInfo to load and receives location and connection changes; every use is
     * skipped when it is null.
     */
    public interface ICastAudioListener {
        void onPlaybackLocationChanged(@NonNull PlayerBackgroundService.PlaybackLocation playbackLocation);
        void onCastStateChanged(@NonNull CastState castState, @Nullable String deviceName);
        @Nullable
        MediaInfo getMediaInfo();
    }

    private final ASimpleSessionManagerListener<CastSession> mSessionManagerListener = new ASimpleSessionManagerListener<CastSession>() {

        @Override
        public void onApplicationConnected(@NonNull CastSession castSession) {
            // Stored first so getRemoteClient finds this session for all later playback calls.
            mCurrentCastSession = castSession;
            if (mCastAudioListener != null) {
                mCastAudioListener.onPlaybackLocationChanged(PlayerBackgroundService.PlaybackLocation.CAST);
                checkCastState(castSession);
            }
        }

        @Override
        public void onApplicationDisconnected() {
            // Passes false so the session listener stays registered and a later reconnection is
            // still reported.
            stopCasting(false);
        }

        @Override
        public void onApplicationConnecting(@NonNull CastSession castSession) {
            checkCastState(castSession);
        }

    };

    private class SimpleRemoteMediaClientListener extends ASimpleRemoteMediaClientListener {

        @Override
        public void onStatusUpdated() {
            onRemoteMediaStatusUpdated();
        }

        private void onRemoteMediaStatusUpdated() {
            final RemoteMediaClient remoteMediaClient = getRemoteClient();
            if (remoteMediaClient == null) {
                return;
            }
            final int mediaState = remoteMediaClient.getPlayerState();
            // Only changes are reported, so a run of PLAYING updates fires the callback once.
            if (mediaState != lastRemoteMediaState) {
                AudioPlayerState playerState;
                lastRemoteMediaState = mediaState;
                switch (lastRemoteMediaState) {
                    case MediaStatus.PLAYER_STATE_PLAYING:
                        playerState = AudioPlayerState.STATE_READY;
                        break;
                    case MediaStatus.PLAYER_STATE_BUFFERING:
                        playerState = AudioPlayerState.STATE_BUFFERING;
                        break;
                    case MediaStatus.PLAYER_STATE_IDLE:
                        // An idle receiver counts as ended only when the media finished; any other
                        // idle reason maps to STATE_IDLE.
                        if (MediaStatus.IDLE_REASON_FINISHED == remoteMediaClient.getIdleReason()) {
                            playerState = AudioPlayerState.STATE_ENDED;
                        } else {
                            playerState = AudioPlayerState.STATE_IDLE;
                        }
                        break;
                    // Paused and unknown receiver states both map to UNKNOWN; for a paused
                    // receiver the callback gets false and UNKNOWN.
                    default:
                        playerState = AudioPlayerState.UNKNOWN;
                        break;
                }
                if (mPlayerStateCallback != null) {
                    Log.d(TAG, "Player state: " + playerState);
                    // The first argument is true unless the receiver reports itself paused.
                    mPlayerStateCallback.onPlayerStateEventChanged(!remoteMediaClient.isPaused(), playerState);
                }
            }
        }

    }

    private final ASimpleRemoteMediaClientListener mRemoteMediaListener = new SimpleRemoteMediaClientListener();

    public CastAudioPlayerDelegate(@NonNull Context context, @Nullable ICastAudioListener castAudioListener, @Nullable IAudioPlayerCallback playerStateCallback) {
        mSessionManager = CastContext.getSharedInstance(context).getSessionManager();
        mPlayerStateCallback = playerStateCallback;
        mCastAudioListener = castAudioListener;
        mHandler = new Handler(context.getMainLooper());
    }

    @Override
    public void init() {
        if (mSessionManager != null) {
            mSessionManager.addSessionManagerListener(mSessionManagerListener, CastSession.class);
            mCurrentCastSession = mSessionManager.getCurrentCastSession();
        }
        // Announces at once whether playback is on the cast device or local, based on the session
        // found above.
        changePlaybackLocationIfNeeded();
    }

    @Override
    public void prepare(@NonNull ISettingsModule iSettingsModule, @NonNull List<IMediaModel> mediaModelList, int startIndex) {
        // The playlist is not used here; the media is taken from the listener's getMediaInfo when
        // streamCast loads it.
        changePlaybackLocationIfNeeded();
    }

    @Override
    public void onPlay(int currentWindowIndex, boolean positionInCurrentEntry, long contentPosition) {
        // Not forced, so a paused receiver simply resumes; otherwise the media loads and plays
        // from contentPosition, or from 0 when not in the current entry.
        streamCast(true, false, positionInCurrentEntry ? contentPosition : C.TIME_UNSET);
    }

    @Override
    public void onPause() {
        pauseCast();
    }

    @Override
    public void setPlaylistPosition(@NonNull Service service, @NonNull List<IMediaModel> mediaModelList, @Nullable MediaScheme selectedPlaylistMediaScheme,
                                    int currentWindowIndex, boolean positionInCurrentEntry, boolean reloadMediaUrl, long contentPosition) {
        // Forced, so the media is always reloaded; positionInCurrentEntry decides only whether it
        // starts playing.
        streamCast(positionInCurrentEntry, true, contentPosition);
    }

    @Override
    public void setSeekPosition(int currentWindowIndex, long currentWindowPosition, boolean positionInCurrentEntry, boolean reloadMediaUrl) {
        final RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient != null) {
            // In the current entry the position is an offset: at 30000 ms, a value of 10000 seeks
            // to 40000 ms. Otherwise it is an absolute position.
            remoteMediaClient.seek((positionInCurrentEntry ? remoteMediaClient.getApproximateStreamPosition() : 0L) + currentWindowPosition);
        }
    }

    @Override
    public void setVolume(float volume) {
        final RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.setStreamVolume(volume);
        }
    }

    @Override
    public void changePlaybackSpeed(float specialPlaybackSpeed) {
    }

    @Override
    public void updateProgressChange(@NonNull IPlayerEventListener eventListener) {
        final RemoteMediaClient remoteMediaClient = getRemoteClient();
        // Progress is reported only while playing and not buffering, so getCurrentPosition keeps
        // the last value while paused or buffering.
        if (remoteMediaClient != null && !remoteMediaClient.isBuffering() && remoteMediaClient.isPlaying()) {
            eventListener.onProgressChanged(remoteMediaClient.getApproximateStreamPosition(), remoteMediaClient.getStreamDuration());
            lastCastAudioTime = remoteMediaClient.getApproximateStreamPosition();
        }
    }

    @Override
    public long getCurrentPosition() {
        return lastCastAudioTime;
    }

    @Override
    public void playListEnded() {
        lastCastAudioTime = 0;
        // Reloads the media from 0 without starting playback, leaving the receiver ready at the
        // start.
        streamCast(false, true, C.TIME_UNSET);
    }

    @Override
    public void dismissPlayer() {
        // Passes true so the session listener is removed as well, and later sessions are no longer
        // tracked.
        stopCasting(true);
    }

    @Override
    public boolean isPlayerActive() {
        // True whenever a session with a remote client exists, whether or not anything is playing.
        return getRemoteClient() != null;
    }

    private void streamCast(boolean playCasting, boolean force, long playerPositionMs) {
        final RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient == null) {
            return;
        }
        // Resume only applies to a paused receiver and an unforced call; every other case replaces
        // the media.
        if (remoteMediaClient.isPaused() && !force) {
            remoteMediaClient.play();
        } else {
            // C.TIME_UNSET becomes 0, so the load starts at the beginning.
            remoteMediaClient.load(getMediaInfo(), playCasting, playerPositionMs == C.TIME_UNSET ? 0L : playerPositionMs);
            // Status updates reach the state mapping only after media has been loaded through this
            // path.
            remoteMediaClient.addListener(mRemoteMediaListener);
            lastCastAudioTime = 0L;
        }
    }

    private void pauseCast() {
        final RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.pause();
        }
    }

    private void stopCasting(boolean removeListener) {
        final RemoteMediaClient remoteMediaClient = getRemoteClient();
        if (remoteMediaClient != null) {
            // The listener is removed before stop so the status changes stop causes are not mapped
            // and reported.
            remoteMediaClient.removeListener(mRemoteMediaListener);
            remoteMediaClient.stop();
        }
        // Cleared immediately so every following call finds no remote client, even before the
        // posted work runs.
        mCurrentCastSession = null;
        mHandler.post(() -> {
            if (mSessionManager != null) {
                // Passing true also stops the receiver application, not only the local session.
                mSessionManager.endCurrentSession(true);
                if (removeListener) {
                    mSessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession.class);
                }
            }
        });
        // The listener is told at once, before the posted session end has run.
        if (mCastAudioListener != null) {
            mCastAudioListener.onPlaybackLocationChanged(PlayerBackgroundService.PlaybackLocation.LOCAL);
            mCastAudioListener.onCastStateChanged(CastState.DISCONNECTED, null);
        }
        lastCastAudioTime = 0L;
    }

    private void changePlaybackLocationIfNeeded() {
        if (mCastAudioListener != null) {
            // If we are not playing locally check if we became connected again
            if (mCurrentCastSession!= null && (mCurrentCastSession.isConnected() || mCurrentCastSession.isConnecting())) {
                // A session that is still connecting already counts as cast playback.
                mCastAudioListener.onPlaybackLocationChanged(PlayerBackgroundService.PlaybackLocation.CAST);
            } else {
                mCastAudioListener.onPlaybackLocationChanged(PlayerBackgroundService.PlaybackLocation.LOCAL);
            }
        }
    }

    @Nullable
    private RemoteMediaClient getRemoteClient() {
        return mCurrentCastSession != null ? mCurrentCastSession.getRemoteMediaClient() : null ;
    }

    @Nullable
    private MediaInfo getMediaInfo() {
        // Null when there is no listener, and streamCast then loads that null value.
        return mCastAudioListener != null ? mCastAudioListener.getMediaInfo() : null;
    }

    private void checkCastState(@NonNull CastSession castSession) {
        if (mCastAudioListener != null) {
            // Connected is reported only with a known device, whose name is passed along;
            // connecting carries no name, and any other state reports nothing.
            if (castSession.getCastDevice() != null && castSession.isConnected()) {
                mCastAudioListener.onCastStateChanged(CastState.CONNECTED, castSession.getCastDevice().getFriendlyName());
            } else if (castSession.isConnecting()) {
                mCastAudioListener.onCastStateChanged(CastState.CONNECTING, null);
            }
        }
    }

}
