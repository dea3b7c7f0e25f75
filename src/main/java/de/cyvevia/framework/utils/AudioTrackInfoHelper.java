/*
 * Caches the current media content, track and track list, and forwards them as events. Polling
 * calls onTrackInfoChanged, which stores the new data and sends it to the player events emitter.
 * It also sends each track to a track-list emitter, between a cleanTrackList call and an
 * onListChangedFinnish call. The update methods resend the cached state. clear drops the track
 * data but keeps the media content.
 */
package de.cyvevia.framework.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.listener.ITrackInfoPollingCallback;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.ITrackInfo;
import de.cyvevia.framework.presenter.events.IPlayerEvents;
import de.cyvevia.framework.presenter.events.ITrackListChangedEvent;

import java.util.List;

public class AudioTrackInfoHelper implements ITrackInfoPollingCallback {

	/**
	 * Created here along with the object, so in the shown code it is set from construction on.
	 */
	@Nullable
	private final MVPEventEmitter<IPlayerEvents> mPlayerEvents = MVPEventEmitter.create(IPlayerEvents.class);
	private final MVPEventEmitter<ITrackListChangedEvent> mTrackListChangedEvent = MVPEventEmitter.create(ITrackListChangedEvent.class);
	@Nullable
	private ITrackInfo mCurrentTrack = null;
	@Nullable
	public IMediaContent mCurrentMediaContent = null;
	@Nullable
	private List<? extends ITrackInfo> mTrackInfoList = null;

	public AudioTrackInfoHelper(@Nullable MVPEventEmitter<IPlayerEvents> playerEvents) {
	}

	public void setPlayerEvents(@NonNull MVPEventEmitter<IPlayerEvents> playerEvents) {

	}

	public void setCurrentMediaContent(@Nullable IMediaContent currentMediaContent) {
		mCurrentMediaContent = currentMediaContent;
	}

	@Override public void onTrackInfoChanged(@Nullable ITrackInfo trackInfo,
			@Nullable List<? extends ITrackInfo> trackInfos) {

		// A null track list skips the whole update, so the cached track and list keep their
		// earlier values.
		if (mPlayerEvents != null && trackInfos != null) {
			mTrackInfoList = trackInfos;
			mCurrentTrack = trackInfo;
			mPlayerEvents.getEvents()
					.onTrackInfoChanged(true, mTrackInfoList, mCurrentMediaContent, mCurrentTrack);

			// Receivers are reset first, then given each track in list order, then told the list
			// is complete; the order matters.
			mTrackListChangedEvent.getEvents().cleanTrackList();
			for (ITrackInfo track : mTrackInfoList) {
				mTrackListChangedEvent.getEvents().onTrackListChanged(track);
			}
			mTrackListChangedEvent.getEvents().onListChangedFinnish();
		}
	}

	@Override public void onTrackInfoFailure(boolean isAD) {
		if (mPlayerEvents != null) {
			// Reports the failure with the current media content; cached track data is left
			// unchanged.
			mPlayerEvents.getEvents().onTrackInfoFailure(mCurrentMediaContent, isAD);
		}
	}

	public void clear() {
		mCurrentTrack = null;
		mTrackInfoList = null;
	}

	public void updateTrackInfo() {
		updateTrackInfo(false);
	}

	public void updateTrackInfo(boolean isUpdateStatus) {
		if (mPlayerEvents != null) {
			// After clear, this sends a null list and a null track together with the media content
			// that is still cached.
			mPlayerEvents.getEvents().onTrackInfoChanged(isUpdateStatus, mTrackInfoList, mCurrentMediaContent, mCurrentTrack);
		}
	}

	public void updateTrackInfoTitles() {
		if (mPlayerEvents != null) {
			mPlayerEvents.getEvents().updateTrackInfoTitles(mCurrentMediaContent, mCurrentTrack);
		}
	}

	public interface ITrackListChanged {
		void onTrackListChanged(List<? extends ITrackInfo> trackInfos);
	}

}
