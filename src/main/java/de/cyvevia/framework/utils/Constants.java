/*
 * Holds shared constant values for the audio player. These cover tracking interaction names, the
 * notification id and channel, player action strings, timing values, alpha values, date patterns
 * and Lottie frame bounds. The class is final and its constructor is private, so it cannot be
 * instantiated from outside.
 */
package de.cyvevia.framework.utils;

public final class Constants {

	private Constants() {
	}

	public static final String TRACKING_AUDIO_INTERACTION_PLAY = "play";
	public static final String TRACKING_AUDIO_INTERACTION_PAUSE = "pause";
	public static final String TRACKING_AUDIO_INTERACTION_NEXT = "next";
	public static final String TRACKING_AUDIO_INTERACTION_PREVIOUS = "previous";
	public static final String TRACKING_AUDIO_INTERACTION_SEEK = "seek";

	/**
	 * the id for the MDR media player notification
	 */
	public static final int PLAYER_NOTIFICATION_ID = 123_456;
	public static final int EXPAND_TOGGLE_ROTATION = 180;

	/**
	 * a default size to be used if the displayed cover image needs to be resized
	 */
	public static final int DEFAULT_IMAGE_WIDTH = 512;
	public static final int HTTP_403 = 403;
	public static final float DISABLED_BUTTON_ALPHA = 0.2f;

	public static final String NOTIFICATION_CHANNEL_ID = "mdr.audioplayer.channel";
	public static final String NOTIFICATION_CHANNEL_NAME = "mdr player";

	public static final String ACTION_PREVIOUS = "player.previous";
	public static final String ACTION_NEXT = "player.next";
	public static final String ACTION_TOGGLE_PLAY_PAUSE = "player.toggle";
	public static final String ACTION_DISMISS = "player.dismiss";

	/**
	 * 15 000 milliseconds, that is a 15 second seek step.
	 */
	public static final long SEEK_MILLISECONDS = 15_000;
	public static final int PROGRESS_UPDATE_INTERVAL = 100;
	/**
	 * Boxed Integer, unlike the other int constants, so unboxing happens wherever it is used as an
	 * int.
	 */
	public static final Integer PLAYER_ANIMATION_DELAY = 2_000;
	public static final String TRANSMISSION_TYPE_GEO = "geo";
	public static final float INFO_ALPHA_TRESS_HOLD = 0.2f;
	public static final String GO_TO_TRACK_LIST = "tracklist";
	public static final String OPEN_EPISODELIST = "episodelist";
	public static final String POD_CAST_ITEM_DATE_FORMAT = "dd.MM.yyyy";
	/**
	 * The T is quoted as a literal and the pattern has no zone part, so parsed times depend on the
	 * formatter's time zone.
	 */
	public static final String MEDIA_BROAD_CAST_START_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

	public static final int LOTTIE_ANIMATION_START_FRAME = 0;
	/**
	 * The voting segment, frames 60 to 120, lies inside the full animation range of frames 0 to
	 * 179.
	 */
	public static final int LOTTIE_ANIMATION_VOTING_START_FRAME = 60;
	public static final int LOTTIE_ANIMATION_VOTING_END_FRAME = 120;
	public static final int LOTTIE_ANIMATION_END_FRAME = 179;
}
