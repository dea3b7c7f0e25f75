/*
 * Read-only contract for one content block of an article, tagged by a content type string. Most
 * accessors are marked nullable, so callers check the text, image, nested text parts, styles,
 * video or audio before use.
 */
package de.cyvevia.framework.models.article;

import android.support.annotation.Nullable;

import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaImageModel;

import java.util.List;

public interface IArticleContent {
    @Nullable
    String getHeadline();

    @Nullable
    String getAuthor();

    String getContentType();

    @Nullable
    String getText();

    @Nullable
    IMediaImageModel getImage();

    @Nullable
    String getCssClass();

    @Nullable
    List<? extends IContentText> getTexts();

    @Nullable
    List<String> getStyles();

    @Nullable
    String getSource();

    @Nullable
    IMediaContent getVideo();

    @Nullable
    IMediaContent getAudio();
}
