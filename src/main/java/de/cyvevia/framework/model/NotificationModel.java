package de.cyvevia.framework.model;

import android.text.TextUtils;

import de.cyvevia.framework.models.push.INotificationModel;

/**
 * A push message as read from the data of the remote message. Missing keys stay null; a missing
 * message id or sound number reads as 0.
 */
public class NotificationModel implements INotificationModel {

    private final String mMessage;
    private final String mMessageId;
    private final String mSoundNumber;
    private final String mUrl;
    private final String mUrlDescription;
    private final String mApiId;

    /**
     * The message type is not used.
     */
    public NotificationModel(String message, String messageId, String messageType, String soundNumber,
                             String url, String urlDescription, String apiId) {
        mMessage = message;
        mMessageId = messageId;
        mSoundNumber = soundNumber;
        mUrl = url;
        mUrlDescription = urlDescription;
        mApiId = apiId;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public int getMessageId() {
        return toInt(mMessageId);
    }

    @Override
    public int getSoundNumber() {
        return toInt(mSoundNumber);
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getUrlDescription() {
        return mUrlDescription;
    }

    @Override
    public String getApiId() {
        return mApiId;
    }

    private static int toInt(String value) {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }
}
