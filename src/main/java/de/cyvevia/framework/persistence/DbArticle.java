package de.cyvevia.framework.persistence;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * Read date of an article, keyed by the article id.
 */
@Entity
public class DbArticle {
    @Id
    private String articleId;
    private Date readDate;
    @Generated
    public DbArticle(String articleId, Date readDate) {
        this.articleId = articleId;
        this.readDate = readDate;
    }
    @Generated
    public DbArticle() {
    }
    public String getArticleId() {
        return this.articleId;
    }
    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
    public Date getReadDate() {
        return this.readDate;
    }
    public void setReadDate(Date readDate) {
        this.readDate = readDate;
    }
}
