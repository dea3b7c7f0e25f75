/*
 * Contract for push notifications: building a notification from a model, updating push
 * registration, registering and unregistering for breaking push, and deciding when to show the
 * alert for it. The settings module is passed into each call rather than held, so stored counters
 * and flags are read and written through the caller's instance. Register and unregister each come
 * as a synchronous form that takes a push logic and returns a boolean, and an asynchronous form
 * that takes none and returns nothing; every form also has a variant with a channel name and
 * content id.
 */
package de.cyvevia.framework.modules;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.models.push.INotificationModel;

public interface IPushModule {

    Class getActivityClass();

    /**
     * Unlike getMaxActionsUntilShowAlert this takes the settings module, whose own
     * getCountUntilBreakingPushAlertShow holds a stored count of the same name.
     */
    int getCountUntilBreakingPushAlertShow(@NonNull ISettingsModule settingsModule);

    int getMaxActionsUntilShowAlert();

    void createNotification(@NonNull Context context, @NonNull INotificationModel notificationModel);

    void updatePushRegistration(@NonNull Activity activity, @NonNull ISettingsModule settingsModule);

    void checkShowBreakingPush(@NonNull Activity activity, @NonNull ISettingsModule settingsModule);

    void showBreakingPushAlert(@NonNull Activity activity, @NonNull ISettingsModule settingsModule);

    // register

    boolean registerBreakingPush(@NonNull Context context, @NonNull IPushLogic pushLogic, @NonNull ISettingsModule settingsModule);

    /**
     * Same as the shorter overload but with an explicit channel name and content id.
     */
    boolean registerBreakingPush(@NonNull Context context, @NonNull IPushLogic pushLogic, @NonNull ISettingsModule settingsModule, String channelName, String contentId);

    /**
     * Returns nothing, so a caller that needs to know whether registration worked must use the
     * synchronous form.
     */
    void registerBreakingPushAsync(@NonNull Context context, @NonNull ISettingsModule settingsModule);

    void registerBreakingPushAsync(@NonNull Context context, @NonNull ISettingsModule settingsModule, String channelName, String contentId);

    // unregister

    boolean unRegisterBreakingPush(@NonNull Context context, @NonNull IPushLogic pushLogic, @NonNull ISettingsModule settingsModule);

    /**
     * Mirrors the register overload with channel name and content id.
     */
    boolean unRegisterBreakingPush(@NonNull Context context, @NonNull IPushLogic pushLogic, @NonNull ISettingsModule settingsModule, String channelName, String contentId);

    /**
     * As with the asynchronous register forms, no result reaches the caller.
     */
    void unRegisterBreakingPushAsync(@NonNull Context context, @NonNull ISettingsModule settingsModule);

    void unRegisterBreakingPushAsync(@NonNull Context context, @NonNull ISettingsModule settingsModule, String channelName, String contentId);
}
