package de.cyvevia.framework.models.article;

import java.util.List;

/**
 * An article: its id, title, content blocks and links.
 */
public interface IArticle {
    String getId();

    String getTitle();

    List<? extends IArticleContent> getContents();

    List<? extends ILink> getLinks();
}
