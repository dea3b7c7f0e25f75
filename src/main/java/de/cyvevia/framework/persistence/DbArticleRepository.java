/*
 * Records when articles were read in a greenDAO database, one row per article id. The constructor
 * opens the database and then deletes rows read more than 14 days ago, so read marks only last
 * within that window. Lookups and writes both go through findArticle, whose unique() call fails if
 * more than one row matches an id.
 */
package de.cyvevia.framework.persistence;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.database.Database;

/**
 * Implementation of the {@link IDbArticleRepository} for persisting article read date into a database.
 */
public class DbArticleRepository implements IDbArticleRepository {
    /**
     * Retention window of 14 days in milliseconds, which is 1,209,600,000 ms.
     */
    private static final long DELETE_TIME_DELTA = TimeUnit.DAYS.toMillis(14);

    private DaoSession mDaoSession;

    /**
     * Constructor of this repository. The repository will create its own database.
     *
     * @param context context needed to create the database.
     */
    public DbArticleRepository(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper
                = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "read-article-db");
        Database db = devOpenHelper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
        // Pruning runs once per repository instance, only when it is constructed, not on later
        // reads or writes.
        clearOldEntities();
    }

    @Override
    @Nullable
    public Date getLastReadDate(String articleId) {
        DbArticle dbArticle = findArticle(articleId);
        if (dbArticle != null) {
            return dbArticle.getReadDate();
        }
        return null;
    }

    @Override
    public void markAsRead(String articleId) {
        DbArticle dbArticle = findArticle(articleId);
        if (dbArticle != null) {
            dbArticle.setReadDate(new Date());
        } else {
            dbArticle = new DbArticle(articleId, new Date());
        }
        // insertOrReplace covers both branches: an existing row is updated with the new date, and
        // a new row is inserted.
        mDaoSession.getDbArticleDao().insertOrReplace(dbArticle);
    }

    @Override
    public void markAllAsUnread() {
        mDaoSession.getDbArticleDao().deleteAll();
    }

    @Nullable
    private DbArticle findArticle(String articleId) {
        return mDaoSession.getDbArticleDao().queryBuilder()
                .where(DbArticleDao.Properties.ArticleId.eq(articleId))
                .unique();
    }

    private void clearOldEntities() {
        // Cutoff timestamp: with now = 2,000,000,000,000 ms the cutoff is 1,998,790,400,000 ms,
        // and rows read before it are deleted.
        long deleteTime = new Date().getTime() - DELETE_TIME_DELTA;
        List<DbArticle> articles = mDaoSession.getDbArticleDao().queryBuilder()
                .where(DbArticleDao.Properties.ReadDate.lt(deleteTime))
                .list();
        for (DbArticle article : articles) {
            mDaoSession.delete(article);
        }
    }
}
