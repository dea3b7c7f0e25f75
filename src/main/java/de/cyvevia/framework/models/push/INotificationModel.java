/*
 * Read-only push message; the message id and the sound number come back as ints.
 */
package de.cyvevia.framework.models.push;

/**
 * A received push message.
 */
public interface INotificationModel {
    String getMessage();

    int getMessageId();

    int getSoundNumber();

    String getUrl();

    String getUrlDescription();

    String getApiId();
}
