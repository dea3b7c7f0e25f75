package de.cyvevia.framework.modules;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.models.push.INotificationModel;
import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.module.R;
import de.cyvevia.framework.services.RegistrationIntentService;
import de.cyvevia.framework.util.DeepLinkHelper;
import de.cyvevia.framework.util.PlayServicesHelper;
import de.cyvevia.utils.NotificationSettings;
import de.cyvevia.utils.NotificationUtils;
import de.cyvevia.utils.TokenRegistrationHelper;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * A abstract implementation of {@link IPushModule}
 */
public abstract class APushModule implements IPushModule {
	
	
	private static final String TAG = APushModule.class.getSimpleName();
	/**
	 * Sentinel in the settings counter that means the alert is never shown again.
	 */
	private static final int NEVER_SHOW_ALERT_NUMBER = -1;
	private AlertDialog mDialog;
	
	public APushModule() {
	}
	
	@Override
	public void checkShowBreakingPush(@NonNull Activity context,
											 @NonNull ISettingsModule settingsModule) {
		
		// Once the counter holds the sentinel it is never changed here.
		if (settingsModule.getCountUntilBreakingPushAlertShow() == NEVER_SHOW_ALERT_NUMBER)
			return;
		
		// The counter is advanced before the checks, so the alert can appear on the call that
		// reaches getMaxActionsUntilShowAlert.
		settingsModule.setCountUntilBreakingPushAlertShow(getCountUntilBreakingPushAlertShow(settingsModule));
		
		// The alert shows at most once: only after the threshold and only while breaking push is
		// off. It then sets the counter to the sentinel.
		if (settingsModule.getCountUntilBreakingPushAlertShow() != NEVER_SHOW_ALERT_NUMBER &&
				settingsModule.getCountUntilBreakingPushAlertShow() >= getMaxActionsUntilShowAlert() && !settingsModule.isBreakingPushNotificationsEnabled()) {
			showBreakingPushAlert(context, settingsModule);
			settingsModule.setCountUntilBreakingPushAlertShow(NEVER_SHOW_ALERT_NUMBER);
		} //Check the case that settings got reseted or changed
		else if(settingsModule.getCountUntilBreakingPushAlertShow() >= getMaxActionsUntilShowAlert())
			settingsModule.setCountUntilBreakingPushAlertShow(NEVER_SHOW_ALERT_NUMBER);
	}
	
	/**
	 * A standard alert dialog to ask for registration at breaking channel on general way<br>
	 * The buttons automatically handle the logic to update the settings and e.g. call {@link #registerBreakingPushAsync(Context, ISettingsModule)} <br>
	 * <br>
	 * You can easily use this alert by calling {@link #checkShowBreakingPush(Activity, ISettingsModule)}
	 *
	 * @param context        the activity call the method
	 * @param settingsModule the settings
	 */
	@Override
	public void showBreakingPushAlert(@NonNull final Activity context,
											@NonNull final ISettingsModule settingsModule) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Not cancelable, so the user has to choose confirm or deny and the counter state always
		// gets set.
		builder.setCancelable(false);
		builder.setMessage(R.string.push_alert_text);
		
