package de.cyvevia.framework.util;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Pair;

import de.cyvevia.framework.enums.DeepLinkType;
import de.cyvevia.framework.models.push.INotificationModel;

/**
 * Helper for creating / reading deep links in bundles (e.g. from push or web deep links)
 */
public class DeepLinkHelper {

    private static final String TAG = "DeepLinkHelper";

    /**
     * Only this class writes this flag, and it only ever sets it to true, in readDeepLinkExtra.
     */
    private static Boolean isAppDocumentAttached = false;

    /**
     * Those keys are used when reading / writing extras to a bundle
     */
    private static final String BUNDLE_LINK_EXTRA_TYPE = TAG + ".link.type";
    /**
     * The URL key is shared by push link extras and deep link bundles, so readDeepLinkExtra reads
     * both.
     */
    private static final String BUNDLE_LINK_EXTRA_URL = TAG + ".link.push.notification.api.url";
    private static final String BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_API_ID = TAG + ".link.push.notification.api.id";
    private static final String BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE = TAG + ".link.push.notification.message";

    private DeepLinkHelper() {
    }

    public static Boolean getIsAppDocumentAttached() {
        return isAppDocumentAttached;
    }

    /**
     * creates link extras containing info to open a push notification
     *
     * @param notificationModel the notification model which shall be opened on intent receive
     * @return the created bundle
     */
    public static Bundle createPushNotificationLinkExtra(INotificationModel notificationModel) {
        // No type is stored here. Reading this bundle later yields type ordinal 0, the first
        // DeepLinkType constant.
        Bundle result = new Bundle();
        result.putString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_API_ID, notificationModel.getApiId());
        result.putString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE, notificationModel.getMessage());
        result.putString(BUNDLE_LINK_EXTRA_URL, notificationModel.getUrl());
        return result;
    }

    /**
     * Creates a bundle containing information about the deep link type and its string content
     *
     * @param deepLink the deep link
     * @return the data bundle to start the correct activity
     */
    public static Bundle createDeepLinkBundle(Pair<DeepLinkType, String> deepLink) {
        return createDeepLinkBundle(deepLink, null);
    }

    /**
     * @see #createDeepLinkBundle(Pair)
     * @param orig original bundle which was used to create a deep link (e.g. push notification message)
     *             may be null
     */
    public static Bundle createDeepLinkBundle(Pair<DeepLinkType, String> deepLink, @Nullable Bundle orig) {
        Bundle bundle = new Bundle();

        // The type is stored by ordinal. Reordering or inserting DeepLinkType constants changes
        // the meaning of bundles already created.
        bundle.putInt(BUNDLE_LINK_EXTRA_TYPE, deepLink.first.ordinal());
        bundle.putString(BUNDLE_LINK_EXTRA_URL, deepLink.second);

        if (orig != null) {
            // Only the push message is carried over from orig. Its api id and other extras are not
            // copied.
            String message = orig.getString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE);
            if (message != null) {
                bundle.putString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE, message);
            }
        }

        return bundle;
    }

    /**
     * Adds the deep link extras to a given bundle if necessary
     *
     * @param dest the destination, if null a new Bundle will be created and returned
     * @param orig the original bundle which was used to create a deep link (e.g. push notification message)
     * @return the target bundle containing the deep link extras or null if {@code orig} is null
     */
    public static Bundle addDeepLinkToBundle(@Nullable Bundle dest, @Nullable Bundle orig) {
        if (orig != null) {
            if (dest == null) {
                dest = new Bundle();
            }
            // Type and URL are copied only when orig holds a non-empty link.
            Pair<DeepLinkType, String> deepLink = readDeepLinkExtra(orig);
            if (deepLink != null) {
                dest.putInt(BUNDLE_LINK_EXTRA_TYPE, deepLink.first.ordinal());
                dest.putString(BUNDLE_LINK_EXTRA_URL, deepLink.second);
            }

            // The message is always written, even when it is null, which replaces any message
            // already in dest.
            dest.putString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE,
                    orig.getString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE));

            return dest;
        }
        return null;
    }

    /**
     * read of deep link data from a given bundle
     *
     * @param bundle the bundle containing the deep link data
     * @return the deep link type and its string content or null if not found
     */
    @Nullable
    public static Pair<DeepLinkType, String> readDeepLinkExtra(Bundle bundle) {
        return readDeepLinkExtra(bundle, false);
    }

    /**
     * @see #readDeepLinkExtra(Bundle)
     * @param isByDRadio if true and a push notification api id is present, that id is used as link content
     *                   and an attached app document is noted
     */
    @Nullable
    public static Pair<DeepLinkType, String> readDeepLinkExtra(Bundle bundle, boolean isByDRadio) {
        if (bundle != null) {
            // A missing type key reads as 0.
            int deepLinkOrdinal = bundle.getInt(BUNDLE_LINK_EXTRA_TYPE);
            String pushNotificationApiId = bundle.getString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_API_ID);
            String urlString = pushNotificationApiId;

            // For DRadio with a non-empty api id, the id becomes the link content in place of the
            // URL. In every other case the URL extra is used.
            if(isByDRadio && pushNotificationApiId != null && !pushNotificationApiId.isEmpty()) {
                isAppDocumentAttached = true;
            }
            else {
                urlString = bundle.getString(BUNDLE_LINK_EXTRA_URL);
            }

            // Missing or empty content returns null.
            if (urlString != null && !urlString.isEmpty()) {
                // An ordinal outside DeepLinkType's range throws ArrayIndexOutOfBoundsException.
                return new Pair<>(DeepLinkType.values()[deepLinkOrdinal], urlString);
            }
        }
        return null;
    }

    @Nullable
    public static String getPushMessage(@Nullable Bundle bundle) {
        if (bundle == null) return null;
        return bundle.getString(BUNDLE_LINK_EXTRA_PUSH_NOTIFICATION_MESSAGE);
    }
}
