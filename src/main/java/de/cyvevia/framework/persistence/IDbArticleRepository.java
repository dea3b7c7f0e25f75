package de.cyvevia.framework.persistence;

import android.support.annotation.Nullable;

import java.util.Date;

/**
 * Interface for persisting when articles are marked as read or not.
 */
@SuppressWarnings("unused")
public interface IDbArticleRepository {

    /**
     * Retrieve the date of when an article was marked as read.
     *
     * @param articleId An unique article id.
     * @return The last read {@link Date}.
     */
    @Nullable
    Date getLastReadDate(String articleId);

    /**
     * Marks an article as read.
     *
     * @param articleId An unique article id.
     */
    void markAsRead(String articleId);

    /**
     * Mark all articles as unread.
     */
    void markAllAsUnread();
}