		builder.setPositiveButton(R.string.push_alert_confirm, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The async register also stores breaking push as enabled.
				registerBreakingPushAsync(context, settingsModule);
				dialog.dismiss();
				mDialog = null;
			}
		});
		
		builder.setNegativeButton(R.string.push_alert_deny, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Deny stores the sentinel so this user is not asked again.
				settingsModule.setCountUntilBreakingPushAlertShow(NEVER_SHOW_ALERT_NUMBER);
				settingsModule.enableBreakingPushNotifications(false);
				dialog.cancel();
				mDialog = null;
			}
		});
		
		// Prevents a second dialog while one is already showing.
		if (mDialog == null || !mDialog.isShowing()) {
			mDialog = builder.show();
		}
	}
	
	/**
	 * Checks if {@link ISettingsModule#isAppRegisteredForPushNotifications(String)} is setup correctly to subscribe and unsubscribe a service<br>
	 * If not then the service are run to get their registration changed
	 *
	 * @param activity       the activity used as context
	 * @param settingsModule the setup
	 */
	@Override
	public void updatePushRegistration(@NonNull Activity activity,
											 @NonNull ISettingsModule settingsModule) {
		
		boolean isRegisteredToBreaking = settingsModule.isAppRegisteredForPushNotifications(activity.getString(R.string.request_subscription_channel_breaking));
		
		// Only acts when the stored setting and the stored registration disagree. When they match
		// this does nothing.
		if (settingsModule.isBreakingPushNotificationsEnabled() && !isRegisteredToBreaking)
			registerBreakingPushAsync(activity, settingsModule);
		else if (!settingsModule.isBreakingPushNotificationsEnabled() && isRegisteredToBreaking)
			unRegisterBreakingPushAsync(activity, settingsModule);
	}
	
	@Override
	public void registerBreakingPushAsync(@NonNull Context context,
												 @NonNull ISettingsModule settingsModule,
												 String channelName, String contentId) {
		
		// Without usable Play Services nothing is enqueued, and the setting already written by the
		// caller stays as is.
		if (PlayServicesHelper.checkPlayServices(context)) { //Check if google play is installed and update to a new version
			
			Intent intent = new Intent(context, RegistrationIntentService.class);
			intent.putExtra("extra.content.channel.name", channelName);
			intent.putExtra("extra.content.channel.id", contentId);
			intent.putExtra("extra.content.channel.subscribe", true);
			// Subscribe and unsubscribe share job id 1, because enqueueWork expects a single id
			// per service class.
			RegistrationIntentService.enqueueWork(context, RegistrationIntentService.class,
					RegistrationIntentService.JOB_ID, intent);
		}
	}
	
	/**
	 * Start a service to register for breaking push
	 *
	 * @param context
	 * @param settingsModule the setup to write the state into
	 */
	@Override
	public void registerBreakingPushAsync(@NonNull Context context,
												 @NonNull ISettingsModule settingsModule) {
		// The preference is stored before the work is enqueued, so it reflects the user's choice
		// even if enqueuing is skipped.
		settingsModule.enableBreakingPushNotifications(true);
		registerBreakingPushAsync(context, settingsModule, context.getString(R.string.request_subscription_channel_breaking), "0");
	}
	
	@Override
	public void unRegisterBreakingPushAsync(@NonNull Context context,
												   @NonNull ISettingsModule settingsModule,
												   String channelName, String contentId) {
		
		if (PlayServicesHelper.checkPlayServices(context)) { //Check if google play is installed and update to a new version
			
			Intent intent = new Intent(context, RegistrationIntentService.class);
			intent.putExtra("extra.content.channel.name", channelName);
			intent.putExtra("extra.content.channel.id", contentId);
			intent.putExtra("extra.content.channel.subscribe", false);
			RegistrationIntentService.enqueueWork(context, RegistrationIntentService.class,
					RegistrationIntentService.JOB_ID, intent);
		}
	}
	
	/**
	 * Start a service to unregister for breaking push
	 *
	 * @param context
	 * @param settingsModule the setup to write the state into
	 */
	@Override
	public void unRegisterBreakingPushAsync(@NonNull Context context,
												   @NonNull ISettingsModule settingsModule) {
		// Stores the preference as disabled before the unsubscribe work is enqueued.
		settingsModule.enableBreakingPushNotifications(false);
		unRegisterBreakingPushAsync(context, settingsModule, context.getString(R.string.request_subscription_channel_breaking), "0");
	}
	
	@Override
	public boolean registerBreakingPush(@NonNull Context context, @NonNull IPushLogic pushLogic,
												 @NonNull ISettingsModule settingsModule,
												 String channelName, String contentId) {
		
		String applicationName = context.getString(R.string.request_app_name);
		String pushToken = getPushToken(context, pushLogic, settingsModule);
		
		// An interrupted wait or a failed token lookup in getPushToken yields null here.
		if (pushToken == null) {
			Log.d(TAG, "Could not get Push Token");
			return false;
		}
		
		// A null result (Play Services unavailable or empty channel name) makes the call return
		// false.
		IPushResultModel result = isSubscriptionAvailable(context, pushLogic, applicationName, pushToken, channelName, contentId);
		
		if (result != null) {
			
			Log.d(TAG, "Subscribed to channel: " + channelName + "? " + result.getResult());
			
			// An existing subscription counts as success and leaves the stored registration flag
			// unchanged.
			if (result.getResult()) {
				Log.d(TAG, "user is already registered");
				return true;
			}
			
			result = pushLogic.subscribeSubscription(pushToken, applicationName, channelName, contentId);
			
			if (result == null || !result.getResult()) {
				return false;
				
			} else {
				// The local flag is written only after the server confirms the subscription.
				settingsModule.setAppRegisteredForPushNotifications(true, channelName);
				
				Log.d(TAG, "Subscribed to channel: " + channelName + "!");
			}
			return true;
		} else {
			Log.d(TAG, "Could not subscribe to channel, result is null");
			return false;
		}
	}
	
	/**
	 * Directly register to breaking push channel
	 *
	 * @param context
	 * @param settingsModule the setup to write the state into
	 */
	@Override
	public boolean registerBreakingPush(@NonNull Context context, @NonNull IPushLogic pushLogic,
												@NonNull ISettingsModule settingsModule) {
		return registerBreakingPush(context, pushLogic, settingsModule, context.getString(R.string.request_subscription_channel_breaking), "0");
	}
	
	@Override
	public boolean unRegisterBreakingPush(@NonNull Context context, @NonNull IPushLogic pushLogic,
												   @NonNull ISettingsModule settingsModule,
												   String channelName, String contentId) {
		
		String applicationName = context.getString(R.string.request_app_name);
		String pushToken = getPushToken(context, pushLogic, settingsModule);
		
		if (pushToken == null) {
			Log.d(TAG, "Could not get Push Token");
			return false;
		}
		
		IPushResultModel result = isSubscriptionAvailable(context, pushLogic, applicationName, pushToken, channelName, contentId);
		
		if (result != null) {
			Log.d(TAG, "Subscribed to channel: " + channelName + "? " + result.getResult());
			
			// A false availability result means the token is not subscribed, which counts as
			// already unregistered.
			if (!result.getResult()) {
				Log.d(TAG, "user is already unregistered");
				return true;
			}
			
			result = pushLogic.unSubscribeSubscription(pushToken, applicationName, channelName, contentId);
			
			if (result == null || !result.getResult()) {
				return false;
			} else {
				// The local registration flag is cleared only after the server confirms the
				// unsubscription.
				settingsModule.setAppRegisteredForPushNotifications(false, channelName);
				
				Log.d(TAG, "Subscribed to channel: " + channelName + "!");
			}
			return true;
			
		} else {
			Log.d(TAG, "Could not subscribe to channel, result is null");
			return false;
		}
	}
	
	@Override
	public boolean unRegisterBreakingPush(@NonNull Context context,
												   @NonNull IPushLogic pushLogic,
												   @NonNull ISettingsModule settingsModule) {
		return unRegisterBreakingPush(context, pushLogic, settingsModule, context.getString(R.string.request_subscription_channel_breaking), "0");
	}
	
	@Nullable
	private String getPushToken(@NonNull final Context context,
										@NonNull final IPushLogic pushLogic,
										@NonNull final ISettingsModule settingsModule) {
		
		// Capacity one: the callback puts in a single value, and take() below waits for it.
		final ArrayBlockingQueue<String> queue = new ArrayBlockingQueue<>(1);
		
		FirebaseInstanceId.getInstance().getInstanceId()
				.addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
					@Override
					public void onComplete(@NonNull Task<InstanceIdResult> task) {
						try {
							// A failed or empty task still puts in a value, so take() does not
							// wait for ever in that case.
							if (!task.isSuccessful() || task.getResult() == null) {
								queue.add("");
								return;
							}
							
							String newToken = task.getResult().getToken();
							String oldToken = settingsModule.getPushToken();
							
							// A changed token is sent to the server before it is returned.
							if (!newToken.equals(oldToken))
								TokenRegistrationHelper.sendRegistrationToServer(context, oldToken, newToken, pushLogic, settingsModule);
							
							queue.add(newToken);
						} catch (Exception e) {
							Log.e(TAG, "onComplete: ", e);
							queue.offer("");
						}
					}
				});
		
		try {
			// Blocks the calling thread until the callback runs. The listener is added without an
			// executor, so it runs on the main thread, and this method must be called off the main
			// thread.
			String token = queue.take();
			return TextUtils.isEmpty(token) ? null : token;
		} catch (InterruptedException e) {
			//Could not get token
			e.printStackTrace();
		}
		return null;
	}
	
	public IPushResultModel isSubscriptionAvailable(@NonNull Context context,
													@NonNull IPushLogic logic,
													String applicationName,
													String pushToken,
													String channelName,
													String contentId) {
		
		// Returns null when Play Services are unavailable or the channel name is empty, so no
		// server request is made.
		if (!PlayServicesHelper.checkPlayServices(context) || TextUtils.isEmpty(channelName))
			return null;
		
		return logic.isSubscriptionAvailable(pushToken, applicationName, channelName, contentId);
	}
	
	
	/**
	 * Creates a simple push notification which get the notification sound for the sound number in the push, a icon, a title, a message (body text) and a intent which starts the activity of this module
	 *
	 * @param context     the context
	 * @param pushReceived the push received
	 */
	@Override
	public void createNotification(@NonNull Context context,
										  @NonNull INotificationModel pushReceived) {
		
		Intent notificationIntent = new Intent(context, getActivityClass());
		// CLEAR_TOP with SINGLE_TOP brings an existing instance of the activity to the front
		// instead of stacking a new one on top.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		notificationIntent.putExtras(DeepLinkHelper.createPushNotificationLinkExtra(pushReceived));
		
		final NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		int messageId = pushReceived.getMessageId();
		// messageId serves as both request code and notification id. A push with the same id
		// replaces the earlier notification, and FLAG_UPDATE_CURRENT swaps in its new extras.
		PendingIntent intent = PendingIntent.getActivity(context, messageId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		Uri sound = NotificationSettings.getSoundUri(context, pushReceived.getSoundNumber());
		
		// The channels must exist before a notification that names "de.cyvevia.breaking" is posted on
		// Android O and later.
		NotificationUtils.createChannels(context);
		
		// Now we can build the Notification using the Builder
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
						? "de.cyvevia.breaking" : "");
		
		// When the resource flag is off, both the collapsed and expanded titles are empty.
		boolean showTitle = context.getResources().getBoolean(R.bool.show_push_title);
		
		// Sets the title to push title
		builder.setSmallIcon(R.drawable.ic_notification_small)
				.setContentTitle(showTitle ? pushReceived.getUrlDescription() : "")
				.setContentText(pushReceived.getMessage())
				.setPriority(NotificationCompat.PRIORITY_HIGH) //Heads up
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC) //Show hidden text when device is locked/off
				.setStyle(new NotificationCompat.BigTextStyle()
						.bigText(pushReceived.getMessage())
						.setBigContentTitle(showTitle ? pushReceived.getUrlDescription() : ""))
				.setAutoCancel(true)
				.setColor(context.getResources().getColor(R.color.notification_color))//set icon background color
				.setContentIntent(intent); //set intent if user clicks on the notification
		
		builder.setSound(sound);
		
		//add delete intent to be informed of deleted Notifications
		PendingIntent pendingDelete =
				PendingIntent.getBroadcast(
						context.getApplicationContext(),
						messageId,
						new Intent(),
						0
				);
		builder.setDeleteIntent(pendingDelete);
		
		// Will display the notification in the notification bar
		if (notificationManager != null) {
			notificationManager.notify(messageId, builder.build());
		}
	}
}
