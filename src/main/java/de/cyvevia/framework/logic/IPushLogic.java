package de.cyvevia.framework.logic;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.models.push.IPushSportData;

/**
 * Every call except getSportData needs the client access token and the FCM id.
 */
public interface IPushLogic {
    IPushResultModel getSubscriptions(@NonNull String clientAccessToken, @NonNull String fcmId);

    IPushResultModel isSubscriptionAvailable(@NonNull String clientAccessToken, @NonNull String fcmId, @NonNull String sub, @Nullable String value);

    IPushResultModel subscribeSubscription(@NonNull String clientAccessToken, @NonNull String fcmId, @NonNull String sub, @Nullable String value);

    IPushResultModel unSubscribeSubscription(@NonNull String clientAccessToken, @NonNull String fcmId, @NonNull String sub, @Nullable String value);

    IPushSportData getSportData();

    IPushResultModel registerPushToken(@NonNull String clientAccessToken, @NonNull String mdrId, @NonNull String fcmId, @Nullable String language, @NonNull String platform);
}
