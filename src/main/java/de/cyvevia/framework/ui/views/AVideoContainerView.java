/*
 * A FrameLayout that joins a VideoContainerViewPresenter, which holds playback properties and
 * tracking, to an IPlayerDelegate that drives the player. The constructor injects the helpers,
 * creates a LocalPlayerDelegate and a progress updater, and registers a headset receiver.
 * setPresenter then inflates and binds the layout, restores saved state, wires the listeners and
 * initialises the player, and load feeds it a URL. Control clicks, media buttons, audio-focus
 * changes, headset events and external pause events all pass through onPreparePlay, onPlay and
 * onPause. Most methods dereference mPresenter without a null check, so setPresenter has to run
 * first.
 */
package de.cyvevia.framework.ui.views;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.app.HeadphoneJackEventReceiver;
import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.events.IVideoPlayerEvents;
import de.cyvevia.framework.exceptions.GeoBlockException;
import de.cyvevia.framework.observer.IVideoEventObserver;
import de.cyvevia.framework.observer.VideoEventObserver;
import de.cyvevia.framework.tracking.PlayerEventType;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.ui.views.listener.IOnFullScreenToggleListener;
import de.cyvevia.framework.ui.views.listener.IOnPlayerStateChangeListener;
import de.cyvevia.framework.ui.views.listener.IOnVideoControlListener;
import de.cyvevia.framework.ui.views.listener.PlayerEventListener;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.ui.views.states.VideoContainerState;
import de.cyvevia.framework.util.AudioFocusHelper;
import de.cyvevia.framework.util.ConnectivityHelper;
import de.cyvevia.framework.utils.ContinuesUpdater;
import de.cyvevia.framework.utils.CustomTypefaceSpan;
import de.cyvevia.framework.utils.MediaHelper;
import de.cyvevia.framework.utils.VideoConstants;
import de.cyvevia.framework.utils.video.IPlayerDelegate;
import de.cyvevia.framework.utils.video.LocalPlayerDelegate;
import de.cyvevia.framework.videoplayer.BR;
import de.cyvevia.framework.videoplayer.R;

import java.util.List;

