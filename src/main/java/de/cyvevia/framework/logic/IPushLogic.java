/*
 * Contract for managing push subscriptions, registering tokens and fetching sport data;
 * subscription and registration calls return an IPushResultModel.
 */
package de.cyvevia.framework.logic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.models.push.IPushSportData;

/**
 * Every call except getSportData needs the push token and the app name.
 */
public interface IPushLogic {
    IPushResultModel getSubscriptions(@NonNull String token, @NonNull String appName);

    /**
     * contentType is always required while contentId may be null.
     */
    IPushResultModel isSubscriptionAvailable(@NonNull String token, @NonNull String appName, @NonNull String contentType, @Nullable String contentId);

    IPushResultModel subscribeSubscription(@NonNull String token, @NonNull String appName, @NonNull String contentType, @Nullable String contentId);

    IPushResultModel unSubscribeSubscription(@NonNull String token, @NonNull String appName, @NonNull String contentType, @Nullable String contentId);

    IPushSportData getSportData();

    /**
     * previousToken is nullable, while notification type and user agent are required.
     */
    IPushResultModel registerPushToken(@NonNull String token, @NonNull String appName, @NonNull String notificationType, @Nullable String previousToken, @NonNull String userAgent);
}
