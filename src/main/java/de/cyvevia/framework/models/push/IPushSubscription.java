/*
 * One push subscription, identified by content id and content type.
 */
package de.cyvevia.framework.models.push;

public interface IPushSubscription {
    String getContentId();

    String getContentType();
}