public abstract class AVideoContainerView extends FrameLayout implements IOnVideoControlListener,
		MediaHelper.IMediaActionCallback,
		AudioManager.OnAudioFocusChangeListener,
		IVideoEventObserver {

	private final static String TAG = AVideoContainerView.class.getSimpleName();
	/**
	 * Volume factor applied while another app may duck this one: half of the full volume of 1.
	 */
	private static final float VOLUME_LOSS_TRANSIENT = 0.5f;

	public static final int FRAME_TIME = 16;
	/**
	 * Subtracted from the player position on reattach when the stored position is at or past the
	 * duration. For example, a player at 30000 of 30000 seeks to 29936.
	 */
	public static final int SEEK_END_OFFSET = 64;

	// Bindings
	public ViewDataBinding mBinding;

	protected VideoContainerViewPresenter mPresenter;
	/**
	 * Play state the user chose, kept apart from the presenter's isPlaying flag. onPlayClicked
	 * sets it and onPauseClicked clears it, but onPause alone leaves it untouched, so audio focus
	 * regain can tell that the user still wanted playback.
	 */
	public ObservableBoolean mIsPlaying = new ObservableBoolean(false);
	/**
	 * The constructor fills these helpers before anything else runs.
	 */
	private InjectionDelegate mInjectionDelegate = new InjectionDelegate();

	@Nullable
	private MediaSessionCompat mMediaSession;
	@Nullable
	private VideoContainerState mRestoredState = null;

	private AudioManager mAudioManager;
	private ContinuesUpdater mProgressUpdater;

	/**
	 * True only after AUDIOFOCUS_LOSS_TRANSIENT. It makes onPause keep audio focus, so that a
	 * later AUDIOFOCUS_GAIN is still delivered and can resume playback.
	 */
	private boolean mIsTempAudioLoss = false;
	/**
	 * True while the seek bar thumb is dragged; it stops onPlayerStateChanged from closing the
	 * player when it hits STATE_ENDED mid-drag.
	 */
	private boolean mIsUserSeeking = false;
	/**
	 * Set by onPlayBackError so that the next onPreparePlay reloads the URL instead of resuming.
	 */
	private boolean mIsErrorState = false;
	/**
	 * One-shot flag: only the first STATE_READY applies the presenter's start position.
	 */
	private boolean mInitialSeek = true;
	/**
	 * Tracks window attachment; while false, progress is not written and play clicks are ignored.
	 */
	private boolean mIsViewVisible = false;

	private HeadphoneJackEventReceiver mHeadphoneJackEventReceiver;

	private MVPEventEmitter<IVideoPlayerEvents> mVideoPlayerEvents = MVPEventEmitter.create(IVideoPlayerEvents.class);

	private IPlayerDelegate mPlayerDelegate;

	public AVideoContainerView(@NonNull Context context) {
		this(context, null);
	}

	public AVideoContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AVideoContainerView(@NonNull final Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mInjectionDelegate.inject(context);

		// The delegate exists from construction, so onPause and stopAllPlayers work before
		// setPresenter, but initPlayer runs only in setPresenter.
		mPlayerDelegate = new LocalPlayerDelegate(context);
		// Ticks updateProgress at the interval read from the integer resource; onPlay starts it
		// and onPause stops it.
		mProgressUpdater = new ContinuesUpdater(this::updateProgress, getResources().getInteger(R.integer.progress_update_interval));

		// The receiver is registered on the context here and unregistered only in onDestroy.
		registerHeadPhoneJackReceiver();
	}

	@Nullable
	@Override
	protected Parcelable onSaveInstanceState() {
		VideoContainerState state = new VideoContainerState(super.onSaveInstanceState());
		// Presenter state is saved together with the superclass state.
		state.savePresenterState(mPresenter);

		// if not config changes pause playback
		if (getContext() instanceof Activity) {
			// A configuration change such as rotation keeps the saved playing flag, so load
			// resumes playback afterwards. Really leaving the activity tracks a pause if playing
			// and stores not-playing, so no autoplay happens on return.
			if (!((Activity) getContext()).isChangingConfigurations()) {

				if (mPresenter.getProperties().getIsPlaying()) {
					mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_PAUSE);
				}
				state.setIsPlaying(false);
			}
		}

		// Runs in both cases, so the player is paused whenever state is saved.
		onPause();
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// State from another class is handed straight to the superclass.
		if (!(state instanceof VideoContainerState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		mRestoredState = (VideoContainerState) state;
		super.onRestoreInstanceState(mRestoredState.getSuperState());
	}

	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mInjectionDelegate.mVideoEventObserver.registerEventObserver(this);
		mVideoPlayerEvents.getEvents().onVideoOpen();
		// When the view is attached, the player is visible
		mIsViewVisible = true;
		if (mPresenter != null) {
			mPresenter.mIsViewVisible = true;
		}

		if (mPlayerDelegate != null && mPresenter != null) {
			// Example: a stored position of 30000 with a duration of 30000 triggers the step back
			// of SEEK_END_OFFSET from the player's current position.
			if (mPresenter.getProperties().getCurrentPosition() >= mPlayerDelegate.getDuration()) {
				// Position is at or past the end, so seek back by a small offset
				mPlayerDelegate.seekTo(mPlayerDelegate.getCurrentPosition() - SEEK_END_OFFSET);
			}
		}
	}

	public void onBackPressed() {
		mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_REMOVE);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Controls are shown again whenever the view leaves the window.
		mPresenter.setShowControls(true);

		// A detach in full screen ends the player and emits close. An inline detach only pauses
		// with tracking and marks the view invisible, so it can be reattached.
		if (mPresenter.getProperties().getInFullScreen()) {
			onDestroy();
			mVideoPlayerEvents.getEvents().onVideoClose();
		} else {
			onPauseClicked(true);
			// When the view gets detached the player is no longer visible
			mIsViewVisible = false;
			mPresenter.mIsViewVisible = false;
		}

		mInjectionDelegate.mVideoEventObserver.unregisterEventObserver(this);
	}

	/**
	 * The receiver field is nulled after unregistering, so a second call skips the unregister
	 * step.
	 */
	public void onDestroy() {
		mPlayerDelegate.onDestroy();
		mPresenter.setControlListener(null);

		final MediaSessionCompat mediaSession = getMediaSession();
		if (mediaSession != null) {
			mediaSession.setActive(false);
		}

		if (mHeadphoneJackEventReceiver != null) {
			getContext().unregisterReceiver(mHeadphoneJackEventReceiver);
			mHeadphoneJackEventReceiver = null;
		}
	}

	public VideoContainerViewPresenter getPresenter() {
		return mPresenter;
	}

	public void setPresenter(@NonNull VideoContainerViewPresenter presenter) {
		// Only the first call inflates and binds the layout; later calls reuse the binding and
		// swap just the presenter variables.
		if (mBinding == null) {
			final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_video_container, this, false);
			DataBindingUtil.bind(view);
			addView(view);
			mBinding = DataBindingUtil.findBinding(view);
			mBinding.setVariable(BR.controlListener, this);
		}

		this.mPresenter = presenter;
		mBinding.setVariable(BR.presenter, mPresenter);
		mBinding.setVariable(BR.progressChangeListener, new SimpleProgressChangeListener());

		// The presenter is restored before the listeners are attached and before initPlayer, whose
		// PlayerEventListener is built on this presenter.
		mPresenter.restore(getContext(), mRestoredState);

		// Setup listeners
		mPresenter.setStateChangeListener(createPlayerStateChangeListener());
		mPresenter.setSpeedChangedListener(this::onPlayBackSpeedChanged);
		mPresenter.setFullScreenToggleListener(this::enableFullScreen);
		mPresenter.setControlListener(this);

		// Init video player
		mPlayerDelegate.initPlayer(getContext(), (SurfaceView) findViewById(R.id.video_surface), new PlayerEventListener(mPresenter));

		mPresenter.mIsViewVisible = true;

		// Computed after the root view has been laid out
		mBinding.getRoot().post(this::refreshSettingsTitleTopSpace);
	}

	public void setVideoUrl(final String videoUrl) {
		load(videoUrl);
	}

	public void stopAllPlayers() {
		mPlayerDelegate.setPlayWhenReady(false);
	}

	public void load(@Nullable final String url) {
		// A null or empty URL is ignored and nothing is tracked.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		mPresenter.trackVideoLoad();
		String subtitleUrl = mPresenter.getProperties().getCurrentSubTitleUrl();
		boolean isDataSaverOn = !mPresenter.getUseHighQualityStream(getContext());

		// The data-saver flag is the inverse of the presenter's high-quality-stream setting.
		mPlayerDelegate.load(getContext(), url, subtitleUrl, isDataSaverOn);
		// The stored position, mute state, subtitles and speed are reapplied so that a reload
		// continues where the properties left off.
		mPlayerDelegate.seekTo(mPresenter.getProperties().getCurrentPosition());
		onMute(mPresenter.getProperties().getIsMuted());
		prepareSubtitleView();
		mPlayerDelegate.onPlayBackSpeedChanged(mPresenter.getProperties().getPlayBackSpeed());

		// A restored state decides by its own playing flag; without one, the presenter's autoplay
		// setting decides. For example, state saved on leaving the activity has playing false, so
		// there is no autoplay even if autoplay is enabled.
		if ((mRestoredState != null && mRestoredState.isPlaying()) ||
				(mRestoredState == null && mPresenter.getProperties().getAutoPlayEnabled())) {
			mPresenter.setPlayWhenReady(true);
		}

		mPresenter.trackStreamSenseAction(PlayerEventType.INIT);
	}

	public void onMute(final boolean mute) {
		// Volume is not controlled while a screen reader (TalkBack) is active
		if (!isScreenReaderActive()) {
			setVolume(mute ? 0 : 1);
			mPresenter.setMuted(mute);
		}
	}

	public void onPause() {
		if (getKeepScreenOn()) {
			setKeepScreenOn(false);
		}

		if (mPresenter != null) {
			mPresenter.getProperties().setPlaying(false);
		}
		mPlayerDelegate.setPlayWhenReady(false);
		mProgressUpdater.stop();

		// Focus is kept during a transient loss so that AUDIOFOCUS_GAIN can still arrive.
		if (!mIsTempAudioLoss) {
			mInjectionDelegate.mAudioFocusHelper.abandonAudioFocus(this, getAudioManager(), this);
		}
	}

	private void prepareSubtitleView() {
		final int bgColor = getContext().getResources().getColor(R.color.subtitle_background_color);
		final float textSize = getResources().getDimension(R.dimen.text_size_video_subtitle);
		// Only the caption background takes a colour, from a resource; every other colour is
		// transparent. Text size is fixed in pixels.
		final CaptionStyleCompat textStyle = new CaptionStyleCompat(Color.TRANSPARENT, Color.TRANSPARENT,
				bgColor, Color.TRANSPARENT, Color.TRANSPARENT, null);
		final SubtitleView subtitleView = findViewById(R.id.video_sub_title_label);
		subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		subtitleView.setStyle(textStyle);

		// Each incoming cue list is copied and restyled before it is shown.
		mPlayerDelegate.setTextRendererOutput((cues) -> {
			cues = removeBackgroundColorSpan(cues);
			subtitleView.setCues(cues);
		});
	}

	private Cue copyCue(final Cue cue) {
		// The copy keeps the passed cue fields but sets position to Float.MIN_VALUE; the copy's
		// text is then restyled.
		final Cue cueCopy = new Cue(cue.text, cue.textAlignment, cue.line,
				cue.lineType, cue.lineAnchor, Float.MIN_VALUE, cue.positionAnchor, cue.size, cue.windowColorSet, cue.windowColor);
		removeBackgroundColorSpan(cueCopy);
		return cueCopy;
	}

	private List<Cue> removeBackgroundColorSpan(final List<Cue> cueList) {
		return Stream.of(cueList)
				.map(this::copyCue)
				.collect(Collectors.toList());
	}

	private void removeBackgroundColorSpan(final Cue cue) {
		// Only SpannableStringBuilder text is restyled: all spans are cleared, then centre
		// alignment, white colour and the bundled font cover the whole length. Other CharSequence
		// types are left as they are.
		if (cue.text instanceof SpannableStringBuilder) {
			SpannableStringBuilder spannable = (SpannableStringBuilder) cue.text;

			int length = spannable.toString().length();
			spannable.clearSpans();
			spannable.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new CustomTypefaceSpan(ResourcesCompat.getFont(getContext(), R.font.open_sans)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	@Nullable
	private MediaSessionCompat getMediaSession() {
		// Created lazily on first use, with this view as the media action callback.
		if(mMediaSession == null) {
			mMediaSession = MediaHelper.createMediaSession(getContext(), this);
		}

		return mMediaSession;
	}

	private AudioManager getAudioManager() {
		if (mAudioManager == null) {
			mAudioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		}
		return mAudioManager;
	}

	private void updateProgress() {
		// Skips the write when the position equals the magnitude of the duration. For example, at
		// 30000 of 30000 the properties are not touched at the very end.
		if (mPlayerDelegate.getCurrentPosition() != Math.abs(mPlayerDelegate.getDuration())) {
			updateProgress(mPlayerDelegate.getCurrentPosition(), mPlayerDelegate.getDuration());
		}
	}

	private void updateProgress(long currentPosition, long currentDuration) {
		// Only update the progress while the view is visible
		if (mIsViewVisible) {
			final VideoPresenterProperties properties = mPresenter.getProperties();
			properties.setCurrentPosition(currentPosition);
			properties.setDuration(currentDuration);
		}
	}

	private void onPlayerStateChanged(int playbackState) {
		// Seek to start position
		if (mInitialSeek && playbackState == Player.STATE_READY) {
			mInitialSeek = false;
			onSeek(mPresenter.getProperties().getStartPosition(), true);
		}

		switch (playbackState) {
			case Player.STATE_ENDED:
				if (getKeepScreenOn()) {
					setKeepScreenOn(false);
				}
				// A natural end always clears keep-screen-on and informs the properties.
				mPresenter.getProperties().onPlaybackEnd();

				// Closing happens only for a non-inline, non-looping player with TalkBack off, and
				// not while the seek bar is being dragged. In every other case the player just
				// stays at the end.
				if (!mPresenter.getProperties().isInLinePlayer() &&
						!mPresenter.getProperties().getVideoLoopEnabled() &&
						!mPresenter.isTalkBackEnabled()) {
					onPause();

					if(!mIsUserSeeking){
						mPresenter.onClose(getContext());
					}
				}
		}
	}

	private void onPlayBackSpeedChanged(final VideoPlaybackSpeed playBackSpeed) {
		mPlayerDelegate.onPlayBackSpeedChanged(playBackSpeed);
	}

	private void refreshSettingsTitleTopSpace() {
		View title = findViewById(R.id.settings_title);
		View bottomDevider = findViewById(R.id.settings_bottom_divider);
		if (title != null && bottomDevider != null) {
			// Height of the block running from the title top to the divider bottom.
			int titleHeight = bottomDevider.getBottom() - title.getTop();
			int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
			// Centres that block on screen. For example, a 1920 pixel screen and a 400 pixel block
			// give 960 − 200 = 760.
			int topSpace = screenHeight / 2 - titleHeight / 2;
			mPresenter.setSettingsTitleTopSpace(topSpace);
		}
	}

	private void registerHeadPhoneJackReceiver() {
		if (mHeadphoneJackEventReceiver == null) {
			// The receiver is created once; it calls onPause when it fires for
			// ACTION_HEADSET_PLUG.
			mHeadphoneJackEventReceiver = new HeadphoneJackEventReceiver(this::onPause);
		}

		final IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
		getContext().registerReceiver(mHeadphoneJackEventReceiver, filter);
	}

	private void onGeoBlockError() {
		showErrorToast(R.string.error_geo_blocking);
		onPause();
		mPresenter.setShowControls(true);
	}

	private void onPlayBackError() {
		// The message depends on connectivity; the error flag makes the next play attempt reload
		// the URL.
		showErrorToast(ConnectivityHelper.isOnline(getContext()) ? R.string.error_playing : R.string.error_no_internet_connection);
		onPause();
		mPresenter.setShowControls(true);
		mIsErrorState = true;
	}

	private void showErrorToast(@StringRes int messageStringResource) {
		Toast.makeText(getContext(), messageStringResource, Toast.LENGTH_LONG).show();
	}

	private IOnPlayerStateChangeListener createPlayerStateChangeListener() {
		return new IOnPlayerStateChangeListener() {
			@Override
			public void onPlayerStateChanged(final int playbackState) {
				AVideoContainerView.this.onPlayerStateChanged(playbackState);
			}

			@Override
			public void onError(final Throwable exception) {
				// A GeoBlockException shows its own message and leaves the error flag unset, so
				// play does not reload.
				if (exception instanceof GeoBlockException) {
					AVideoContainerView.this.onGeoBlockError();
				} else {
					AVideoContainerView.this.onPlayBackError();
				}
			}
		};
	}

	private void setVolume(float volume) {
		mPlayerDelegate.setVolume(volume);
	}

	private void enableFullScreen(boolean enabled) {
		final Context context = getContext();
		// Does nothing unless the hosting context implements the full-screen listener.
		if (context instanceof IOnFullScreenToggleListener) {
			((IOnFullScreenToggleListener) context).enableFullScreen(enabled);
		}
	}

	private void onPlay() {
		if (!getKeepScreenOn()) {
			setKeepScreenOn(true);
		}

		int audioFocusResult = mInjectionDelegate.mAudioFocusHelper.requestAudioFocus(this, getAudioManager(), this);

		// The seek happens only when focus is granted: live streams pass C.TIME_UNSET, others the
		// stored position. Playback is requested even if focus is denied.
		if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			if (mPresenter.getProperties().getIsLive()) {
				mPlayerDelegate.seekTo(C.TIME_UNSET);
			} else {
				mPlayerDelegate.seekTo(mPresenter.getProperties().getCurrentPosition());
			}
		}

		mPlayerDelegate.setPlayWhenReady(true);

		final MediaSessionCompat mediaSession = getMediaSession();
		if (mediaSession != null && !mediaSession.isActive()) {
			mediaSession.setActive(true);
		}

		mProgressUpdater.start();
		mPresenter.getProperties().setPlaying(true);
	}

	private boolean isScreenReaderActive() {
		final AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
		// True if any enabled accessibility service gives spoken feedback.
		return accessibilityManager != null && !accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty();
	}

	public void onPreparePlay(boolean shouldPlay) {
		// After an error, load's own autoplay rule decides and shouldPlay is ignored.
		if (mIsErrorState) {
			mIsErrorState = false;

			// Reload the video after a playback error
			load(mPresenter.getProperties().getVideoUrl());
		} else {
			// At the end position, playback restarts from 0; otherwise the first-playback flag is
			// cleared.
			if (mPresenter.getProperties().getHasReachedEndPosition()) {
				// reset end position
				onSeek(0, true);
			} else {
				if (mPresenter.getProperties().isFirstPlayback()) {
					mPresenter.getProperties().setFirstPlayback(false);
				}
			}

			// A positive stored position is applied to the player directly, then again through
			// onSeek, which also refreshes progress and the control fade.
			if (mPresenter.getProperties().getCurrentPosition() > 0) {
				mPlayerDelegate.seekTo(mPresenter.getProperties().getCurrentPosition());
				onSeek(mPresenter.getProperties().getCurrentPosition(), true);
			}

			if (shouldPlay) {
				onPlay();
			}
		}
	}

	@Override
	public void onPlayClicked(boolean shouldPlay, boolean isFromUserInteraction) {
		// Ignore play events while the view is detached
		if (mIsViewVisible) {
			// Tracking split: a user click at a nonzero position while stopped counts as a resume,
			// and a user click at position 0 while stopped counts as the first play start. Clicks
			// that do not come from the user are never tracked.
			if (isFromUserInteraction && mPresenter.getProperties().getCurrentPosition() != 0) {
				if (!mPresenter.getProperties().getIsPlaying()) {
					mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_RESUME);
				}
			} else if (isFromUserInteraction && !mPresenter.getProperties().getIsPlaying()) {
				mPresenter.trackUserStart();
				mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_PLAY, false);
				mPresenter.getProperties().mPlayerAlreadyStarted = true;
			}

			mIsPlaying.set(true);
			mPresenter.getProperties().setPlaying(true);
			// Autoplay is switched on so that a later load resumes playback.
			mPresenter.getProperties().setAutoPlayEnabled(true);

			onPreparePlay(shouldPlay);
		}
	}

	@Override
	public void onPauseClicked(boolean shouldTrack) {
		// Does nothing unless the user play flag is set; it turns autoplay off so a reload does
		// not restart playback.
		if (mIsPlaying.get()) {
			if (shouldTrack) {
				mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_PAUSE);
			}

			mIsPlaying.set(false);
			if (mPresenter != null) {
				mPresenter.getProperties().setAutoPlayEnabled(false);
			}
			onPause();
		}
	}

	@Override
	public void onRewind() {
		// Clamped at 0. For example, a position smaller than FAST_SKIP_DURATION jumps to the
		// start.
		long seekPosition = Math.max(0, mPlayerDelegate.getCurrentPosition() - VideoConstants.FAST_SKIP_DURATION);
		mPresenter.trackUserInteraction("rewind");
		onSeek(seekPosition, true);
	}

	@Override
	public void onFastForward() {
		// Clamped at the player duration, so a fast forward near the end lands exactly on the end.
		long seekPosition = Math.min(mPlayerDelegate.getDuration(), mPlayerDelegate.getCurrentPosition() + VideoConstants.FAST_SKIP_DURATION);
		mPresenter.trackUserInteraction("fast_forward");
		onSeek(seekPosition, true);
	}

	@Override
	public void onMuteClicked(boolean isMuted) {
		mPresenter.trackUserInteraction(isMuted ? "soundoff" : "soundon");
		onMute(isMuted);
	}

	@Override
	public void onSeek(long seekPosition, boolean isFromUserInteraction) {
		// Seeks that do not come from the user are ignored completely, including progress and fade
		// updates.
		if (isFromUserInteraction) {
			mPlayerDelegate.seekTo(seekPosition);

			updateProgress();
			mPresenter.restartControlFadeOut();
		}
	}

	@Override
	public void onShowSettings(boolean shouldShow) {
		mPresenter.setShowSettings(shouldShow);

		// Opening settings tracks a pause and pauses; closing them does not resume playback.
		if (shouldShow) {
			mPresenter.trackRichMedia(TrackingEventType.AV_PLAYER_PAUSE);
			onPause();
		}
	}

	@Override
	public void onMediaButtonPlayPause() {
		// Autoplay is cleared first. If the toggle plays, onPlayClicked sets it back to true.
		mPresenter.getProperties().setAutoPlayEnabled(false);
		if (!mPresenter.getProperties().getIsPlaying()) {
			onPlayClicked(true, true);
		} else {
			onPauseClicked(true);
		}
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				// After a transient loss with playback stopped, onPreparePlay rebuilds playback;
				// it plays only if the user had been playing and the view is visible.
				if (mIsTempAudioLoss && mPresenter.getProperties().getIsPlaying() == false) {
					onPreparePlay(mIsPlaying.get() && mIsViewVisible);
				} else if (mIsPlaying.get() && mIsViewVisible) {
					mPlayerDelegate.setPlayWhenReady(true);
					mPresenter.getProperties().setPlaying(true);
					mIsPlaying.set(true);
					mProgressUpdater.start();
				}

				// Restores full volume after ducking unless the player is muted.
				if (!mPresenter.getProperties().getIsMuted()) {
					setVolume(1f);
				}

				mIsTempAudioLoss = false;
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				setVolume(VOLUME_LOSS_TRANSIENT);
				break;
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			case AudioManager.AUDIOFOCUS_LOSS:
				// Only a transient loss keeps focus through onPause; a permanent loss releases it.
				mIsTempAudioLoss = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
				onPause();
				break;
		}
	}

	@Override public void onVideoPlayEvent() {
	}

	@Override public void onVideoPauseEvent() {
		// External pause events take the tracked user-pause path.
		onPauseClicked(true);
	}

	private class SimpleProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Writes the thumb position into the properties during a drag, skipping the value
			// equal to the duration's magnitude.
			if (progress != Math.abs(mPlayerDelegate.getDuration())) {
				updateProgress(progress, mPlayerDelegate.getDuration());
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			mPresenter.getProperties().setUserSeeking(true);
			mIsUserSeeking = true;
			// The periodic updater is stopped so that it does not overwrite the properties with
			// the player position while the thumb moves.
			mProgressUpdater.stop();
			mPresenter.stopControlFadeOut();
			mPresenter.trackStreamSenseAction(PlayerEventType.SEEK_START);
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			mPresenter.getProperties().setUserSeeking(false);
			// The seek is applied only on release; mIsUserSeeking is cleared after it, so a
			// STATE_ENDED during the seek does not close the player.
			AVideoContainerView.this.onSeek(seekBar.getProgress(), true);
			mProgressUpdater.start();
			mIsUserSeeking = false;
		}
	}

	private static class InjectionDelegate {
		/**
		 * Filled by MVPInjector from the context during the constructor.
		 */
		@MVPInject
		private AudioFocusHelper mAudioFocusHelper;

		@MVPInject
		private VideoEventObserver mVideoEventObserver;

		private void inject(Context context) {
			MVPInjector.inject(context, this);
		}
	}
}
