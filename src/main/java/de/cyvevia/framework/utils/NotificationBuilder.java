/*
 * Builds and posts the media player's notification with custom small and large layouts.
 * createPlayerNotification reads the current playlist item and creates PendingIntents that send
 * "player.*" actions to PlayerBackgroundService, then passes them through chained setters into
 * build(). build() makes sure the notification channel exists, fills both RemoteViews and
 * constructs the Notification. It posts the notification under Constants.PLAYER_NOTIFICATION_ID
 * either at once or after Glide has loaded the cover image. A static generation counter shared by
 * all builders lets an image load that finishes after a newer build skip posting, so a late load
 * cannot overwrite the current notification.
 */
package de.cyvevia.framework.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaModel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.services.PlayerBackgroundService;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationBuilder {

	/**
	 * Incremented once per build(); each image callback compares it with the value its own build
	 * captured.
	 */
	private static final AtomicInteger sBuildGeneration = new AtomicInteger();

	/**
	 * Title and description start empty, but the setters accept null, and whatever is stored goes
	 * straight into the text views.
	 */
	private String title = "";
	private String description = "";
	private boolean isPlaying = false;
	private boolean skipButtonsEnabled = false;
	private String imageUrl;
	private PendingIntent playPause;

	private PendingIntent mDismissIntent;

	@Nullable
	private PendingIntent next;

	@Nullable
	private PendingIntent previous;

	/**
	 * Returns null and posts nothing when the list is empty or currentPosition is not below its
	 * size; otherwise build() posts the notification now or, with an image URL, from the Glide
	 * callback.
	 */
	@Nullable
	public static Notification createPlayerNotification(final boolean playing,
														@NonNull final List<IMediaModel> content,
														@Nullable final MediaScheme mediaScheme,
														final int currentPosition,
														final Service service) {
		Notification notification = null;
		if (!content.isEmpty() && currentPosition < content.size()) {
			final IMediaContent currentContent = content.get(currentPosition).getMediaContent();
			String title = currentContent.getTopLine();
			String description = currentContent.getShortTitle();
			// Stays null when the item has no media image, which later selects the bundled
			// placeholder instead of a Glide load.
			String imageUrl = currentContent.getMediaImage() != null ? currentContent.getMediaImage().get1x1SmallImageUrl(Constants.DEFAULT_IMAGE_WIDTH) : null;

			final Intent intent = new Intent(service, PlayerBackgroundService.class);
			intent.setAction("player.toggle");
			// Request code 0 and flags 0 are used for every service PendingIntent here; only the
			// differing actions keep play/pause, previous, next and dismiss apart.
			final PendingIntent playPause = PendingIntent.getService(service, 0, intent, 0);

			// skip buttons are only shown for content mode 4
			final boolean showControls = mediaScheme != null && 4 == mediaScheme.getContentMode();
			final PendingIntent nextPending;
			final PendingIntent prevPending;
			if (showControls) {
				// Example: with 3 items, position 0 disables only previous, position 2 only next
				// and position 1 neither; with 1 item both are disabled.
				final boolean disableSkipBack = currentPosition == 0;
				final boolean disableSkipForward = currentPosition >= content.size() - 1;
				prevPending = buildSkipButtonIntent(service, intent, "player.previous", disableSkipBack);
				nextPending = buildSkipButtonIntent(service, intent, "player.next", disableSkipForward);
			} else {
				prevPending = null;
				nextPending = null;
			}

			// Only the title falls back to the app name; a null or empty description is shown as
			// it is.
			if (title == null || title.isEmpty()) {
				// default title
				title = service.getString(R.string.app_name);
			}

			// showControls decides whether the skip buttons are visible at all, while a null or
			// non-null previous/next intent decides whether each one is active.
			notification = new NotificationBuilder()
					.setTitle(title)
					.setDescription(description)
					.setImageUrl(imageUrl)
					.setPlaying(playing)
					.setSkipButtonsEnabled(showControls)
					.setPrevious(prevPending)
					.setPlayPause(playPause)
					.setNext(nextPending)
					.setDismissIntent(createDismissIntent(service.getApplicationContext()))
					.build(service);
		}
		return notification;
	}

	@Nullable
	private static PendingIntent buildSkipButtonIntent(@NonNull Service service, Intent intent, String action, boolean disable) {
		final PendingIntent pendingIntent;
		if (!disable) {
			intent.setAction(action);
			pendingIntent = PendingIntent.getService(service, 0, intent, 0);
		} else {
			pendingIntent = null;
		}
		return pendingIntent;
	}

	/**
	 * Fired when the user removes the notification, which constructNotification allows only while
	 * playback is paused.
	 */
	private static PendingIntent createDismissIntent(Context context) {
		Intent deleteSticky = new Intent(context, PlayerBackgroundService.class);
		deleteSticky.setAction("player.dismiss"); // A string containing the action name
		return PendingIntent.getService(context, 0, deleteSticky, 0);
	}

	/**
	 * Reads the fields once, so all setters must run first. It posts the notification itself,
	 * either directly or from the image callback when no newer build has started, so callers need
	 * not call notify.
	 */
	private Notification build(@NonNull final Context context) {
		// On Android O and later the channel must exist before a notification using its id can be
		// posted.
		initChannels(context);
		final NotificationContentInfo notificationContentInfo = new NotificationContentInfo(title, description, imageUrl);
		// Example: build A gets generation 5 and starts loading its image, then build B gets 6;
		// when A's image arrives, 5 != 6, so A's callback returns without touching the views or
		// posting.
		final int generation = sBuildGeneration.incrementAndGet();

		final RemoteViews smallRemoteViews = NotificationBuilder.getSmallRemoteViewNotification(
				context,
				notificationContentInfo,
				previous,
				playPause,
				next,
				isPlaying,
				skipButtonsEnabled
		);

		final RemoteViews largeRemoteViews = NotificationBuilder.getLargeRemoteViewNotification(
				context,
				notificationContentInfo,
				previous,
				playPause,
				next,
				isPlaying,
				skipButtonsEnabled
		);

		// Built before the image is known; the callbacks below change the same RemoteViews objects
		// that were passed in here and only then post the notification.
		Notification notification = constructNotification(
				context,
				smallRemoteViews,
				largeRemoteViews,
				mDismissIntent,
				isPlaying
		);

		// Glide loads asynchronously, so the success and the failure callback each must call
		// notify, or nothing is posted. A load that a later build has superseded posts nothing.
		if (notificationContentInfo.getImageUrl() != null) {
			Glide.with(context)
					.load(notificationContentInfo.getImageUrl())
					.asBitmap()
					.into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
						@Override
						public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
							if (generation != sBuildGeneration.get()) {
								return;
							}
							smallRemoteViews.setImageViewBitmap(R.id.notification_small_image, resource);
							largeRemoteViews.setImageViewBitmap(R.id.notification_large_image, resource);
							((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
									.notify(Constants.PLAYER_NOTIFICATION_ID, notification);
						}

						@Override
						public void onLoadFailed(final Exception e, final Drawable errorDrawable) {
							// The superclass handler runs even for a superseded load; the
							// generation check guards only the views and the post.
							super.onLoadFailed(e, errorDrawable);
							if (generation != sBuildGeneration.get()) {
								return;
							}
							// A failed load uses default_image_placeholder, while an item with no
							// image URL gets default_notification_placeholer in the branch below.
							smallRemoteViews.setImageViewResource(R.id.notification_small_image, R.drawable.default_image_placeholder);
							largeRemoteViews.setImageViewResource(R.id.notification_large_image, R.drawable.default_image_placeholder);
							((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
									.notify(Constants.PLAYER_NOTIFICATION_ID, notification);
						}
					});
		} else {
			// Without a URL there is no asynchronous work, so the notification is posted at once
			// with the placeholder.
			smallRemoteViews.setImageViewResource(R.id.notification_small_image, R.drawable.default_notification_placeholer);
			largeRemoteViews.setImageViewResource(R.id.notification_large_image, R.drawable.default_notification_placeholer);
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
					.notify(Constants.PLAYER_NOTIFICATION_ID, notification);
		}
		// When an image URL is set, this returns before the Glide callback has run and before the
		// notification is posted.
		return notification;
	}

	public NotificationBuilder setTitle(@Nullable String title) {
		this.title = title;
		return this;
	}

	private NotificationBuilder setDescription(@Nullable String description) {
		this.description = description;
		return this;
	}

	private NotificationBuilder setPlaying(boolean playing) {
		this.isPlaying = playing;
		return this;
	}

	private NotificationBuilder setSkipButtonsEnabled(boolean enabled) {
		this.skipButtonsEnabled = enabled;
		return this;
	}

	private NotificationBuilder setPrevious(@Nullable PendingIntent intent) {
		this.previous = intent;
		return this;
	}

	private NotificationBuilder setPlayPause(@Nullable PendingIntent playPause) {
		this.playPause = playPause;
		return this;
	}

	private NotificationBuilder setNext(@Nullable PendingIntent intent) {
		this.next = intent;
		return this;
	}

	public NotificationBuilder setDismissIntent(PendingIntent intent) {
		this.mDismissIntent = intent;
		return this;
	}

	private NotificationBuilder setImageUrl(@Nullable String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	/**
	 * Runs on every build and does nothing below Android O. The channel id here must match the one
	 * in constructNotification, and its sound is set to null.
	 */
	private static void initChannels(@NonNull final Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				NotificationChannel channel = new NotificationChannel("mdr.audioplayer.channel", "mdr player", NotificationManager.IMPORTANCE_DEFAULT);
				channel.setSound(null, null);
				notificationManager.createNotificationChannel(channel);
			}
		}
	}

	private static Notification constructNotification(@NonNull final Context context,
													  @NonNull final RemoteViews smallViews,
													  @NonNull final RemoteViews largeViews,
													  PendingIntent deleteIntent,
													  boolean isPlaying) {
		// Ongoing follows isPlaying: while playing, the user cannot swipe the notification away;
		// once paused, a swipe fires the delete intent with "player.dismiss".
		return new NotificationCompat.Builder(context, "mdr.audioplayer.channel")
				.setVisibility(Notification.VISIBILITY_PUBLIC)
				.setAutoCancel(false) // single taps open the Activity, they don't dismiss it
				.setOngoing(isPlaying) // can only cancel from code while playing
				.setContentIntent(createContentIntent(context))
				.setDeleteIntent(deleteIntent)
				.setSmallIcon(R.drawable.ic_player_notification)
				.setCustomContentView(smallViews)
				.setCustomBigContentView(largeViews)
				.setPriority(Notification.PRIORITY_MAX)
				.build();
	}

	@NonNull
	private static RemoteViews getSmallRemoteViewNotification(@NonNull final Context context,
															   @NonNull final NotificationContentInfo notificationContentInfo,
															   @Nullable final PendingIntent previousIntent,
															   @NonNull final PendingIntent playPauseIntent,
															   @Nullable final PendingIntent nextIntent,
															   final boolean playing,
															   final boolean skipButtonsEnabled) {
		final RemoteViews smallRemoteViews = new RemoteViews(context.getPackageName(), R.layout.view_notification_small);
		smallRemoteViews.setTextViewText(R.id.notification_small_title, notificationContentInfo.getTitle());
		smallRemoteViews.setTextViewText(R.id.notification_small_description, notificationContentInfo.getDescription());
		smallRemoteViews.setImageViewResource(R.id.notification_small_playpause, playing ? R.drawable.ic_pause : R.drawable.ic_play);
		if (skipButtonsEnabled) {
			smallRemoteViews.setViewVisibility(R.id.notification_small_previous, View.VISIBLE);
			smallRemoteViews.setViewVisibility(R.id.notification_small_next, View.VISIBLE);
			// An active button shows a white icon and a null intent shows a grey one; the null
			// click intent leaves the grey button without an action.
			smallRemoteViews.setImageViewResource(R.id.notification_small_previous, previousIntent != null ? R.drawable.ic_previous_white : R.drawable.ic_previous_grey);
			smallRemoteViews.setImageViewResource(R.id.notification_small_next, nextIntent != null ? R.drawable.ic_next_white : R.drawable.ic_next_grey);
			smallRemoteViews.setOnClickPendingIntent(R.id.notification_small_previous, previousIntent);
			smallRemoteViews.setOnClickPendingIntent(R.id.notification_small_next, nextIntent);
		} else {
			// INVISIBLE rather than GONE hides the skip buttons but keeps their space in the
			// layout.
			smallRemoteViews.setViewVisibility(R.id.notification_small_previous, View.INVISIBLE);
			smallRemoteViews.setViewVisibility(R.id.notification_small_next, View.INVISIBLE);
		}
		// Play/pause always gets its click intent, whether or not skip controls are shown.
		smallRemoteViews.setOnClickPendingIntent(R.id.notification_small_playpause, playPauseIntent);
		return smallRemoteViews;
	}

	/**
	 * Same steps as the small variant, applied to the large layout's view ids; both views are set
	 * on the notification, so each state change has to be made in both.
	 */
	@NonNull
	private static RemoteViews getLargeRemoteViewNotification(@NonNull final Context context,
															   @NonNull final NotificationContentInfo notificationContentInfo,
															   @Nullable final PendingIntent previousIntent,
															   @NonNull final PendingIntent playPauseIntent,
															   @Nullable final PendingIntent nextIntent,
															   final boolean playing,
															   final boolean skipButtonsEnabled) {
		final RemoteViews largeRemoteViews = new RemoteViews(context.getPackageName(), R.layout.view_notification_large);
		largeRemoteViews.setTextViewText(R.id.notification_large_title, notificationContentInfo.getTitle());
		largeRemoteViews.setTextViewText(R.id.notification_large_description, notificationContentInfo.getDescription());
		largeRemoteViews.setImageViewResource(R.id.notification_large_playpause, playing ? R.drawable.ic_pause : R.drawable.ic_play);
		if (skipButtonsEnabled) {
			largeRemoteViews.setViewVisibility(R.id.notification_large_previous, View.VISIBLE);
			largeRemoteViews.setViewVisibility(R.id.notification_large_next, View.VISIBLE);
			largeRemoteViews.setImageViewResource(R.id.notification_large_previous, previousIntent != null ? R.drawable.ic_previous_white : R.drawable.ic_previous_grey);
			largeRemoteViews.setImageViewResource(R.id.notification_large_next, nextIntent != null ? R.drawable.ic_next_white : R.drawable.ic_next_grey);
			largeRemoteViews.setOnClickPendingIntent(R.id.notification_large_previous, previousIntent);
			largeRemoteViews.setOnClickPendingIntent(R.id.notification_large_next, nextIntent);
		} else {
			largeRemoteViews.setViewVisibility(R.id.notification_large_previous, View.INVISIBLE);
			largeRemoteViews.setViewVisibility(R.id.notification_large_next, View.INVISIBLE);
		}
		largeRemoteViews.setOnClickPendingIntent(R.id.notification_large_playpause, playPauseIntent);
		return largeRemoteViews;
	}

	@Nullable
	private static PendingIntent createContentIntent(final Context context) {
		// A tap launches the app's launcher activity; FLAG_ACTIVITY_NEW_TASK brings an existing
		// task for it to the front instead of starting another.
		final Intent appIntent = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		if (appIntent != null) {
			appIntent.setPackage(null);
			appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			return PendingIntent.getActivity(context, 0, appIntent, 0);
		} else {
			// With no launcher activity in the package, no content intent is set on the
			// notification.
			return null;
		}
	}

	/**
	 * Fixed snapshot of the texts and image URL, taken at the start of build() so both layouts and
	 * the image callbacks read the same values.
	 */
	private static class NotificationContentInfo {

		private final String title;
		private final String description;
		private final String imageUrl;

		private NotificationContentInfo(@Nullable final String title, @Nullable final String description, @Nullable final String imageUrl) {
			this.title = title;
			this.description = description;
			this.imageUrl = imageUrl;
		}

		@Nullable
		public String getTitle() {
			return title;
		}

		@Nullable
		private String getImageUrl() {
			return imageUrl;
		}

		@Nullable
		private String getDescription() {
			return description;
		}
	}
}
